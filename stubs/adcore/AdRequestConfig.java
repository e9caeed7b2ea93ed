/* Stand-in for the ad SDK's AdRequest: request is the built request that loaders take. */
package adcore;

import adparams.AdRequestParams;

public final class AdRequestConfig {
    public final AdRequestParams request;

    public AdRequestConfig(AdRequestParams params) {
        this.request = params;
    }
}
