/*
 * One listener class serves two buttons of the Wi-Fi scanner screen, told apart by the action
 * number given when it is created.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galsara.M_ScannerOtherWifi;
import com.galsara.MainActivity;

/**
 * Action 0 returns to the main screen through an ad. Every other action starts a new scan.
 */
public final class WifiScanClickListener implements View.OnClickListener {
    public final int action;
    public final M_ScannerOtherWifi scanner;

    public WifiScanClickListener(M_ScannerOtherWifi scanner, int action) {
        this.action = action;
        this.scanner = scanner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        M_ScannerOtherWifi scannerActivity = this.scanner;
        switch (this.action) {
            case 0: {
                Context applicationContext = scannerActivity.getApplicationContext();
                // The back intent is stored on the activity and then handed to showAdThenStart.
                // That starts it once the interstitial closes, or at once when no interstitial is
                // loaded.
                scannerActivity.backIntent = new Intent(applicationContext, MainActivity.class);
                AdManager.showAdThenStart(scannerActivity, scannerActivity.backIntent);
                return;
            }
            default: {
                scannerActivity.startScan();
                return;
            }
        }
    }
}
