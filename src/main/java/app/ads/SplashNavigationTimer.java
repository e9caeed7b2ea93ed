/*
 * Waits four seconds on the splash screen, then starts MainActivity and keeps the intent in
 * splash.pendingIntent.
 */
package app.ads;

import android.content.Intent;
import android.os.CountDownTimer;

import com.galsara.MainActivity;
import com.galsara.Splash;

public final class SplashNavigationTimer extends CountDownTimer {
    public final Splash splash;
    public SplashNavigationTimer(Splash splash) {
        // The interval equals the duration, so only onFinish does any work.
        super(4000L, 4000L);
        this.splash = splash;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        splash.pendingIntent = new Intent(splash.getApplicationContext(), MainActivity.class);
        splash.startActivity(splash.pendingIntent);
    }
}
