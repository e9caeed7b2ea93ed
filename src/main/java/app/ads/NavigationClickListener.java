/*
 * On click, moves from MainActivity_Result to another screen. Mode 0 opens MainQRCodeScanner and
 * every other mode value opens MainActivity.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.galsara.MainActivity;
import com.galsara.MainActivity_Result;
import com.galsara.MainQRCodeScanner;

public final class NavigationClickListener implements View.OnClickListener{
    public final MainActivity_Result activity;
    public final int mode;
    public NavigationClickListener(MainActivity_Result activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(mode) {
            case 0:
                activity.startActivity(new Intent(activity.getApplicationContext(), MainQRCodeScanner.class));
                return;
            // Each click starts a new activity, and the current activity is not finished here.
            default: activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        }
    }
}
