package com.nf.service;

import android.view.View;

/**
 * Mode 0 shows the splash image. Any other mode hides adView.
 */
public final class AdViewRunnable implements Runnable {
    public final int mode;
    public final SplashAdController owner;

    public AdViewRunnable(SplashAdController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        int currentMode = mode;
        SplashAdController splash=owner;
                switch(currentMode) {
                    case 0:
                        // The resource is set once per controller. Id 0 leaves the view with no
                        // drawable.
                        if (!(splash.imageShown)) {
                            splash.imageShown = true;
                            splash.imageView.setImageResource(0);
                        }
                        splash.setImageVisible(true);
                        return;
                    default:
                        View v = splash.adView;
                        if (v != null) {
                            // 8 is View.GONE.
                            v.setVisibility(8);
                        }
                        return;
                }
    }
}
