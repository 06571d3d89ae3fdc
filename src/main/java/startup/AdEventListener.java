/*
 * Empty concrete class whose only behaviour is being constructible with no arguments.
 */
package startup;

/**
 * The ad-event listener that AppActivity hands to the ad manager before Init. Callers use no
 * members of it.
 */
public class AdEventListener {
    public AdEventListener() {
    }
}
