/*
 * Stand-in for AndroidX's fragment transaction (BackStackRecord): g(fragment) replaces the
 * activity's fragment_container (or its content) with the fragment, b to e are the enter, exit,
 * pop-enter and pop-exit animators, and d(allowStateLoss) commits.
 */
package Y;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class a_2 {
    public final B_2 manager;
    public int b;
    public int c;
    public int d;
    public int e;
    private Fragment fragment;

    public a_2(B_2 manager) {
        this.manager = manager;
    }

    public final void g(Fragment fragment) {
        this.fragment = fragment;
    }

    public final int d(boolean allowStateLoss) {
        g.h activity = manager.activity;
        int container = activity.getResources().getIdentifier("fragment_container", "id", activity.getPackageName());
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(b, c, d, e);
        transaction.replace(container != 0 ? container : android.R.id.content, fragment);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
