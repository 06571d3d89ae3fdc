// Stand-in for playerutil.PlayerListeners (an SDK player's listener set): outer of the Event interface.
package playerutil;

public class PlayerListeners {
    public interface Event {
        void invoke(Object listener);
    }
}
