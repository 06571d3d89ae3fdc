/*
 * Pairs a z_2 target with a selector so that a call on it can be posted as a Runnable and run
 * later.
 */
package com.vungle.ads;

// Runs one of two z_2 callbacks, chosen by b_5.
public final class a0_2 implements Runnable {
    public final int b_5;
    public final z_2 c;

    public a0_2(z_2 target, int i) {
        this.b_5 = i;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b_5;
        z_2 target = this.c;
        switch (i) {
            case 0:
                z_2$b.a(target);
                return;
            // Any selector other than 0, negatives included, runs the c callback.
            default:
                z_2$b.c(target);
                return;
        }
    }
}
