// Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform): what the consent service decides is settable; answers come on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    /** The consent status an info update reports (a ConsentInformation.ConsentStatus value). */
    public static int consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    /** Whether ads may be requested once consent is settled (not required, or obtained through the form). */
    public static boolean canRequestAds = true;
    /** When true, an info update fails with infoUpdateError. */
    public static boolean infoUpdateFails = false;
    public static FormError infoUpdateError = new FormError(2, "Consent info update failed.");
    /** How long the service takes to answer an info update, in ms. */
    public static long infoUpdateDelayMs;
    /** How many info updates were requested. */
    public static int infoUpdateRequests;
    /** Whether a privacy-options entry point is required. */
    public static ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsStatus =
            ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    /** How many times a consent form was shown. */
    public static int formsShown;

    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /**
     * When consent is required the form shows and is dismissed with consent obtained; otherwise the
     * listener is called at once. Either way the listener runs on the main looper with no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (info) {
                if (info.status == ConsentInformation.ConsentStatus.REQUIRED) {
                    formsShown++;
                    // The form always ends with consent obtained and never fails, so the listener
                    // never gets a FormError; the library's form ends as the user chooses and can
                    // fail.
                    info.status = ConsentInformation.ConsentStatus.OBTAINED;
                    info.canRequest = canRequestAds;
                }
            }
            listener.onConsentFormDismissed(null);
        });
    }
}
