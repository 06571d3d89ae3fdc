/*
 * An immutable token with a single int that records which creator made it.
 */
package events;

/**
 * Token handed to FirebaseManager at start; RemoteConfigManager keeps it and checks it is set
 * before applying fetched configs. kind tells who created it.
 */
public final class EventBus {
    public final int kind;

    public EventBus(int kind) {
        this.kind = kind;
    }
}
