/*
 * Runs one of two view actions on a SplashAdController, chosen by mode: 0 shows the splash image
 * and any other value hides adView. SplashAdController.showSplashImage posts it through
 * MainThreadPoster, so the view changes run on the main thread.
 */
package com.nf.service;

import android.view.View;

public final class AdViewRunnable implements Runnable {
    public final int mode;
    public final SplashAdController owner;

    public AdViewRunnable(SplashAdController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // imageShown limits the setImageResource call to the first mode-0 run for a
                // controller; later runs only change visibility.
                if (!owner.imageShown) {
                    owner.imageShown = true;
                    owner.imageView.setImageResource(0);
                }
                owner.setImageVisible(true);
                return;
            default:
                View v = owner.adView;
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
                return;
        }
    }
}
