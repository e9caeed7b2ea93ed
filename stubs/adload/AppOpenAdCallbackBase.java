/* Stand-in for the ad SDK's ad load callback (AppOpenAd.AppOpenAdLoadCallback). */
package adload;

import adcore.AdLoadError;

public abstract class AppOpenAdCallbackBase {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
