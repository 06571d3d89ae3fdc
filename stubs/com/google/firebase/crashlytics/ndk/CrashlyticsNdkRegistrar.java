// Stand-in for com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar (Firebase Crashlytics NDK): the component factory call; no native crash handler here.
package com.google.firebase.crashlytics.ndk;

import components.Container;

public final class CrashlyticsNdkRegistrar {
    /** Creates the NDK component; without native code there is none, so it records the call and returns null. */
    public static Object a(CrashlyticsNdkRegistrar registrar, Container container) {
        stubs.Calls.record("com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar.a", registrar, container);
        return null;
    }
}
