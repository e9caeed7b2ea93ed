/*
 * Stand-in for AndroidX's ProcessLifecycleOwner. w is the process's owner and t its lifecycle:
 * t.a(observer) adds an observer, whose c(owner) runs each time the app comes to the foreground,
 * after the activity's own onActivityStarted callbacks (as the library does on API 29+).
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class D_2 implements s_2, Application.ActivityLifecycleCallbacks {
    public static final D_2 w = new D_2();
    public final Registry t = new Registry();
    private final ArrayList<d_2> observers = new ArrayList<>();
    private int startedCount;
    private Application application;

    public final class Registry {
        public final void a(d_2 observer) {
            // A new application is a new process (the test host makes one per test): start afresh.
            Application current = ActivityThread.currentApplication();
            if (current != application) {
                current.registerActivityLifecycleCallbacks(D_2.this);
                application = current;
                observers.clear();
                startedCount = 0;
            }
            observers.add(observer);
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        if (++startedCount == 1) {
            for (d_2 observer : new ArrayList<>(observers)) {
                observer.c(this);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
