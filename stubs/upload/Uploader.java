// Stand-in for upload.Uploader (an SDK's upload queue): its store, whose reset is recorded in stubs.Calls.
package upload;

public class Uploader {
    public final Store store = new Store();

    public static class Store {
        public void reset() {
            stubs.Calls.record("upload.Uploader.Store.reset", this);
        }
    }
}
