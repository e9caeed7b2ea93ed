/* Stand-in for the ad SDK's queued app-open load: run() starts the load on the executor's thread. */
package adload;

import android.content.Context;

import adcore.AdRequestConfig;

import com.google.android.gms.internal.ads.b_2;

public final class AdLoadOptions implements Runnable {
    public final Context context;
    public final AdRequestConfig requestConfig;
    public final AppOpenAdCallbackBase callback;

    public AdLoadOptions(Context context, AdRequestConfig requestConfig, AppOpenAdCallbackBase callback) {
        this.context = context;
        this.requestConfig = requestConfig;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new b_2(context, null, requestConfig.request, 3, callback).a();
    }
}
