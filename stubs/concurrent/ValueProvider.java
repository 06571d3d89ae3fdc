// Stand-in for concurrent.ValueProvider (an SDK's value provider): interface; only the called member.
package concurrent;

public interface ValueProvider {
    Object get();
}
