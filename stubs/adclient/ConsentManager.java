/*
 * Stand-in for the ad SDK's entry point (MobileAds). No ad server: initialize(...) marks the SDK
 * ready and tells the listener on the main thread.
 */
package adclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ConsentManager implements Runnable {
    private static final ConsentManager INSTANCE = new ConsentManager();
    public volatile boolean initialized;
    private final ArrayList<OnInitializationCompleteListener> pending = new ArrayList<>();

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    public final void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        synchronized (pending) {
            pending.add(listener);
        }
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public final void run() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (pending) {
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
