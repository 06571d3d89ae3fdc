// Stand-in for com.applovin.sdk.AppLovinSdkUtils (AppLovin MAX SDK): dp conversion and the ad size type.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Only the height has a getter here; the SDK's Size also has getWidth.
         */
        public int getHeight() {
            return height;
        }
    }
}
