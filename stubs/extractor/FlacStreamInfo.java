// Stand-in for extractor.FlacStreamInfo (an SDK player's FLAC stream metadata): the two fields that are read; a test or run sets them.
package extractor;

public class FlacStreamInfo {
    public int sampleRate;
    public long totalSamples;
}
