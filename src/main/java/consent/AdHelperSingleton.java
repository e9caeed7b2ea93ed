package consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galsara.MainActivity_Result;
import com.galsara.MainQRCodeScanner;
import com.galsara.Splash;
import com.galsara.SplashNew.Load1;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import app.ads.OnShowAdCompleteListener;
import app.ads.SplashCountdownTimer;
import listeners.ConsentCallback;

/**
 * Built from a Context it is the consent manager (one shared instance). Built from the scanner
 * (23) it takes the barcode results; built from the splash timer (24) it continues after the
 * app-open ad.
 */
public final class AdHelperSingleton implements OnShowAdCompleteListener, BarcodeCallback {
    public static AdHelperSingleton instance;
    public Object consentInformation;
    public final Object host;
    public final int mode;

    public AdHelperSingleton(Context context) {
        this.host = context;
        this.mode = 0;
        this.consentInformation = new ConsentStatus(context);
    }

    public AdHelperSingleton(MainQRCodeScanner scanner, int mode) {
        this.host = scanner;
        this.mode = mode;
    }

    public AdHelperSingleton(SplashCountdownTimer timer, int mode) {
        this.host = timer;
        this.mode = mode;
    }

    /** Updates the consent information; callback runs on the main thread when that is over. */
    public final void requestConsent(Activity activity, ConsentCallback callback) {
        ((ConsentStatus) consentInformation).requestConsentInfoUpdate(activity, callback);
    }

    // 24: the splash ad is over, the guide comes next.
    @Override
    public final void onShowAdComplete() {
        Splash splash = ((SplashCountdownTimer) host).splash;
        splash.pendingIntent = new Intent(splash.getApplicationContext(), Load1.class);
        splash.startActivity(splash.pendingIntent);
    }

    // 23: a scanned code opens the result screen with its text.
    @Override
    public final void barcodeResult(BarcodeResult result) {
        MainQRCodeScanner scanner = (MainQRCodeScanner) host;
        Intent intent = new Intent(scanner.getApplicationContext(), MainActivity_Result.class);
        intent.putExtra("_result", result.getText());
        scanner.startActivity(intent);
    }
}
