/*
 * Handles the guide's clicks on Load1, switching it to its second page or leaving for
 * MainWellcomeBack.
 */
package app.splash.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galsara.R;
import com.galsara.SplashNew.Load1;
import com.galsara.SplashNew.MainWellcomeBack;

/**
 * Guide clicks: 0 is the second indicator, 1 the skip/next text. Both show the second page; the
 * next text on the second page opens MainWellcomeBack.
 */
public final class SplashClickListener implements View.OnClickListener {
    public final Load1 load1;
    public final int action;

    public SplashClickListener(Load1 load1, int action) {
        this.load1 = load1;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Only the next text (action 1) clicked while the second page is already shown leaves the
        // guide; action 0 on the second page shows that page again.
        if (action == 1 && load1.selectedIndex == 1) {
            load1.startActivity(new Intent(load1.getApplicationContext(), MainWellcomeBack.class));
            return;
        }
        // selectedIndex is set before updateColors, which reads it.
        load1.selectedIndex = 1;
        Load1.updateColors(load1);
        Y.a_2 transaction = new Y.a_2(load1.l());
        transaction.b = R.anim.page_enter;
        transaction.c = R.anim.page_exit;
        transaction.g(new SecondPageFragment());
        transaction.d(false);
        TextView nextText = load1.findViewById(R.id.nextBtnText1);
        // From now on the next text reads guide_start, and its next click takes the branch above.
        nextText.setText(R.string.guide_start);
    }
}
