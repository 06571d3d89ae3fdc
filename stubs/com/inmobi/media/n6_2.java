// Stand-in for com.inmobi.media.n6_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

/**
 * Overloads of one name record under the same key, told apart only by their arguments.
 */
public class n6_2 {
    public static void a(n6_2 a, boolean b, String c) {
        stubs.Calls.record("com.inmobi.media.n6_2.a", a, b, c);
    }

    public static void b(n6_2 a, boolean b, String c) {
        stubs.Calls.record("com.inmobi.media.n6_2.b", a, b, c);
    }

    public static void a(n6_2 a, String b, String c) {
        stubs.Calls.record("com.inmobi.media.n6_2.a", a, b, c);
    }

    public static void b(n6_2 a, String b, String c) {
        stubs.Calls.record("com.inmobi.media.n6_2.b", a, b, c);
    }

    public static void c(n6_2 a, String b) {
        stubs.Calls.record("com.inmobi.media.n6_2.c", a, b);
    }

    public static void d(n6_2 a, String b, String c) {
        stubs.Calls.record("com.inmobi.media.n6_2.d", a, b, c);
    }

    public static void e(n6_2 a, String b, String c) {
        stubs.Calls.record("com.inmobi.media.n6_2.e", a, b, c);
    }

    public static void a(n6_2 a) {
        stubs.Calls.record("com.inmobi.media.n6_2.a", a);
    }
}
