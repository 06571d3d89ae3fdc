/*
 * Receives MediaPlayer video size changes and forwards the player, width and height to a handler
 * on the stored view: v9_2.c for kind 0 and y7_2.a otherwise.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.v9_2;
import com.inmobi.media.y7_2;

public final class VideoSizeDispatcher implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    /**
     * The view must be an instance of the type its kind selects, since it is cast on every
     * callback.
     */
    public final View view;

    public VideoSizeDispatcher(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        switch (kind) {
            case 0 -> v9_2.c((v9_2) view, mp, width, height);
            default -> y7_2.a((y7_2) view, mp, width, height);
        }
    }
}
