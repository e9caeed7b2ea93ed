package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Mode 7: preferences and editor of the app's preference file. Mode 6: the barcode view's
 * callback, handing each result on to the given callback (the scanner's AdHelperSingleton).
 */
public final class PrefsHelper implements BarcodeCallback {
    public final int mode;
    public Object preferences;
    public Object editor;
    public DecoratedBarcodeView view;
    public BarcodeCallback callback;

    public PrefsHelper(Context context, int mode) {
        this.mode = mode;
        preferences = context.getSharedPreferences("Router Admin and WiFi Analyzer", Context.MODE_PRIVATE);
        editor = ((SharedPreferences) preferences).edit();
    }

    public PrefsHelper(DecoratedBarcodeView view, BarcodeCallback callback, int mode, boolean unused) {
        this.mode = mode;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        callback.barcodeResult(result);
    }
}
