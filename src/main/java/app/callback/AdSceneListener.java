package app.callback;

/** Marker for the scene listener that the splash controller holds; it declares no callbacks. */
public interface AdSceneListener {
}
