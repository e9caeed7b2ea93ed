/*
 * Runs splash start-up work chosen by mode. Mode 0 hands consent setup to the ConsentManager
 * singleton with a new ConsentInfo, then queues mode 1 on the UI thread. Mode 1 begins the
 * app-open ad load.
 */
package app.ads;

import com.galsara.MyApplication;
import com.galsara.Splash;

import listeners.ConsentInfo;

import adclient.ConsentManager;

/**
 * Splash work: mode 0 initializes the ads SDK and then posts mode 1, which loads the app-open ad.
 */
public final class SplashTask implements Runnable {

    public final int mode;
    public final Splash splash;

    public SplashTask(Splash splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ConsentInfo consentInfo = new ConsentInfo();
                ConsentManager consentManager = ConsentManager.getInstance();
                consentManager.initialize(splash, consentInfo);
                // Mode 1 is posted with runOnUiThread because loadAd checks that it runs on the
                // main thread.
                splash.runOnUiThread(new SplashTask(splash, 1));
                return;
            } default: {
                MyApplication application = (MyApplication) splash.getApplication();
                AppOpenAdManager appManager = application.adManager;
                appManager.loadAd(splash);
            }
        }
    }
}
