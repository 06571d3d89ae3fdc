/*
 * Defers a call on an i8_2 target: kind 0 runs i8_2.d and every other kind runs i8_2.e.
 */
package app.tasks;

import com.inmobi.media.i8_2;

public final class ModuleToggleTask implements Runnable {
    public final int kind;
    public final i8_2 target;

    /**
     * The target comes before the kind, as in the other single-target tasks.
     */
    public ModuleToggleTask(i8_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> i8_2.d(target);
            default -> i8_2.e(target);
        }
    }
}
