/*
 * Stand-in for AndroidX's OnBackPressedDispatcher. a(owner, callback) registers a back callback;
 * c() runs the last registered one that is enabled (ActionRunner.useMainThread), else the
 * platform's back.
 */
package g;

import java.util.ArrayList;

import app.ads.ActionRunner;

public final class BackDispatcher {
    private final h activity;
    private final ArrayList<ActionRunner> callbacks = new ArrayList<>();

    BackDispatcher(h activity) {
        this.activity = activity;
    }

    public final void a(androidx.lifecycle.s_2 owner, ActionRunner callback) {
        callbacks.add(callback);
    }

    public final void c() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            ActionRunner callback = callbacks.get(i);
            if (callback.useMainThread) {
                callback.run();
                return;
            }
        }
        activity.platformBack();
    }
}
