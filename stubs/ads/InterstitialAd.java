// Stand-in for ads.InterstitialAd (ad of the bundled SCAR ad SDK): load() completes through the listener on the main looper.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adconfig.AdAdapterConfig;
import adload.AdListener;
import adload.AdRequest;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class InterstitialAd {
    /** Whether a load is filled, which only the ad service decides; set false to see a failed load (no callback). */
    public static boolean loadSucceeds = true;

    public InterstitialAd(Context context, AdAdapterConfig config, AdRequest request, c_2<j_2> errorHandler, ScarInterstitialAdHandler handler) {
        stubs.Calls.record("ads.InterstitialAd.<init>", context, config, request, errorHandler, handler);
    }

    public void load(AdListener listener) {
        stubs.Calls.record("ads.InterstitialAd.load", listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadSucceeds && listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
