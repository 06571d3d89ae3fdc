/*
 * Defers a call on a k6_2 target: kind 0 runs k6_2.d and any other kind runs k6_2.e.
 * ControllerTask does the same with b and c.
 */
package app.tasks;

import com.inmobi.media.k6_2;

public final class ControllerActionTask implements Runnable {
    public final int kind;
    public final k6_2 target;

    public ControllerActionTask(k6_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> k6_2.d(target);
            default -> k6_2.e(target);
        }
    }
}
