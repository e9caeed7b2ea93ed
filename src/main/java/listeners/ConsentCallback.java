package listeners;

import com.galsara.Splash;

import app.ads.SplashTask;

import consent.ConsentStatus;

/**
 * Runs when consent gathering is over (code 3: the splash). SplashTask starts only if consent
 * allows ads, and only once: Splash.onCreate may have started it already (adShown).
 */
public final class ConsentCallback implements Runnable {
    public final Splash splash;
    public final int mode;

    public ConsentCallback(Splash splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (((ConsentStatus) splash.adManagerInstance.consentInformation).canRequestAds() && !splash.adShown.getAndSet(true)) {
            new Thread(new SplashTask(splash, 0)).start();
        }
    }
}
