package splash;

/**
 * Callback of the splash ad held in SplashAdController.adCallback. Callers use no members of it.
 */
public interface SplashAdCallback {
}
