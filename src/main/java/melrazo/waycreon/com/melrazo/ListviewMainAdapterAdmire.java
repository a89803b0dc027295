/*
 * Feeds a ListView from the caller's ArrayList of ListItem, one row per item, showing the item's
 * name, time and a picture loaded from its URL or a lock drawable when the URL is empty. getView
 * reuses recycled row views through a ViewHolder kept in the view tag, and sets the text, colours,
 * background and picture on every call because a reused view still carries the previous row's
 * content.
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

public class ListviewMainAdapterAdmire extends BaseAdapter{
    
    private LayoutInflater inflater;
    ArrayList<ListItem> mListItems;
    StorePrefrence mStorePrefrence;
    Activity mActivity;
    /**
     * The list reference is stored as given rather than copied, so later edits to the caller's
     * list change what getCount and getView report.
     */
    public ListviewMainAdapterAdmire(Activity mActivity, ArrayList<ListItem> mListItems) {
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
        // The position doubles as the id, so an item's id changes when items are inserted, removed
        // or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        ViewHolder mViewHolder = null;
        
        // No recycled row exists yet, so inflate one against the parent without attaching it,
        // because the ListView adds the row itself, and cache the child lookups once.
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
        mViewHolder.mTextViewTime.setText(mListItems.get(position).getTime());

        mViewHolder.mTextViewUser.setTextColor(mActivity.getResources().getColor(R.color.listview_text));
        mViewHolder.mTextViewUser.setText(mListItems.get(position).getName());
        mViewHolder.mLinearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white_color));
       
        // getUrl() must not return null since length() is called on it; an empty URL falls back to
        // the lock drawable, so a recycled row never keeps the last item's picture.
        if (mListItems.get(position).getUrl().length() > 0) {

            Uri uri = Uri.parse(mListItems.get(position).getUrl());

            mViewHolder.mImageView.setImageURI(uri);
        } else {
            mViewHolder.mImageView.setImageResource(R.drawable.lock_image);
        }


        
        
        return convertView;
    }
    
    /**
     * Holds the row's child views found once at inflation, so rebinding skips repeated
     * findViewById searches.
     */
    class ViewHolder {
        TextView mTextViewUser,mTextViewTime;
        ImageView mImageView;
        ImageView mView;
        LinearLayout mLinearLayout;
    }
}
