/*
 * Counts down seven seconds on the splash screen in one-second ticks and keeps the remaining whole
 * seconds in splash.startTime. When it ends, it asks the application's AppOpenAdManager to show an
 * app-open ad.
 */
package app.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.galsara.MyApplication;
import com.galsara.Splash;

import java.util.concurrent.TimeUnit;

import consent.AdHelperSingleton;

public final class SplashCountdownTimer extends CountDownTimer {
    public final Splash splash;
    public final TextView statusView;
    public SplashCountdownTimer(Splash splash, TextView statusView) {
        super(7000L, 1000L);
        this.splash = splash;
        this.statusView = statusView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // toSeconds truncates, so adding 1 rounds up: 6,400 ms left gives 6 + 1 = 7.
        splash.startTime = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1L;
        statusView.setText("This action may contain ads ... ");
    }

    @Override
    public void onFinish() {
        splash.startTime = 0L;
        statusView.setText("Done.");
        MyApplication application = (MyApplication) splash.getApplication();
        // This AdHelperSingleton is passed as the OnShowAdCompleteListener, so it is called when
        // the ad finishes, fails or was not ready.
        AdHelperSingleton l_adHelper = new AdHelperSingleton(SplashCountdownTimer.this, 24);
        application.adManager.showAdIfAvailable(splash, l_adHelper);
    }
}
