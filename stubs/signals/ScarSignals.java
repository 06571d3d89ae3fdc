// Stand-in for signals.ScarSignals (Unity Ads SCAR adapter, the Google Mobile Ads bridge): type only (the signals store of the adapter); no member of it is called.
package signals;

public class ScarSignals {
}
