/*
 * Wraps VibrationEffect.createOneShot for API 26 and up; callers must check the API level first,
 * because @RequiresApi only warns at build time.
 */
package compat;

import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

/**
 * VibrationEffect factory for API 26 and later.
 */
public final class VibrationHelper {
    private VibrationHelper() {
    }

    /** A single vibration of ms milliseconds at the default amplitude. */
    @RequiresApi(26)
    public static VibrationEffect oneShot(long ms) {
        return VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
