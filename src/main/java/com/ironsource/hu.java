/*
 * Runnable built with a target and a kind number, run on the main thread, where view changes must
 * happen; the kind decides which type target is cast to. Unlike the a0_2 and c_2 dispatchers, the
 * constructor takes target before kind.
 */
package com.ironsource;

import android.view.View;

import com.nf.applovin.ad.AdBanner;
import com.nf.notification.NFNotification;

import consent.ConsentManager;

/**
 * Project dispatcher (not an ironSource class): one main-thread action on target, chosen by kind.
 * Kind 1 shows the banner of an AdBanner (container and view visible, auto refresh on again).
 * Kind 3 asks the ConsentManager for a consent info update. Any other kind does nothing.
 */
public final class hu implements Runnable {
    public final Object target;
    public final int kind;

    public hu(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1 -> {
                AdBanner adBanner = (AdBanner) target;
                try {
                    // Each view is null-checked on its own, so a banner whose ad view is not yet
                    // built still shows its container.
                    if (adBanner.container != null) {
                        adBanner.container.setVisibility(View.VISIBLE);
                    }
                    if (adBanner.maxAdView != null) {
                        adBanner.maxAdView.setVisibility(View.VISIBLE);
                        adBanner.maxAdView.startAutoRefresh();
                    }
                } catch (Exception e) {
                    // Failures are pushed to the Firebase_Data_Log bus channel and are not
                    // rethrown.
                    NFNotification.PushData("Firebase_Data_Log", "LogException", e);
                }
            }
            case 3 -> ((ConsentManager) target).requestConsentInfoUpdate();
            default -> {
            }
        }
    }
}
