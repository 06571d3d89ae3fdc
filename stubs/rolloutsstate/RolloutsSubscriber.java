// Stand-in for Firebase Remote Config's rollouts-state subscriber (firebase-config): receives each published rollouts state.
package rolloutsstate;

public interface RolloutsSubscriber {
    void onRolloutsStateChanged(Object rolloutsState);
}
