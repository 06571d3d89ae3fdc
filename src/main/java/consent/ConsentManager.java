/*
 * Drives the Google user messaging platform consent flow. showAd either reports consent as already
 * settled, starts a consent info request, or posts a qs task to the main thread once a show was
 * requested. loadAd resets all state and schedules a new request one minute later. Requests pass
 * through scheduleConsentRequest, guarded by infoRequested, then requestConsentInfoUpdate.
 * loadConsentForm runs the form, and its dismissal listener writes loaded, ready, showing and
 * statusText back here.
 */
package consent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.hu;
import com.ironsource.qs;
import com.nf.notification.NFNotification;
import com.nf.service.MainThreadPoster;

import app.adapters.DelegatingCallback;
import app.core.ActivityAdapter;
import app.ui.DispatchRunnable;

import app.locator.ServiceLocator;

import listeners.ConsentUpdateSuccessListener;

import app.util.PrefsStore;
import app.util.Logger;

import app.callback.AdEventCallback;

public final class ConsentManager extends ActivityAdapter {
    public AdEventCallback callback;
    public ConsentInformation consentInfo;
    public Application application;
    /**
     * Set by showAd and cleared on its show, already-showing and settled paths; while true,
     * further showAd calls return at once with no callback.
     */
    public boolean loading;
    public int flowType;
    public String statusText;
    public int loadCount;
    public boolean infoRequested;
    public boolean showing;
    public ConsentManager() {
        super();
        callback = null;
        loading = false;
        LogVersionName("nf_google_cmp_lib", "com.nf.google.cmp.BuildConfig");
    }

    @SuppressLint("StaticFieldLeak")
    public static ConsentManager instance;

    @Override
    public boolean canShow() {
        return this.loaded;
    }

    @Override
    public void loadAd() {
        Logger.debug("nf_google_cmp_lib", "CMP 注销");
        this.ready = false;
        this.loaded = false;
        this.showRequested = false;
        this.showing = false;
        NFNotification.PushDataList("CommonCMP", "CMPPolicy");

        // infoRequested must be cleared first or scheduleConsentRequest would skip the request;
        // the delay is 1 * 60 * 1000 = 60000 ms.
        this.infoRequested = false;
        if (consentInfo != null) {
            consentInfo.reset();
        }
        this.scheduleConsentRequest(1 * 60 * 1000);
    }

    @Override
    public void showAd(Activity mActivity, int cmpFlowType, AdEventCallback adEventCallback) {
        if (loading) {
            Logger.debug("nf_google_cmp_lib", "上次请求load没有结束");
            return;
        }
        callback = null;
        loading = true;
        this.mActivity = mActivity;
        application = mActivity.getApplication();
        callback = adEventCallback;
        this.flowType = cmpFlowType;
        // cmp_first_flow reads 0 until the first showAd stores 1, so cmp_pop_source is first_flow
        // only on that first call or when preferences are unavailable.
        int firstFlow = 0;
        SharedPreferences preferences = PrefsStore.getPreferences();
        if (preferences != null) {
            firstFlow = preferences.getInt("cmp_first_flow", 0);
        }

        if (firstFlow == 0) {
            PrefsStore.putInt( 1, "cmp_first_flow");
        }
        PrefsStore.putString("cmp_pop_source", firstFlow == 0 ? "first_flow" : "next_flow");

        // Fetched on every call; loadConsentForm and requestConsentInfoUpdate use this object and
        // mActivity, so showAd has to run before them.
        consentInfo = UserMessagingPlatform.getConsentInformation(application);

        // The consent flow runs only while neither loaded nor ready is set; otherwise the callback
        // gets code 0 at once.
        if (!loaded && !ready) {
            Logger.warn("nf_google_cmp_lib", "RequestConsentInfoUpdate()=> request GDPR isPrivacyOptionsRequired:", Logger.fromBoolean(consentInfo != null && consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED));
            // 弹框方式
            if (showing) {
                loading = false;
                Logger.debug("nf_google_cmp_lib", "CMP 已经触发show");
                return;
            }

            if (showRequested) {
                Logger.debug("nf_google_cmp_lib", "CMP 执行show");
                showing = true;
                Logger.debug("nf_google_cmp_lib", "loadShowForm");
                ServiceLocator.getMainThreadPoster().postOnMain(new qs(this, 13));
                loading = false;
            } else {
                if (!infoRequested) {
                    scheduleConsentRequest(0);
                }
            }
        } else {
            Logger.debug("nf_google_cmp_lib","CMP已经授权 _consentInformationStatus", statusText, " ,GDPR isPrivacyOptionsRequired:", Logger.fromBoolean(consentInfo != null && consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED));
            if (callback != null)
                callback.onCallBack(0, null);

            loading = false;
        }
    }

    public void loadConsentForm() {
        Logger.debug("nf_google_cmp_lib", "loadForm");
        // True only when the status is REQUIRED before the form loads; the listener uses it to
        // record show_success or show_fail instead of not_request.
        boolean showRequested = consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(mActivity, new ConsentFormDismissListener(this, showRequested));
    }

    public void requestConsentInfoUpdate() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        // For flow type 0 a DispatchRunnable is posted 5000 ms ahead of the update request; with
        // no handler it is dropped.
        if (flowType == 0) {
            MainThreadPoster poster = ServiceLocator.getMainThreadPoster();
            DispatchRunnable task = new DispatchRunnable(this, 22);
            Handler handler = poster.handler;
            if (handler != null) {
                handler.postDelayed(task, 5000L);
            }
        }

        consentInfo.requestConsentInfoUpdate(mActivity, params, new ConsentUpdateSuccessListener(this, 19), new DelegatingCallback(this, 16));
    }

    public void scheduleConsentRequest(long delayMs) {
        // infoRequested stays set whether the request runs now, is posted, or is dropped for lack
        // of a handler, so later calls do nothing until loadAd or a failed dismissal clears it.
        if (!infoRequested) {
            infoRequested = true;
            if (delayMs == 0L) {
                requestConsentInfoUpdate();
            } else {
                MainThreadPoster poster = ServiceLocator.getMainThreadPoster();
                hu task = new hu(this, 3);
                Handler handler = poster.handler;
                if (handler != null) {
                    handler.postDelayed(task, delayMs);
                }
            }
        }
    }
}
