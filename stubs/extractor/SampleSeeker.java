// Stand-in for extractor.SampleSeeker (an SDK player's FLAC extractor seeker): outer of the TimestampConverter interface.
package extractor;

public class SampleSeeker {
    public interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
