/*
 * Listener pair for an ad's lifecycle: one call when the ad shows, one when it closes.
 */
package app.callback;

public interface AdFinishListener {
    void onAdShow();

    void onAdClose();
}
