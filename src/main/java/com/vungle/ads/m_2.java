/*
 * Pairs an o_2 target with a selector so that a call on it can be posted as a Runnable and run
 * later.
 */
package com.vungle.ads;

// Runs one of two o_2 callbacks, chosen by b.
public final class m_2 implements Runnable {
    public final int b;
    public final o_2 c;

    public m_2(o_2 target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        o_2 target = this.c;
        switch (i) {
            case 0:
                o_2$a.e(target);
                return;
            // Any selector other than 0, negatives included, runs the a callback.
            default:
                o_2$a.a(target);
                return;
        }
    }
}
