// Stand-in for an obfuscated Firebase Performance helper under an androidx package (firebase-perf, androidx.datastore.preferences.protobuf.i1_2): records its construction.
package androidx.datastore.preferences.protobuf;

public final class i1_2 {
    public i1_2() {
        stubs.Calls.record("androidx.datastore.preferences.protobuf.i1_2.<init>");
    }
}
