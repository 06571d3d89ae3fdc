// Stand-in for an obfuscated androidx.lifecycle internal (the default lifecycle observer, androidx lifecycle): the callbacks NFLifecycleObserver implements.
package androidx.lifecycle;

public interface c_2 {
    /** onPause */
    void a(n_2 owner);

    /** onDestroy */
    void b(n_2 owner);

    /** onStart */
    void c(n_2 owner);

    /** onCreate */
    void d(n_2 owner);

    /** onStop */
    void e(n_2 owner);

    /** onResume */
    void f();
}
