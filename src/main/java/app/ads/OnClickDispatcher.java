package app.ads;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.galsara.M_ScannerOtherWifi;

/**
 * Connect button of the Wi-Fi dialog: closes the dialog and connects to entry with the typed
 * password through WifiTask mode 0, which shows its own progress dialog and refreshes the list.
 */
public final class OnClickDispatcher implements View.OnClickListener {
    public final M_ScannerOtherWifi scanner;
    public final AlertDialog dialog;
    public final EditText passwordField;
    public final WifiEntry entry;

    public OnClickDispatcher(M_ScannerOtherWifi scanner, AlertDialog dialog, EditText passwordField, WifiEntry entry) {
        this.scanner = scanner;
        this.dialog = dialog;
        this.passwordField = passwordField;
        this.entry = entry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        new WifiTask(this.scanner, 0).execute(this.entry, this.passwordField.getText().toString());
    }
}
