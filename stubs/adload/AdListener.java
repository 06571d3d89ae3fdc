// Stand-in for adload.AdListener (load listener of the bundled SCAR ad SDK): the callback a finished load reaches.
package adload;

public abstract class AdListener {
    public abstract void onAdLoaded();
}
