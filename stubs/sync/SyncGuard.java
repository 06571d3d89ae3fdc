// Stand-in for sync.SyncGuard (an SDK's synchronized-section helper): outer of the CriticalSection interface.
package sync;

public class SyncGuard {
    public interface CriticalSection {
        Object execute() throws Exception;
    }
}
