// Stand-in for ads.BannerAd (ad of the bundled SCAR ad SDK): load() completes through the listener on the main looper.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import adconfig.AdAdapterConfig;
import adload.AdListener;
import adload.AdRequest;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public class BannerAd {
    /** Whether a load is filled, which only the ad service decides; set false to see a failed load (no callback). */
    public static boolean loadSucceeds = true;

    public BannerAd(Context context, RelativeLayout layout, AdAdapterConfig config, AdRequest request, int width, int height, c_2<j_2> errorHandler, ScarBannerAdHandler handler) {
        stubs.Calls.record("ads.BannerAd.<init>", context, layout, config, request, width, height, errorHandler, handler);
    }

    public void load(AdListener listener) {
        stubs.Calls.record("ads.BannerAd.load", listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadSucceeds && listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
