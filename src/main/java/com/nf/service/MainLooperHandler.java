/*
 * Handler bound to whatever Looper it is given. It ignores every message, so only posted Runnables
 * do work.
 */
package com.nf.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(@NonNull Message message) {
    }
}
