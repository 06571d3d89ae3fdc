/*
 * Checks that ContinuationOutcomeReceiver resumes its continuation exactly once, with whichever of
 * onResult or onError comes first.
 */
package app.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class ContinuationOutcomeReceiverTest {
    /**
     * A continuation with an empty context that records each resumeWith argument, so any extra
     * resume shows up as an extra entry.
     */
    static Continuation<String> into(List<Object> resumed) {
        return new Continuation<>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };
    }

    @Test
    public void resumesOnceWithTheFirstOutcome() {
        List<Object> resumed = new ArrayList<>();
        ContinuationOutcomeReceiver<String, Exception> receiver = new ContinuationOutcomeReceiver<>(into(resumed));
        receiver.onResult("topics");
        receiver.onError(new Exception("late"));
        receiver.onResult("again");
        // Kotlin passes a success to resumeWith as the bare value, so the list holds the string
        // itself.
        assertEquals(List.of("topics"), resumed);

        resumed.clear();
        Exception error = new Exception("denied");
        receiver = new ContinuationOutcomeReceiver<>(into(resumed));
        receiver.onError(error);
        receiver.onResult("late");
        assertEquals(1, resumed.size());
        // A failure arrives as Result.Failure wrapping the same exception instance.
        assertSame(error, ((Result.Failure) resumed.get(0)).exception);
    }
}
