/*
 * One-method callback that hands an integer action code and a string result to its implementer.
 */
package app.callback;

/**
 * Result of an ad or consent flow. Consent codes: 0 = already settled, 1 = failure, timeout or
 * cannot request ads, 3 = can request ads.
 */
public interface AdEventCallback {
    void onCallBack(int action, String result);
}
