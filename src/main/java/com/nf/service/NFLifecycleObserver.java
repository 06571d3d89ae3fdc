/*
 * Shows a splash or interstitial ad when the app comes back to the foreground after enough time
 * away. onPause records the time and sets a flag. onResume measures the pause and stops early if
 * ad removal is stored or no ad library is registered. Otherwise it checks SplashAdController
 * state and isLockScreenTimeReached, then shows an ad at once or through a delayed 1004 message to
 * the controller's handler. resumeCheckPending is cleared on every resume, so each recorded pause
 * is checked once.
 */
package com.nf.service;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nf.ad.AdBase;
import com.nf.ad.AdParam;
import com.unity3d.player.R;

import app.util.PrefsStore;
import app.util.DeviceUtils;
import app.util.Logger;
import app.locator.ServiceLocator;

public class NFLifecycleObserver implements DefaultLifecycleObserver {

  /**
   * Wall-clock time of the last recorded pause; 0 when no pause is waiting to be checked.
   */
  public long pauseTimeMillis = 0L;
  /**
   * Set only by onPause, so a resume with no recorded pause, such as the first one, does nothing.
   */
  public boolean resumeCheckPending = false;

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        Logger.debug("nf_common_lib", "LifecycleObserver onPause");
        // While pauseDisabled is true the pause is not recorded, so the next resume shows no ad.
        if (ServiceLocator.getSplashController().pauseDisabled) {
            return;
        }
        pauseTimeMillis = System.currentTimeMillis();
        resumeCheckPending = true;

    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        Logger.debug("nf_common_lib", "LifecycleObserver onResume");
        if (resumeCheckPending) {
            // Uses wall-clock time, so changing the device clock during the pause shifts the
            // measured duration.
            long pauseDuration = System.currentTimeMillis() - pauseTimeMillis;
            SplashAdController controller = ServiceLocator.getSplashController();
            controller.getClass();
            ServiceLocator.getPreferenceManager().getClass();
            SharedPreferences sharedPreferences = PrefsStore.getPreferences();
            // A missing preferences store counts as ads not removed.
            boolean adBlocking = (sharedPreferences != null?sharedPreferences.getBoolean("AdBlocking", false):false);
            if(adBlocking) {
                Logger.debug("nf_common_lib", "Check the ad removal status.");
            } else {
                AdBase adLib = ServiceLocator.getAdapterRegistry().getAdLib();
                if (adLib != null) {
                    // Skips the ad while launching is true, which UrlOpenCallback sets while it
                    // opens a URL.
                    if (controller.ready && !controller.launching) {
                        String placeId;
                        boolean isShowSplash = DeviceUtils.getBooleanResource(R.bool.lib_ad_open_splash);
                        
                        // With the splash resource on, the ad is shown at once as type 7 with the
                        // splash place id. If ShowConfigAd reports that nothing was shown, the
                        // image is hidden after 500 ms.
                        if (isShowSplash) {
                            if (SplashAdController.isLockScreenTimeReached(pauseDuration)) {
                                controller.showSplashImage();
                                AdParam adParam = AdParam.Create();
                                adParam.mCpPlaceId = DeviceUtils.getStringResource(R.string.lib_ad_splash_place_id);
                                adParam.mType = 7;
                                adParam.mValue = 0;
                                
                                boolean adDisplayed = ServiceLocator.getAdManager().ShowConfigAd(adParam);
                                if (!adDisplayed) {
                                    controller.hideAfterDelay(500L);
                                }
                                adParam.Recycle();
                            }
                        } else if (controller.ready && controller.resumeRequested && SplashAdController.isLockScreenTimeReached(pauseDuration)) {
                            placeId = DeviceUtils.getStringResource(R.string.lib_ad_splash_place_id);
                            ServiceLocator.getPreferenceManager().getClass();
                            int adType = 7;
                            boolean openSplash = DeviceUtils.getBooleanResource(R.bool.lib_ad_open_splash);
                            
                            if (!openSplash) {
                                placeId = DeviceUtils.getStringResource(R.string.lib_ad_int_place_id);
                                adType = 14;
                            }
                            controller.showSplashImage();
                            
                            AdParam adParam = AdParam.Create();
                            adParam.mCpPlaceId = placeId;
                            adParam.mType = adType;
                            adParam.mValue = 0;
                            // The ad shows 800 ms later through case 1004 of the controller's
                            // handler. That case also recycles the param, so it is not recycled
                            // here.
                            Message message = Message.obtain();
                            message.what = 1004;
                            message.obj = adParam;
                            Handler handler = controller.messageHandler;
                            if (handler != null) {
                                handler.sendMessageDelayed(message, 800L);
                            }
                        }
                    }
                    // onForeground runs whenever an ad library exists and ads are not removed,
                    // even when no ad was shown.
                    if (controller.adEventListener != null) {
                        controller.adEventListener.onForeground();
                    }
                }
            }
            pauseTimeMillis = 0L;
        }
        resumeCheckPending = false;
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        Logger.debug("nf_common_lib", "LifecycleObserver onDestroy");
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        Logger.debug("nf_common_lib", "LifecycleObserver onStart");
    }
}
