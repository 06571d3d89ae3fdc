// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView (AppLovin MAX SDK): a FrameLayout holding the binder's layout, or an empty template view.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public final MaxNativeAdViewBinder binder;
    public final String templateType;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Activity activity) {
        super(activity);
        this.binder = binder;
        this.templateType = null;
        // Inflates the binder's layout but looks up none of the binder's view ids, unlike the
        // SDK's view, which binds them.
        LayoutInflater.from(activity).inflate(binder.layoutResourceId, this, true);
    }

    /** The view of a dashboard template ("small", "medium"), as the loader returns without one. */
    public MaxNativeAdView(String templateType, Context context) {
        super(context);
        this.binder = null;
        this.templateType = templateType;
    }
}
