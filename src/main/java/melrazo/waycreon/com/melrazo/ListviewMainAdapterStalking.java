/*
 * Feeds a ListView from the caller's ArrayList of ListItem, one row per item, with its time, name
 * and a picture parsed from its URL, or the lock drawable for an empty URL. Rows are recycled: the
 * first getView for a view inflates it and stores a ViewHolder in its tag, and later calls read
 * the holder back and overwrite the text, colours and picture, since a reused view still shows its
 * last item.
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

public class ListviewMainAdapterStalking extends BaseAdapter{
    
    private LayoutInflater inflater;
    ArrayList<ListItem> mListItems;
    StorePrefrence mStorePrefrence;
    Activity mActivity;
    /**
     * Stores the caller's list itself, so the adapter always reads that list's current contents.
     */
    public ListviewMainAdapterStalking(Activity mActivity, ArrayList<ListItem> mListItems) {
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
        // The id is just the position, so it changes if items before it are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // Only when no view is offered for reuse is a row inflated, unattached, with its children
        // found once and cached.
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

        // getUrl() is dereferenced, so it has to return a string, possibly empty; an empty one
        // gives the lock drawable, and both branches set the image so a recycled row never keeps
        // an old picture.
        if (mListItems.get(position).getUrl().length() > 0) {

            Uri uri = Uri.parse(mListItems.get(position).getUrl());

            mViewHolder.mImageView.setImageURI(uri);
        } else {
            mViewHolder.mImageView.setImageResource(R.drawable.lock_image);
        }

        
        return convertView;
    }
    
    /**
     * Holds the row's child views so each bind avoids a fresh findViewById search.
     */
    class ViewHolder {
        TextView mTextViewUser,mTextViewTime;
        ImageView mImageView;
        ImageView mView;
        LinearLayout mLinearLayout;
    }
}
