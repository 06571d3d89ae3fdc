/*
 * A Runnable carrying an int kind fixed at construction; run switches on that kind each time, so
 * the same instance can be posted again.
 */
package tasks;

import com.nf.service.JniService;

/**
 * Runs one UI-thread step of com.nf.service.JniService, chosen by kind. Kind 4 continues initSdk
 * (which leads to AppActivity.onSetup). Any other kind does nothing.
 */
public final class UiTask implements Runnable {
    public final int kind;

    public UiTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4 -> JniService.initSdkTask();
            default -> {
            }
        }
    }
}
