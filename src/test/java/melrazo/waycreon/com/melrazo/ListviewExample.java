/*
 * Shows each of the five list adapters drawing the same two items. One activity hosts one
 * ListView, and each adapter is attached to it in turn. The main looper is then drained so the
 * list lays out its rows, and every laid-out row's name and time text is printed under the
 * adapter's class name. No purchase is saved, so the Blocked adapter prints its locked rows.
 */
package melrazo.waycreon.com.melrazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's example, left out of the ordinary test run: Robolectric, the stand-in for Android
 * here, gives the activity, and each adapter's rows are printed as its ListView lays them out.
 * Run it with: mvn -q test -Dtest=ListviewExample
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ListviewExample {

    @Test
    public void printRows() {
        Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView mListView = new ListView(mActivity);
        mActivity.setContentView(mListView);

        ArrayList<ListItem> mListItems = new ArrayList<>();
        // Ann's url is a resource URI for the bundled lock image, so her picture resolves from the
        // app's own resources and needs no file on disk.
        mListItems.add(new ListItem("Ann", "android.resource://" + mActivity.getPackageName()
                + "/" + R.drawable.lock_image, "10:15"));
        // An empty url takes the no-picture path, which shows the lock image.
        mListItems.add(new ListItem("Bob", "", "11:30"));

        BaseAdapter[] adapters = {
                new ListviewMainAdapterAdmire(mActivity, mListItems),
                new ListviewMainAdapterStalking(mActivity, mListItems),
                new ListviewMainAdapterVisited(mActivity, mListItems),
                new ListviewMainAdapterStalkers(mActivity, mListItems),
                new ListviewMainAdapterBlocked(mActivity, mListItems)};
        for (BaseAdapter adapter : adapters) {
            mListView.setAdapter(adapter);
            // Until the queued layout pass runs, the ListView has no children and the loop below
            // would print nothing.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(adapter.getClass().getSimpleName() + ":");
            for (int position = 0; position < mListView.getChildCount(); position++) {
                View row = mListView.getChildAt(position);
                System.out.println("  " + ((TextView) row.findViewById(R.id.item_textview_name)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.item_textview_time)).getText());
            }
        }
    }
}
