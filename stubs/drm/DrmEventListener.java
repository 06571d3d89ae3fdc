// Stand-in for drm.DrmEventListener (an SDK player's DRM event listener): interface; only the called member.
package drm;

public interface DrmEventListener {
    void onDrmKeysRestored();
}
