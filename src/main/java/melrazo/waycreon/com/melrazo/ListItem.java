/*
 * A plain holder for one list row's name, picture url and time, set once by the constructor and
 * only read back through the getters, so an item never changes after it is built.
 */
package melrazo.waycreon.com.melrazo;

/**
 * One row of the main lists. The url is never null: an empty string means the item has no
 * picture, and the adapters show the lock image instead.
 */
public class ListItem {

    private String mName;
    private String mUrl;
    private String mTime;

    public ListItem(String mName, String mUrl, String mTime) {
        this.mName = mName;
        this.mUrl = mUrl;
        this.mTime = mTime;
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTime() {
        return mTime;
    }
}
