/*
 * Defers either m_2.b or AudioFocusManager.a_2.a with a stored int and target. The constructor
 * used fixes the kind, so only 0 and 1 ever occur.
 */
package app.tasks;

import com.inmobi.media.m1_2;
import com.inmobi.media.m_2;

import io.bidmachine.media3.exoplayer.AudioFocusManager;

public final class VolumeFocusTask implements Runnable {
    public final int kind;
    public final int number;
    public final Object target;

    /**
     * Putting the int first selects kind 0 for an m1_2 target.
     */
    public VolumeFocusTask(int number, m1_2 target) {
        kind = 0;
        this.number = number;
        this.target = target;
    }

    /**
     * Putting the target first selects kind 1. This order matches a_2.a, while m_2.b takes the
     * number first.
     */
    public VolumeFocusTask(AudioFocusManager.a_2 target, int number) {
        this.kind = 1;
        this.target = target;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> m_2.b(number, (m1_2) target);
            default -> AudioFocusManager.a_2.a((AudioFocusManager.a_2) target, number);
        }
    }
}
