/*
 * Handles a click in one of three ways chosen by mode. Mode 0 copies the view's text to the
 * clipboard. Mode 1 resets a Load1 host's selection and shows a FirstPageFragment. Any other mode
 * starts MainActivity when usage-stats access is granted, and otherwise opens the usage-access
 * settings screen. The host is cast to the activity class each mode expects, so a listener built
 * with a host of another class throws ClassCastException on click.
 */
package app.ads;

import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.splash.ui.FirstPageFragment;

import com.galsara.MainActivity;
import com.galsara.MainActivity_Result;
import com.galsara.SplashNew.Load1;
import com.galsara.update15012024.Alowpermission_access;

import g.h;

import Y.B_2;
import Y.a_2;

public final class ActionClickListener implements View.OnClickListener{
    public final int mode;
    public final h host;
    public final TextView textView;

    public ActionClickListener(h host, TextView textView, int mode) {
        this.mode = mode;
        this.host = host;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        TextView textView = this.textView;
        h act = this.host;
        switch(mode) {
            case 0:
                // The text is read at click time, so the copy holds whatever the view shows then.
                String data = textView.getText().toString();
                ClipboardManager clipboardManager = (ClipboardManager)((MainActivity_Result) act).getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("data", (CharSequence) data);
                ((ClipboardManager)clipboardManager).setPrimaryClip(clipData);
                Toast.makeText((Context)act, (CharSequence)"Data has been copied", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                ((Load1) act).selectedIndex = 0;
                Load1.updateColors((Load1) act);
                FirstPageFragment fragment = new FirstPageFragment();
                B_2 fragmentHost = ((Load1)act).l();
                a_2 change = new a_2(fragmentHost);
                change.g(fragment);
                change.d(false);
                textView.setText((CharSequence)"Next");
                return;
            default: {
                Context context = (Alowpermission_access) act;
                // Usage access is granted when the app-ops mode is MODE_ALLOWED (0)
                boolean hasAccess = false;
                try {
                    // Flags value 0 asks only for the basic ApplicationInfo, whose uid and package
                    // name identify this app to the app-ops check.
                    ApplicationInfo applicationInfo = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), 0);
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    if (appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid,
                            applicationInfo.packageName) == 0) {
                        ((Alowpermission_access) act).startActivity(new Intent(((Alowpermission_access) act).getApplicationContext(), MainActivity.class));
                        hasAccess = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    hasAccess = false;
                }

                // This branch runs when the op is not allowed or the own package lookup failed;
                // the label then changes to Continue.
                if (!hasAccess) {
                    act.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                    textView.setText((CharSequence)"Continue");
                }
            }
        }
    }
}
