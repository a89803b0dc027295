/*
 * Opens the app's private preferences file once in the constructor and answers whether the Blocked
 * list has been bought, reading the flag from that file on each call rather than keeping a copy.
 */
package melrazo.waycreon.com.melrazo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences. The purchase flags are written by the app's purchase screens,
 * which are not part of this library; here they are only read.
 */
public class StorePrefrence {

    /**
     * The tests write this file name and the key below as literals, so renaming either one here
     * breaks them.
     */
    private static final String PREFS_NAME = "melrazo_prefs";
    private static final String KEY_BLOCKED_PURCHASE = "blocked_purchase";

    SharedPreferences mSharedPreferences;

    public StorePrefrence(Context mContext) {
        mSharedPreferences = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // False until a purchase of the Blocked list has been saved.
    public boolean isBlockedPurchase() {
        return mSharedPreferences.getBoolean(KEY_BLOCKED_PURCHASE, false);
    }
}
