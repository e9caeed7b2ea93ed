/*
 * Each menu button gets its own listener holding an action number, and a click turns that number
 * into one Intent launched from MainActivity. Tool screens open by explicit class from the
 * application context. The store page and the privacy page open through ACTION_VIEW, and sharing
 * goes through a chooser. Action 11 is handed to MainActivity.launchUsageStatsScreen instead of
 * being started here.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galsara.M_Help;
import com.galsara.M_InternetMonitor;
import com.galsara.M_PingCmd;
import com.galsara.M_ScannerOtherWifi;
import com.galsara.M_Whoisconnect;
import com.galsara.M_WifiAnalyzer;
import com.galsara.MainActivity;
import com.galsara.MainBuyProduct;
import com.galsara.MainQRCodeScanner;
import com.galsara.R;
import com.galsara.update15012024.MainDataUsage;

/**
 * Main menu entries. 0 privacy policy page, 1 help, 2 and 12 share the app, 3 rate the app,
 * 4 remove-ads purchase, 5-10 the tools, 11 data usage (only with usage access).
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MenuClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MainActivity main = this.activity;
        // The package name serves as the store id in both the market link and the shared web link.
        String storeId = main.getPackageName();
        switch (this.action) {
            case 0:
                main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.privacy_policy_url))));
                return;
            case 1:
                main.startActivity(new Intent(main.getApplicationContext(), M_Help.class));
                return;
            case 3:
                // The market: scheme opens this package's page in the store app rather than in a
                // browser.
                main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + storeId)));
                return;
            case 4:
                main.startActivity(new Intent(main.getApplicationContext(), MainBuyProduct.class));
                return;
            case 5:
                main.startActivity(new Intent(main.getApplicationContext(), M_InternetMonitor.class));
                return;
            case 6:
                main.startActivity(new Intent(main.getApplicationContext(), M_PingCmd.class));
                return;
            case 7:
                main.startActivity(new Intent(main.getApplicationContext(), M_Whoisconnect.class));
                return;
            case 8:
                main.startActivity(new Intent(main.getApplicationContext(), MainQRCodeScanner.class));
                return;
            case 9:
                main.startActivity(new Intent(main.getApplicationContext(), M_ScannerOtherWifi.class));
                return;
            case 10:
                main.startActivity(new Intent(main.getApplicationContext(), M_WifiAnalyzer.class));
                return;
            case 11:
                // The intent goes to launchUsageStatsScreen rather than startActivity, so
                // MainActivity does the start.
                main.launchUsageStatsScreen(new Intent(main.getApplicationContext(), MainDataUsage.class));
                return;
            case 2:
            case 12:
            // The default branch also catches any action number not listed above, so an unknown
            // number shares the app instead of doing nothing.
            default: {
                // Shares a text with the app's store link.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, main.getString(R.string.share_text)
                        + " https://play.google.com/store/apps/details?id=" + storeId);
                // createChooser asks the user to pick a target each time, even when an app is set
                // as the default for ACTION_SEND.
                main.startActivity(Intent.createChooser(send, main.getString(R.string.share_title)));
            }
        }
    }
}
