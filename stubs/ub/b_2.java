// Stand-in for ub.b_2 (obfuscated ad-SDK internal): records each reached member in stubs.Calls and does nothing more.
package ub;

public class b_2 {
    public static void a(b_2 a) {
        stubs.Calls.record("ub.b_2.a", a);
    }
}
