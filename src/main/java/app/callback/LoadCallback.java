package app.callback;

/** Marker for the load callbacks handed to the ad loaders; it declares no callbacks. */
public interface LoadCallback {
}
