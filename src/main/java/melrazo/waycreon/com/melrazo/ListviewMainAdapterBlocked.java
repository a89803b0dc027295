/*
 * Feeds a ListView with one row per ListItem, but what each row shows depends on a purchase flag
 * read through StorePrefrence on every getView call. While the flag is false, every row is a
 * placeholder with fixed unlock text, the lock image and lock colours, and no item data is read.
 * Once it is true, rows show the item's name and picture. getCount returns the list size in both
 * states, so five items give five placeholder rows.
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

public class ListviewMainAdapterBlocked extends BaseAdapter{
    
    private LayoutInflater inflater;
    ArrayList<ListItem> mListItems;
    StorePrefrence mStorePrefrence;
    Activity mActivity;
    /**
     * The list is kept by reference, and the StorePrefrence built here is the source of the flag
     * checked for each row.
     */
    public ListviewMainAdapterBlocked(Activity mActivity, ArrayList<ListItem> mListItems) {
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
        // Ids are positions, so they do not follow an item that moves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // Inflate a new row only when no recycled one is offered, and store its holder in the tag
        // so later calls skip the lookups.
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

        System.out.println("blocked "+mStorePrefrence.isBlockedPurchase());
        // The time field is emptied for every row in both states, so this list never shows an
        // item's time.
        mViewHolder.mTextViewTime.setText("");
        
        // The flag is checked per row instead of once in the constructor, so a purchase recorded
        // while the list exists takes effect the next time rows are bound.
        if(!(mStorePrefrence.isBlockedPurchase())){

            mViewHolder.mTextViewUser.setText("Unlock to Earn 100 Points");
            mViewHolder.mTextViewUser.setTextColor(mActivity.getResources().getColor(R.color.lock_text));
            mViewHolder.mImageView.setImageResource(R.drawable.lock_image);
            mViewHolder.mLinearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.lock_background));
        } else {

            // Colour and background are set again because a recycled row may still carry the lock
            // colours from the placeholder state.
            mViewHolder.mTextViewUser.setTextColor(mActivity.getResources().getColor(R.color.listview_text));
            mViewHolder.mTextViewUser.setText(mListItems.get(position).getName());

            mViewHolder.mLinearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white_color));

            // getUrl() must be non-null because length() is called on it; an empty string shows
            // the lock drawable instead.
            if (mListItems.get(position).getUrl().length() > 0) {

                Uri uri = Uri.parse(mListItems.get(position).getUrl());

                mViewHolder.mImageView.setImageURI(uri);
            } else {
                mViewHolder.mImageView.setImageResource(R.drawable.lock_image);
            }

        }
        
        
        
        return convertView;
    }
    
    /**
     * Caches the row's child views so each rebind works on stored references.
     */
    class ViewHolder {
        TextView mTextViewUser,mTextViewTime;
        ImageView mImageView;
        ImageView mView;
        LinearLayout mLinearLayout;
    }
}
