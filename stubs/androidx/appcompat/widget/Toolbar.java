// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX appcompat, obfuscated member k): records each reached member in stubs.Calls and does nothing more.
package androidx.appcompat.widget;

public class Toolbar {
    public void k() {
        stubs.Calls.record("androidx.appcompat.widget.Toolbar.k", this);
    }
}
