/*
 * Checks the Task continuation and failure callbacks of DelegatingCallback with latch, task-source
 * and perf remote-config targets.
 */
package app.adapters;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task kinds that the remote-config activation (RemoteConfigManagerRealtimeTest) does not take. */
@RunWith(RobolectricTestRunner.class)
public class DelegatingCallbackThenTest {
    @Test
    public void latchAndSourceKindsAndFailure() {
        CountDownLatch latch = new CountDownLatch(1);
        // Kind 9 counts the latch down even for a failed task, and then returns null.
        assertNull(new DelegatingCallback(latch, 9).then(Tasks.forException(new Exception("x"))));
        assertEquals(0, latch.getCount());

        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        new DelegatingCallback(ok, 10).then(Tasks.forResult("first"));
        // A second completion of the same source leaves the first result in place and does not
        // throw out of then.
        new DelegatingCallback(ok, 10).then(Tasks.forResult("second"));
        assertEquals("first", ok.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception error = new Exception("fetch");
        // A failed input task fails the source with the same exception instance.
        new DelegatingCallback(failed, 10).then(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());

        RemoteConfigManager perfConfig = new RemoteConfigManager();
        // With kind 0, onFailure stores the exception on the perf RemoteConfigManager as
        // lastFailure.
        new DelegatingCallback(perfConfig, 0).onFailure(error);
        assertSame(error, perfConfig.lastFailure);
    }
}
