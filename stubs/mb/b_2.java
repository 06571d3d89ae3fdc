// Stand-in for mb.b_2 (obfuscated ad-SDK internal): records each reached member in stubs.Calls and does nothing more.
package mb;

public class b_2 {
    public static void a(b_2 a) {
        stubs.Calls.record("mb.b_2.a", a);
    }
}
