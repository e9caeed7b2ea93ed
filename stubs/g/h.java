/*
 * Stand-in for AppCompat's activity base class (AppCompatActivity), which can't be had here.
 * h() is the back-press dispatcher, l() the fragment manager; a back press goes through h().
 */
package g;

import android.app.Activity;

import androidx.lifecycle.s_2;

public class h extends Activity implements s_2 {
    private final BackDispatcher backDispatcher = new BackDispatcher(this);
    private Y.B_2 fragmentManager;

    public final BackDispatcher h() {
        return backDispatcher;
    }

    public final Y.B_2 l() {
        if (fragmentManager == null) {
            fragmentManager = new Y.B_2(this);
        }
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.c();
    }

    /** The platform's own back: finishes this activity. */
    final void platformBack() {
        super.onBackPressed();
    }
}
