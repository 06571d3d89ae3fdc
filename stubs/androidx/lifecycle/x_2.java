// Stand-in for an obfuscated androidx.lifecycle internal (the process lifecycle owner, androidx lifecycle-process): a small owner that tells its observers when the app's first activity starts or resumes and its last one pauses or stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class x_2 implements n_2, Application.ActivityLifecycleCallbacks {
    /** The process-wide owner. */
    public static final x_2 k = new x_2();
    /** Its lifecycle registry. */
    public final Registry h = new Registry();

    private final List<c_2> observers = new ArrayList<>();
    private Application application;
    private int started;
    private int resumed;

    private x_2() {
    }

    public static final class Registry {
        /** Adds an observer: it gets onCreate at once, then the process's start, resume, pause and stop. */
        public void a(c_2 observer) {
            Application app = ActivityThread.currentApplication();
            if (k.application != app) {
                k.application = app;
                k.observers.clear();
                k.started = 0;
                k.resumed = 0;
                app.registerActivityLifecycleCallbacks(k);
            }
            k.observers.add(observer);
            observer.d(k);
            if (k.started > 0) {
                observer.c(k);
            }
            if (k.resumed > 0) {
                observer.f();
            }
        }

        /** Removes an observer: it hears nothing more. */
        public void b(c_2 observer) {
            k.observers.remove(observer);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (c_2 observer : new ArrayList<>(observers)) {
                observer.c(this);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumed++ == 0) {
            for (c_2 observer : new ArrayList<>(observers)) {
                observer.f();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumed == 0) {
            for (c_2 observer : new ArrayList<>(observers)) {
                observer.a(this);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (c_2 observer : new ArrayList<>(observers)) {
                observer.e(this);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
