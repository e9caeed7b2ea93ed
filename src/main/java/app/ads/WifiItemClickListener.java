/*
 * Opens a password dialog for the Wi-Fi network tapped in M_ScannerOtherWifi's list. The tapped
 * position indexes scanner.wifiList and the dialog is inflated from wifi_dialog. Its connect
 * button hands the dialog, the password field and the entry to OnClickDispatcher, and its back
 * button gets ActionClickListener action 4. PasswordToggleListener on the checkbox shows or masks
 * the password.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galsara.M_ScannerOtherWifi;
import com.galsara.R;

import common.ActionClickListener;

public final class WifiItemClickListener implements AdapterView.OnItemClickListener {
    public final M_ScannerOtherWifi scanner;
    public final int skipPosition;

    public WifiItemClickListener(M_ScannerOtherWifi scanner, int skipPosition) {
        this.scanner = scanner;
        this.skipPosition = skipPosition;
    }

    // Opens the connect dialog for the tapped network.
    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Tapping the row at skipPosition does nothing. Every other position must be a valid index
        // into wifiList, with list rows and wifiList indices lined up.
        if (position != this.skipPosition) {
            M_ScannerOtherWifi scannerActivity = this.scanner;
            WifiEntry entry = (WifiEntry) scannerActivity.wifiList.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(scannerActivity);
            View dialogView = ((LayoutInflater) scannerActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wifi_dialog, null);
            builder.setView(dialogView);
            builder.create();
            AlertDialog dialog = builder.show();
            // A ColorDrawable of 0 is fully transparent, so the layout's own background shows
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Not cancelable, so the back key and taps outside do not close it, and the dialog's
            // own buttons are the way out.
            dialog.setCancelable(false);
            TextView textView = dialogView.findViewById(R.id.tv_wifi_ssid);
            EditText editText = dialogView.findViewById(R.id.et_wifi_password);
            ((CheckBox) dialogView.findViewById(R.id.cb_show_password)).setOnCheckedChangeListener(new PasswordToggleListener(editText));
            // Joining with "" turns a null ssid into the text "null" instead of throwing.
            textView.setText("" + entry.ssid);
            dialogView.findViewById(R.id.btn_connect_wifi).setOnClickListener(new OnClickDispatcher(scannerActivity, dialog, editText, entry));
            dialogView.findViewById(R.id.btn_back_wifi).setOnClickListener(new ActionClickListener(dialog, 4));
        }
    }
}
