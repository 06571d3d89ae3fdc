// Stand-in for com.google.android.ump.ConsentInformation (Google User Messaging Platform): consent state; an info update answers from UserMessagingPlatform's settable fields.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    int status = ConsentStatus.UNKNOWN;
    boolean canRequest;
    boolean updated;

    public synchronized int getConsentStatus() {
        return status;
    }

    public synchronized boolean canRequestAds() {
        return canRequest;
    }

    public synchronized void reset() {
        status = ConsentStatus.UNKNOWN;
        canRequest = false;
        updated = false;
    }

    public synchronized PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return updated ? UserMessagingPlatform.privacyOptionsStatus : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        // The activity and params are ignored, so the under-age tag has no effect here, unlike the
        // library, which sends it with the request.
        UserMessagingPlatform.infoUpdateRequests++;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (UserMessagingPlatform.infoUpdateFails) {
                failureListener.onConsentInfoUpdateFailure(UserMessagingPlatform.infoUpdateError);
                return;
            }
            synchronized (this) {
                updated = true;
                status = UserMessagingPlatform.consentStatus;
                // Ads become requestable only when the status is neither REQUIRED nor UNKNOWN and
                // UserMessagingPlatform.canRequestAds is true.
                canRequest = status != ConsentStatus.REQUIRED && status != ConsentStatus.UNKNOWN
                        && UserMessagingPlatform.canRequestAds;
            }
            successListener.onConsentInfoUpdateSuccess();
        }, UserMessagingPlatform.infoUpdateDelayMs);
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
