package com.nf.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nf.normal.AppActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NFLifecycleObserverTest {
    @Test
    public void processPauseAndResumeReachTheObserver() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        com.nf.jni.JniService.InitSdk(0);
        idle(3);
        assertEquals(0L, foregrounds());
        // The app goes to the background: the process pause reaches the observer, and the resume
        // then runs its check and tells the game that it is in the foreground again.
        app.pause().stop();
        idle(5);
        app.start().resume();
        idle(1);
        assertEquals(1L, foregrounds());
    }

    private static long foregrounds() {
        return new ArrayList<>(UnityPlayer.messages).stream().filter(m -> m[1].equals("EnterForeground")).count();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
