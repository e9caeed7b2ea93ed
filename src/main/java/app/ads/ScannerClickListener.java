/*
 * Handles the scanner screen's buttons by mode. Mode 0 goes to MainActivity, mode 1 opens the
 * picker on external image media, and any other mode toggles the torch and its icon.
 * MainQRCodeScanner's flashlightOn flag carries the torch state between clicks. Both navigation
 * modes first call barcodeScannerView.b() when that flag is set.
 */
package app.ads;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.galsara.MainActivity;
import com.galsara.MainQRCodeScanner;
import com.galsara.R;

public final class ScannerClickListener implements View.OnClickListener{
    public final int mode;
    public final MainQRCodeScanner scanner;
    public ScannerClickListener(MainQRCodeScanner scanner, int mode) {
        this.mode = mode;
        this.scanner = scanner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Any exception from that call is swallowed, so navigation still happens and
                // flashlightOn is left unchanged.
                try {
                    if (scanner.flashlightOn) {
                        scanner.barcodeScannerView.b();
                    }
                } catch (Exception e) {
                }
                scanner.startActivity(new Intent(scanner.getApplicationContext(), MainActivity.class));
                return;
            case 1:
                try {
                    if (scanner.flashlightOn) {
                        scanner.barcodeScannerView.b();
                    }
                } catch (Exception e) {
                }
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picked image comes back through the activity's result callback under request
                // code 101.
                scanner.startActivityForResult(photoPickerIntent, 101);
                return;
            default:
                if (scanner.flashlightOn) {
                    scanner.barcodeScannerView.b();
                    scanner.galleryImage.setImageDrawable(scanner.getResources().getDrawable(R.drawable.flash_off));
                } else {
                    scanner.barcodeScannerView.o.setTorch(true);
                    scanner.galleryImage.setImageDrawable(scanner.getResources().getDrawable(R.drawable.flash_on));
                }
                // The flag flips after either branch, so clicks alternate; the icon shows flash_on
                // while the flag is true.
                scanner.flashlightOn = !scanner.flashlightOn;
        }
    }
}
