/*
 * Feeds a ListView from the caller's ArrayList of ListItem, showing each item's time, name and a
 * picture from its URL, or a lock drawable when the URL is empty. getView recycles row views
 * through a ViewHolder stored as the view tag and resets the text, text colour, background and
 * image on each call, so no field keeps the content of the row the view last showed.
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

public class ListviewMainAdapterStalkers extends BaseAdapter{
    
    private LayoutInflater inflater;
    ArrayList<ListItem> mListItems;
    StorePrefrence mStorePrefrence;
    Activity mActivity;
    /**
     * The list object is held as passed, not copied, so edits the caller makes are what the
     * adapter reads on its next call.
     */
    public ListviewMainAdapterStalkers(Activity mActivity, ArrayList<ListItem> mListItems) {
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
        // Position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A null convertView means nothing can be reused: inflate with attachToRoot false because
        // the ListView attaches the row itself.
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

        // length() is called on getUrl(), so an item with a null URL cannot be shown; the empty
        // case falls to the lock drawable, e.g. a URL of "" gives the lock image.
        if (mListItems.get(position).getUrl().length() > 0) {

            Uri uri = Uri.parse(mListItems.get(position).getUrl());

            mViewHolder.mImageView.setImageURI(uri);
        } else {
            mViewHolder.mImageView.setImageResource(R.drawable.lock_image);
        }
        
        
        
        return convertView;
    }
    
    /**
     * Child views looked up once per inflated row and reused on every rebind.
     */
    class ViewHolder {
        TextView mTextViewUser,mTextViewTime;
        ImageView mImageView;
        ImageView mView;
        LinearLayout mLinearLayout;
    }
}
