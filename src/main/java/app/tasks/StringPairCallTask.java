/*
 * Defers a call on an n6_2 target with two strings kept in constructor order. Kind 0 runs n6_2.b
 * and every other kind runs n6_2.a, the pair of methods after d and e, which StringPairAltTask
 * covers.
 */
package app.tasks;

import com.inmobi.media.n6_2;

public final class StringPairCallTask implements Runnable {
    public final int kind;
    public final n6_2 target;
    public final String firstArg;
    public final String secondArg;

    public StringPairCallTask(n6_2 target, String firstArg, String secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> n6_2.b(target, firstArg, secondArg);
            default -> n6_2.a(target, firstArg, secondArg);
        }
    }
}
