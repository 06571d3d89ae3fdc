/*
 * Defers a call on an n6_2 target with two strings passed in constructor order: kind 0 runs n6_2.d
 * and any other kind runs n6_2.e. StringPairCallTask has the same shape but calls b and a.
 */
package app.tasks;

import com.inmobi.media.n6_2;

public final class StringPairAltTask implements Runnable {
    public final int kind;
    public final n6_2 target;
    public final String firstArg;
    public final String secondArg;

    public StringPairAltTask(n6_2 target, String firstArg, String secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> n6_2.d(target, firstArg, secondArg);
            default -> n6_2.e(target, firstArg, secondArg);
        }
    }
}
