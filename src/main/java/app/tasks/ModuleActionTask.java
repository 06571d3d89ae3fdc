/*
 * Defers a call on a p1_2 target, running p1_2.d for kind 0 and p1_2.c for any other kind.
 */
package app.tasks;

import com.inmobi.media.p1_2;

public final class ModuleActionTask implements Runnable {
    public final int kind;
    public final p1_2 target;

    public ModuleActionTask(p1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> p1_2.d(target);
            default -> p1_2.c(target);
        }
    }
}
