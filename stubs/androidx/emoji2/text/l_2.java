// Stand-in for androidx.emoji2.text.l_2 (AndroidX emoji2 internals): records each reached member in stubs.Calls and does nothing more.
package androidx.emoji2.text;

public class l_2 {
    public static class b_2 {
        public void c() {
            stubs.Calls.record("androidx.emoji2.text.l_2.b_2.c", this);
        }
    }
}
