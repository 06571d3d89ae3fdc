/*
 * Runnable built with a target and a kind number, run on the main thread. Kind 10 passes the
 * target to AdBanner's static hide, and kind 13 calls the consent form load. The target is cast
 * without a check, so it must have the type its kind expects.
 */
package com.ironsource;

import com.nf.applovin.ad.AdBanner;

import consent.ConsentManager;

/**
 * Project dispatcher (not an ironSource class): one main-thread action on target, chosen by kind.
 * Kind 10 hides the banner of an AdBanner; kind 13 loads the ConsentManager's consent form. Any
 * other kind does nothing.
 */
public final class qs implements Runnable {
    public final Object target;
    public final int kind;

    public qs(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10 -> AdBanner.hideBanner((AdBanner) target);
            case 13 -> ((ConsentManager) target).loadConsentForm();
            default -> {
            }
        }
    }
}
