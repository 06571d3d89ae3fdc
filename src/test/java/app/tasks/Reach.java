/*
 * Builds arguments for named members and checks that a dispatcher under test ended up calling that
 * member with exactly those arguments. each parses a compact table into members by kind. For each
 * member, args finds the method by reflection and fills its receiver and parameters using make,
 * the Case runs the dispatcher, and reached compares the last entry of Calls.log with the expected
 * call text. make hands out distinct values from the shared counter n, so each call's text is
 * unique and a wrong argument order shows up.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import stubs.Calls;

/** Test aid: runs dispatchers on fresh arguments and checks the member that stubs.Calls saw reached. */
public final class Reach {
    /**
     * Counts every value that make hands out and is never reset, so values stay distinct across
     * the whole run.
     */
    static int n;

    public interface Case {
        void run(int kind, Object[] args);
    }

    /**
     * table: members in kind order from 0; a word ending in '.' is the prefix of the words after it, "-" skips a kind, "@n"
     * skips to kind n. The last member is the default arm and runs as kind 99. count is the member's recorded argument
     * count (an instance member records its receiver first), -1 for any; exact, its parameter types among overloads.
     */
    public static void each(String table, int count, Case c, Class<?>... exact) throws Exception {
        // A prefix word replaces the previous prefix rather than extending it.
        String prefix = "";
        List<String> m = new ArrayList<>();
        // For "p. A.a - B.b @4 C.c" the list becomes p.A.a, null, p.B.b, null, p.C.c: @4 pads with
        // null until the size is 4, and C.c, being last, runs as kind 99.
        for (String w : table.split(" +")) {
            if (w.endsWith(".")) prefix = w;
            else if (w.startsWith("@")) while (m.size() < Integer.parseInt(w.substring(1))) m.add(null);
            else m.add(w.equals("-") ? null : prefix + w);
        }
        for (int k = 0; k < m.size(); k++) {
            if (m.get(k) == null) continue;
            Object[] a = args(m.get(k), count, exact);
            // The arguments are made before the run and compared after it, so reached sees the
            // same objects the dispatcher got.
            c.run(k < m.size() - 1 ? k : 99, a);
            reached(m.get(k), a);
        }
    }

    /**
     * Takes the first public method that has the name, whose parameter count plus one for a
     * receiver equals count, and whose types equal exact when given; any receiver comes first in
     * the array.
     */
    public static Object[] args(String member, int count, Class<?>... exact) throws Exception {
        int dot = member.lastIndexOf('.');
        Class<?> c = type(member.substring(0, dot));
        for (Method m : c.getMethods()) {
            int inst = Modifier.isStatic(m.getModifiers()) ? 0 : 1;
            if (m.getName().equals(member.substring(dot + 1)) && (count < 0 || m.getParameterCount() + inst == count)
                    && (exact.length == 0 || Arrays.equals(exact, m.getParameterTypes()))) {
                List<Object> a = new ArrayList<>();
                if (inst == 1) a.add(make(c));
                for (Class<?> p : m.getParameterTypes()) a.add(make(p));
                return a.toArray();
            }
        }
        // No public method matched the name, count and types.
        throw new NoSuchMethodException(member);
    }

    public static void reached(String member, Object... a) {
        String s = Arrays.toString(a);
        // Arrays.toString without its brackets, so the arguments s3 and 4 give member(s3, 4).
        assertEquals(member + "(" + s.substring(1, s.length() - 1) + ")", Calls.log.get(Calls.log.size() - 1));
    }

    /**
     * Each failure turns the last dot into '$', so a.B.C.D is tried as a.B.C$D and then as
     * a.B$C$D.
     */
    static Class<?> type(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            return type(name.substring(0, dot) + '$' + name.substring(dot + 1));
        }
    }

    /** A fresh value; an interface gets a proxy whose members record themselves as a stand-in's do. */
    public static Object make(Class<?> t) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int k = ++n;
        if (t == String.class) return "s" + k;
        if (t == int.class || t == Integer.class) return k;
        // Booleans alternate with the counter: an even k gives true.
        if (t == boolean.class) return k % 2 == 0;
        if (t == Context.class) return app;
        if (t == WindowInsets.class) return new WindowInsets.Builder().build();
        if (t == Uri.class) return Uri.parse("https://h/" + k);
        if (t.isAssignableFrom(FrameLayout.class)) return new FrameLayout(app);
        // toString returns the simple name plus k, which is how the proxy appears in the expected
        // text. Every other call records the interface name (with '$' as '.'), the method name,
        // and the proxy followed by the arguments, then returns null.
        if (t.isInterface()) return Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[]{t}, (p, m, a) -> {
            if (m.getName().equals("toString")) return t.getSimpleName() + k;
            List<Object> all = new ArrayList<>(List.of(p));
            if (a != null) all.addAll(Arrays.asList(a));
            Calls.record(t.getName().replace('$', '.') + "." + m.getName(), all.toArray());
            return null;
        });
        // Otherwise it tries the no-argument constructor, even a private one, then a public
        // Context constructor given the application.
        try {
            var c = t.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                return t.getConstructor(Context.class).newInstance(app);
            } catch (NoSuchMethodException e2) {
                // As a last resort, an instance is allocated without running any constructor, so
                // its fields hold default values.
                Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                f.setAccessible(true);
                return ((sun.misc.Unsafe) f.get(null)).allocateInstance(t);
            }
        }
    }
}
