/*
 * Defers a call on a k6_2 target, running k6_2.b for kind 0 and k6_2.c for every other kind. It is
 * the counterpart of ControllerActionTask.
 */
package app.tasks;

import com.inmobi.media.k6_2;

public final class ControllerTask implements Runnable {
    public final int kind;
    public final k6_2 target;

    public ControllerTask(k6_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> k6_2.b(target);
            default -> k6_2.c(target);
        }
    }
}
