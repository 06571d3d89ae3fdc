/*
 * Checks that TopicsManagerFutures.Api33Ext4JavaImpl turns the synchronous M call of a
 * TopicsManagerImpl into a ListenableFuture. A returned response completes the future with that
 * same object, and a thrown exception fails it with that exception as the cause. ask builds a
 * manager that answers or throws, starts getTopicsAsync, drains the main looper and requires the
 * future to be done before returning it.
 */
package app.mibedex.topics;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import topics.TopicsManagerImpl;
import topics.TopicsRequest;
import topics.TopicsResponse;

@RunWith(RobolectricTestRunner.class)
public class TopicsManagerFuturesTest {
    static final TopicsResponse ANSWER = new TopicsResponse();
    static final IllegalStateException ERROR = new IllegalStateException("no topics");

    static ListenableFuture<TopicsResponse> ask(boolean fails) {
        // The anonymous subclass fixes the outcome of M by the fails flag.
        TopicsManagerImpl manager = new TopicsManagerImpl() {
            @Override
            public TopicsResponse M(TopicsRequest request) {
                if (fails) throw ERROR;
                return ANSWER;
            }
        };
        ListenableFuture<TopicsResponse> future = new TopicsManagerFutures.Api33Ext4JavaImpl(manager).getTopicsAsync(new TopicsRequest());
        // The future must be complete once the queued main-looper work has run, so the get calls
        // below never block.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(future.isDone());
        return future;
    }

    @Test
    public void completesWithTheAnswerOrTheError() throws Exception {
        assertSame(ANSWER, ask(false).get());
        try {
            ask(true).get();
            fail();
        } catch (ExecutionException e) {
            // The cause is the very exception thrown by M, not a wrapper around it.
            assertSame(ERROR, e.getCause());
        }
    }
}
