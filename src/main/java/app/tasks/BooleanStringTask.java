/*
 * Defers a call on an n6_2 target with a stored boolean and string. Kind 0 runs n6_2.b and any
 * other kind runs n6_2.a, both with the same three values.
 */
package app.tasks;

import com.inmobi.media.n6_2;

public final class BooleanStringTask implements Runnable {
    public final int kind;
    public final n6_2 target;
    public final boolean flag;
    public final String text;

    public BooleanStringTask(n6_2 target, boolean flag, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> n6_2.b(target, flag, text);
            default -> n6_2.a(target, flag, text);
        }
    }
}
