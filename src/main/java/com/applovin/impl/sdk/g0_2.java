/*
 * Runnable built with only a kind number; when run, it calls a static JniService step for that
 * kind, so it carries no target or argument.
 */
package com.applovin.impl.sdk;

import com.nf.service.JniService;

/**
 * Project dispatcher (not an AppLovin class): runs one UI-thread step of
 * com.nf.service.JniService, chosen by kind. Kind 6 hides the logo. Any other kind does nothing.
 */
public final class g0_2 implements Runnable {
    public final int kind;

    public g0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6 -> JniService.hideLogoTask();
            default -> {
            }
        }
    }
}
