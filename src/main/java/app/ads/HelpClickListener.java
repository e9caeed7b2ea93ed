/*
 * Handles taps on the two-page help screen. The action number fixed at construction decides
 * whether a tap shows the first page, shows the second page with enter and exit animations,
 * advances by one page, or leaves for the main screen. A page change sets the activity's page
 * field, calls M_Help.updatePage, and then gives the new page fragment to a fresh transaction on
 * the activity's manager, finished with d(false). Pages 0 and 1 are the only ones kept inside
 * help; a page number past 1 always opens MainActivity.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galsara.M_Help;
import com.galsara.MainActivity;
import com.galsara.R;

import app.splash.ui.FirstPageFragment;
import app.splash.ui.SecondPageFragment;

public final class HelpClickListener implements View.OnClickListener {
    public final int action;
    public final M_Help helpActivity;

    public HelpClickListener(M_Help helpActivity, int action) {
        this.action = action;
        this.helpActivity = helpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 3 and the default both start the main screen, so any action number other than 0,
        // 1 or 2 behaves like 3.
        switch (this.action) {
            case 0: {
                // Resets to the first page; unlike the second-page paths, no animations are set on
                // this transaction.
                M_Help help = this.helpActivity;
                help.page = 0;
                M_Help.updatePage(help);
                FirstPageFragment firstPageFragment = new FirstPageFragment();
                Y.B_2 manager = help.l();
                Y.a_2 transaction = new Y.a_2(manager);
                transaction.g(firstPageFragment);
                transaction.d(false);
                return;
            }
            case 1: {
                M_Help help = this.helpActivity;
                // Jumps straight to page 1, whatever page was showing before, and uses the same
                // animated transaction as the next button.
                help.page = 1;
                M_Help.updatePage(help);
                SecondPageFragment secondPageFragment = new SecondPageFragment();
                Y.B_2 manager = help.l();
                Y.a_2 transaction = new Y.a_2(manager);
                // enter and exit animations only
                transaction.b = R.anim.page_enter;
                transaction.c = R.anim.page_exit;
                transaction.d = 0;
                transaction.e = 0;
                transaction.g(secondPageFragment);
                transaction.d(false);
                return;
            }
            case 2: {
                M_Help help = this.helpActivity;
                // Next increments page and stays in help only when the result is 1. For example,
                // on page 0 it moves to 1 and shows the second page, while on page 1 it becomes 2
                // and the main screen opens.
                int nextPage = help.page + 1;
                help.page = nextPage;
                if (nextPage != 1) {
                    Context applicationContext = help.getApplicationContext();
                    Intent intent = new Intent(applicationContext, MainActivity.class);
                    help.startActivity(intent);
                    return;
                }
                M_Help.updatePage(help);
                SecondPageFragment secondPageFragment = new SecondPageFragment();
                Y.B_2 manager = help.l();
                Y.a_2 transaction = new Y.a_2(manager);
                transaction.b = R.anim.page_enter;
                transaction.c = R.anim.page_exit;
                transaction.d = 0;
                transaction.e = 0;
                transaction.g(secondPageFragment);
                transaction.d(false);
                return;
            }
            case 3: {
                M_Help help = this.helpActivity;
                Context applicationContext = help.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                help.startActivity(intent);
                return;
            }
            default: {
                M_Help help = this.helpActivity;
                Context applicationContext = help.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                help.startActivity(intent);
                return;
            }
        }
    }
}
