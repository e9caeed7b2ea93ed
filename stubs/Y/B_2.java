/*
 * Stand-in for AndroidX's FragmentManager, handing on to the platform's fragment manager of its
 * activity. h_2 is its back callback's state (a: enabled), g the activity's back dispatcher.
 */
package Y;

import app.ads.ActionRunner;

public final class B_2 {
    public final g.h activity;
    public final BackCallback h_2 = new BackCallback();
    public final g.BackDispatcher g;

    public B_2(g.h activity) {
        this.activity = activity;
        this.g = activity.h();
        // Registered as the real fragment manager does; it stays disabled, as no transaction here
        // adds to the back stack.
        this.g.a(activity, new ActionRunner(this));
    }

    /** Runs the pending transactions. */
    public final void u(boolean force) {
        activity.getFragmentManager().executePendingTransactions();
    }

    /** Pops the back stack at once. */
    public final boolean G() {
        return activity.getFragmentManager().popBackStackImmediate();
    }

    public static final class BackCallback {
        public boolean a;
    }
}
