/*
 * Ad-finish listener that clears the controller's adCallback when the ad closes; showing the ad
 * changes nothing.
 */
package com.nf.service;

import app.callback.AdFinishListener;

public final class SplashCloseListener implements AdFinishListener {
    public final SplashAdController controller;

    public SplashCloseListener(SplashAdController splash) {
        this.controller = splash;
    }

    @Override
    public final void onAdShow() {
    }

    @Override
    public final void onAdClose() {
        controller.adCallback=null;
    }

}
