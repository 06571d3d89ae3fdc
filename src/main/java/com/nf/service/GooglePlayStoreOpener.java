/*
 * Opens this app's store listing. It prefers the market: URI and falls back to the https page when
 * no activity resolves that URI, then reports success or failure through EventReporter.
 */
package com.nf.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import tracking.EventReporter;

public final class GooglePlayStoreOpener {
    
    public static void openGooglePlay(Activity activity) {
        String gpUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        String mktUrl="market://details?id=" + activity.getPackageName();
        Uri uri = Uri.parse(gpUrl);
        try {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            if (mktUrl != null && !mktUrl.isEmpty())
                intent.setData(Uri.parse(mktUrl));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Intent fallback = new Intent(Intent.ACTION_VIEW, uri);
                // If nothing handles the https page either, startActivity throws
                // ActivityNotFoundException, so the fail event is reported instead of the success
                // event.
                activity.startActivity(fallback);
            }
            EventReporter.report("launch_market_success");
        } catch (ActivityNotFoundException e) {
            Log.e("OpenGPStore", "GoogleMarket Intent not found");
            EventReporter.report("launch_market_fail");
        }
    }
    public static GooglePlayStoreOpener instance=null;
}
