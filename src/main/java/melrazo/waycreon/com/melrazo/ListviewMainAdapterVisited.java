/*
 * Feeds a ListView from the caller's ArrayList of ListItem, giving each row the item's name, time
 * and a picture from its URL, with the lock drawable used when the URL is empty. getView reuses
 * recycled views by reading back the ViewHolder stored in their tag, and on each call it resets
 * the name colour, both texts, the background and the image, because a reused view would otherwise
 * keep what its previous row set.
 */
package melrazo.waycreon.com.melrazo;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ListviewMainAdapterVisited extends BaseAdapter{
    
    private LayoutInflater inflater;
    ArrayList<ListItem> mListItems;
    StorePrefrence mStorePrefrence;
    Activity mActivity;
    /**
     * Holds the list by reference, so the adapter sees changes the caller makes to it.
     */
    public ListviewMainAdapterVisited(Activity mActivity, ArrayList<ListItem> mListItems) {
        this.inflater = LayoutInflater.from(mActivity);
        mStorePrefrence = new StorePrefrence(mActivity);
        this.mActivity = mActivity;
        this.mListItems = mListItems;
        
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returning the position as the id means ids are not tied to particular items.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        ViewHolder mViewHolder = null;
        
        // Without a recycled view, inflate a row whose layout params come from the parent while
        // the ListView attaches it, then keep its child lookups in a holder.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.main_item,parent,false);
            
            mViewHolder = new ViewHolder();
            mViewHolder.mTextViewUser = convertView.findViewById(R.id.item_textview_name);
            mViewHolder.mImageView = convertView.findViewById(R.id.item_imageview_profile);
            mViewHolder.mView = convertView.findViewById(R.id.view_divider);
            mViewHolder.mLinearLayout = convertView.findViewById(R.id.main_item_root);
            mViewHolder.mTextViewTime = convertView.findViewById(R.id.item_textview_time);            
            convertView.setTag(mViewHolder);
          
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
       
        
        
        mViewHolder.mTextViewUser.setTextColor(mActivity.getResources().getColor(R.color.listview_text));
        mViewHolder.mTextViewUser.setText(mListItems.get(position).getName());
        mViewHolder.mTextViewTime.setText(mListItems.get(position).getTime());
        mViewHolder.mLinearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white_color));
       
        // getUrl() cannot be null here since length() is called on it; a non-empty value is parsed
        // as a URI, and an empty one shows the lock drawable.
        if (mListItems.get(position).getUrl().length() > 0) {

            Uri uri = Uri.parse(mListItems.get(position).getUrl());

            mViewHolder.mImageView.setImageURI(uri);
        } else {
            mViewHolder.mImageView.setImageResource(R.drawable.lock_image);
        }

        
        return convertView;
    }
    
    /**
     * Caches the row's children found once when the row is inflated.
     */
    class ViewHolder {
        TextView mTextViewUser,mTextViewTime;
        ImageView mImageView;
        ImageView mView;
        LinearLayout mLinearLayout;
    }
    
}
