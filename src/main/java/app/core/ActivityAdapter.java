/*
 * Base ad adapter whose defaults never allow showing and make loading and showing no-ops;
 * subclasses override these and the three status flags.
 */
package app.core;

import android.app.Activity;

import com.nf.adapter.BaseAdapter;
import app.callback.AdEventCallback;

public class ActivityAdapter extends BaseAdapter {
    public boolean ready;
    public boolean showRequested = false;
    public boolean loaded = false;

    public boolean canShow()
    {
        return false;
    }

    public void loadAd() {}
    public void showAd(Activity activity, int placeID, AdEventCallback adEventCallback) {}
}
