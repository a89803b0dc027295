/*
 * Checks the five list adapters against two items: one with a picture file and one with an empty
 * url. Their rows are laid out in a real ListView, and the test reads back the name and time text,
 * the text colour, the row background and the picture's width. The Blocked adapter is checked
 * before and after the purchase flag is saved to the same preferences file StorePrefrence reads.
 * It is also checked once through getView with a recycled row while the flag flips. setUp builds a
 * fresh activity, list and picture file before every test.
 */
package melrazo.waycreon.com.melrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Legacy graphics can't decode a picture from a file URI; native graphics can.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ListviewMainAdapterTest {

    // The picture is 7x5 px, the lock image 48x48, so a row's drawable tells which one it shows.
    private static final int PICTURE_WIDTH = 7;
    private static final int LOCK_WIDTH = 48;

    /**
     * The folder, and the picture written into it, is deleted after each test.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private Activity mActivity;
    private ListView mListView;
    private ArrayList<ListItem> mListItems;

    @Before
    public void setUp() throws Exception {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mListView = new ListView(mActivity);
        mActivity.setContentView(mListView);
        File picture = mFolder.newFile("picture.png");
        // A real 7-pixel-wide PNG is written so the adapter's decode from a file URI gives a
        // drawable that PICTURE_WIDTH can tell apart from the 48-pixel lock image.
        ImageIO.write(new BufferedImage(PICTURE_WIDTH, 5, BufferedImage.TYPE_INT_RGB), "png", picture);
        mListItems = new ArrayList<>(Arrays.asList(
                new ListItem("Ann", Uri.fromFile(picture).toString(), "10:15"),
                new ListItem("Bob", "", "11:30")));
    }

    @Test
    public void admireRowsShowNamesAndTimes() {
        assertItemRows(new ListviewMainAdapterAdmire(mActivity, mListItems), true);
    }

    @Test
    public void stalkingRowsShowNamesAndTimes() {
        assertItemRows(new ListviewMainAdapterStalking(mActivity, mListItems), true);
    }

    @Test
    public void visitedRowsShowNamesAndTimes() {
        assertItemRows(new ListviewMainAdapterVisited(mActivity, mListItems), true);
    }

    @Test
    public void stalkersRowsShowNamesAndTimes() {
        assertItemRows(new ListviewMainAdapterStalkers(mActivity, mListItems), true);
    }

    @Test
    public void blockedRowsAreLockedUntilPurchased() {
        showRows(new ListviewMainAdapterBlocked(mActivity, mListItems));
        // Without a saved purchase every row is locked, whatever its item's url or time.
        for (int position = 0; position < mListItems.size(); position++) {
            assertLockedRow(mListView.getChildAt(position));
        }
    }

    @Test
    public void blockedRowsShowItemsWithoutTimeOncePurchased() {
        // The flag is saved before the adapter is built; the recycled-row test below covers a flag
        // that changes afterwards.
        savePurchase();
        assertItemRows(new ListviewMainAdapterBlocked(mActivity, mListItems), false);
    }

    @Test
    public void rowShowsPictureFromUrlOrLockImageWhenEmpty() {
        showRows(new ListviewMainAdapterAdmire(mActivity, mListItems));
        assertEquals(PICTURE_WIDTH, picture(mListView.getChildAt(0)).getIntrinsicWidth());
        assertEquals(LOCK_WIDTH, picture(mListView.getChildAt(1)).getIntrinsicWidth());
    }

    @Test
    public void recycledBlockedRowIsRepaintedForTheOtherState() {
        ListviewMainAdapterBlocked adapter = new ListviewMainAdapterBlocked(mActivity, mListItems);
        // Calling getView directly with null builds a new row. Passing that row back as
        // convertView then checks that the same view is refilled, not replaced, when the flag
        // changes.
        View row = adapter.getView(0, null, mListView);
        assertLockedRow(row);

        savePurchase();
        assertSame(row, adapter.getView(0, row, mListView));
        assertItemRow(row, mListItems.get(0), false);
        assertEquals(PICTURE_WIDTH, picture(row).getIntrinsicWidth());

        // Clearing the file removes the flag, so StorePrefrence falls back to false and the row
        // must turn locked again.
        mActivity.getSharedPreferences("melrazo_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        assertSame(row, adapter.getView(0, row, mListView));
        assertLockedRow(row);
    }

    private void showRows(BaseAdapter adapter) {
        mListView.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the pending layout. The child count check then makes sure
        // both rows are laid out, since callers index children by item position.
        assertEquals(mListItems.size(), mListView.getChildCount());
    }

    private void assertItemRows(BaseAdapter adapter, boolean showsTime) {
        showRows(adapter);
        for (int position = 0; position < mListItems.size(); position++) {
            assertItemRow(mListView.getChildAt(position), mListItems.get(position), showsTime);
        }
    }

    private void assertItemRow(View row, ListItem item, boolean showsTime) {
        assertEquals(item.getName(), text(row, R.id.item_textview_name));
        // A false showsTime, as for purchased Blocked rows, expects an empty time field rather
        // than the item's time.
        assertEquals(showsTime ? item.getTime() : "", text(row, R.id.item_textview_time));
        assertEquals(color(R.color.listview_text), textColor(row));
        assertEquals(color(R.color.white_color), background(row));
    }

    private void assertLockedRow(View row) {
        assertEquals("Unlock to Earn 100 Points", text(row, R.id.item_textview_name));
        assertEquals("", text(row, R.id.item_textview_time));
        assertEquals(color(R.color.lock_text), textColor(row));
        assertEquals(color(R.color.lock_background), background(row));
        // The lock image's 48-pixel width is how a locked row is told apart from one showing Ann's
        // 7-pixel picture.
        assertEquals(LOCK_WIDTH, picture(row).getIntrinsicWidth());
    }

    // Stands for the app's purchase screen, which saves the flag that StorePrefrence reads.
    private void savePurchase() {
        // The file name and key are literals matching StorePrefrence's constants, and commit
        // returns only after the value is stored, so the next getView already sees the flag.
        mActivity.getSharedPreferences("melrazo_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("blocked_purchase", true).commit();
    }

    private int color(int id) {
        return mActivity.getResources().getColor(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int textColor(View row) {
        return ((TextView) row.findViewById(R.id.item_textview_name)).getCurrentTextColor();
    }

    private static int background(View row) {
        // The cast assumes the row root's background is a plain colour; any other drawable makes
        // the test fail with a ClassCastException.
        return ((ColorDrawable) row.findViewById(R.id.main_item_root).getBackground()).getColor();
    }

    private static Drawable picture(View row) {
        return ((ImageView) row.findViewById(R.id.item_imageview_profile)).getDrawable();
    }
}
