/*
 * Called by the consent SDK when a consent info update succeeds; it switches on kind to act on the
 * target.
 */
package listeners;

import com.google.android.ump.ConsentInformation;

import app.util.Logger;

import consent.ConsentManager;

/**
 * Success side of a consent info update; the kind picks the action on the target.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;
    public final int kind;

    public ConsentUpdateSuccessListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 19: {
                // The request is over, so showAd accepts calls again; then the form loads (and shows
                // only when consent is required).
                ConsentManager manager = (ConsentManager) target;
                Logger.debug("nf_google_cmp_lib", "requestConsentInfoUpdate success");
                // loading is cleared before loadConsentForm runs, so the flag is already false for
                // anything that form loading does.
                manager.loading = false;
                manager.loadConsentForm();
                return;
            }
            default:
                // Unknown kinds log a warning and leave the target untouched, including its
                // loading flag, so it stays set.
                Logger.warn("nf_google_cmp_lib", "unknown consent listener kind ", Logger.fromInt(kind));
        }
    }
}
