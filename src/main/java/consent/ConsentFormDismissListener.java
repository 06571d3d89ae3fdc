/*
 * Handles the end of the consent form: it records whether the form was shown and how it ended,
 * copies the current consent status into the ConsentManager and shared preferences, then refreshes
 * and reloads the ad manager and reports to the manager's callback. It writes straight into the
 * manager's fields, so the manager's later canShow and showAd decisions depend on what runs here.
 * It clears showing last, which lets a later showAd start a new form.
 */
package consent;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.nf.notification.NFNotification;

import app.util.PrefsStore;
import app.util.Logger;

import app.callback.AdEventCallback;

import app.locator.ServiceLocator;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager manager;
    /**
     * True when the consent status was REQUIRED at the moment loadConsentForm started the form; it
     * chooses between the show_ values and not_request below.
     */
    public final boolean showRequested;

    public ConsentFormDismissListener(ConsentManager manager, boolean showRequested) {
        this.manager = manager;
        this.showRequested = showRequested;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        ConsentManager m = this.manager;

        if (formError != null) {
            Logger.debug("nf_google_cmp_lib", "CMP show fail");
            // Clearing infoRequested lets scheduleConsentRequest send a fresh consent info request
            // after a failed show.
            m.infoRequested = false;
            Log.e("nf_google_cmp_lib", formError.getErrorCode() + ",e:" + formError.getMessage());
        } else {
            Logger.debug("nf_google_cmp_lib", "CMP loadAndShowConsentFormIfRequired");
        }

        if (this.showRequested) {
            String value = formError != null ? "show_fail" : "show_success";
            PrefsStore.putString("cmp_pop_show", value);
        } else {
            PrefsStore.putString("cmp_pop_show", "not_request");
        }

        int status = m.consentInfo.getConsentStatus();

        // NOT_REQUIRED leaves loaded unchanged and UNKNOWN clears it. REQUIRED and OBTAINED set
        // it, and that makes canShow return true.
        switch (status) {
            case ConsentInformation.ConsentStatus.REQUIRED:
                m.statusText = "request";
                PrefsStore.putString("cmp_pop_status", "request");
                m.loaded = true;
                break;

            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                m.statusText = "not_required";
                PrefsStore.putString("cmp_pop_status", "not_required");
                break;

            case ConsentInformation.ConsentStatus.OBTAINED:
                m.statusText = "obtained";
                PrefsStore.putString("cmp_pop_status", "obtained");
                m.loaded = true;
                break;

            case ConsentInformation.ConsentStatus.UNKNOWN:
                m.statusText = "unknown";
                PrefsStore.putString("cmp_pop_status", "unknown");
                m.loaded = false;
                break;
        }

        // The ad manager is refreshed and reloaded after every dismissal, whatever the status,
        // when the locator returns one.
        if (ServiceLocator.getAdManager() != null) {
            ServiceLocator.getAdManager().refresh();
            ServiceLocator.getAdManager().reload();
        }

        boolean canRequestAds = m.consentInfo.canRequestAds();
        if (canRequestAds) {
            // Setting ready makes later showAd calls skip the consent flow and answer at once with
            // code 0.
            m.ready = true;
            NFNotification.PushDataList("CommonCMP", "CMPPolicy");

            AdEventCallback callback = m.callback;
            if (callback != null) {
                // Code 3 here and code 1 below tell the callback whether consent allows ad
                // requests.
                callback.onCallBack(3, null);
            }
        } else {
            AdEventCallback callback = m.callback;
            if (callback != null) {
                callback.onCallBack(1, null);
            }
        }

        m.showing = false;
    }
}
