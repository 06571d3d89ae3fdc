/*
 * Posts Runnables to the main thread's message queue. postOnMain and postOnMainAgain behave the
 * same, and a post made from the main thread still runs later, not inline.
 */
package com.nf.service;

import android.os.Looper;

public final class MainThreadPoster {
    public final MainLooperHandler handler=new MainLooperHandler(Looper.getMainLooper());

    public final void postOnMain(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    public final void postOnMainAgain(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }
}
