// Stand-in for playback.PlaybackSnapshot (an SDK player's playback info): type only; no member of it is called.
package playback;

public class PlaybackSnapshot {
}
