/*
 * Supplies the first guide page by inflating guide_page_first.
 */
package app.splash.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsara.R;

/** First guide page (Load1 and M_Help). */
public class FirstPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With false, the view is not added to container here; it is returned for the fragment to
        // attach.
        return inflater.inflate(R.layout.guide_page_first, container, false);
    }
}
