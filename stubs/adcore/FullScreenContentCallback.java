/* Stand-in for the ad SDK's FullScreenContentCallback: what a shown full-screen ad reports. */
package adcore;

import com.google.android.gms.internal.ads.Tb;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(Tb adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
