package listeners;

import android.util.Log;

import adclient.OnInitializationCompleteListener;

/**
 * Told when the ad SDK has started. Nothing waits for it: the ads are loaded by their callers.
 */
public final class ConsentInfo implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
        Log.d("ConsentInfo", "Ad SDK initialized.");
    }
}
