/*
 * Non-instantiable holder whose nested Task interface has a single argumentless execute method.
 */
package tasks;

/** Holder of the task type that DispatchRunnable kind 7 executes. */
public final class TaskRunner {
    private TaskRunner() {
    }

    public interface Task {
        void execute();
    }
}
