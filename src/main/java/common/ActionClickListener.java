package common;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.ActionRunner;
import app.ads.IpInfoTask;

import com.galsara.MainActivity;
import com.galsara.SplashNew.MainWellcomeBack;
import com.galsara.update15012024.Alowpermission;
import com.galsara.update15012024.Alowpermission_access;

/**
 * One click listener for several screens; action picks the branch and host must be of the type
 * that branch casts to. The back actions 5, 6 and 11 to 16 do what the screen's system back does.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object host;
    public final int action;

    public ActionClickListener(Object host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 2: {
                // Opens a map at the lat and lon that IpInfoTask read, results 5 and 6.
                IpInfoTask task = (IpInfoTask) this.host;
                Uri location = Uri.parse("geo:" + task.results.get(5) + "," + task.results.get(6));
                task.monitor.startActivity(new Intent(Intent.ACTION_VIEW, location));
                return;
            }
            case 4:
                ((AlertDialog) this.host).dismiss();
                return;
            case 9: {
                MainWellcomeBack welcome = (MainWellcomeBack) this.host;
                welcome.startActivity(new Intent(welcome.getApplicationContext(), MainActivity.class));
                return;
            }
            case 10: {
                Alowpermission permission = (Alowpermission) this.host;
                permission.startActivity(new Intent(permission.getApplicationContext(), Alowpermission_access.class));
                return;
            }
            default: {
                // Back actions, by the ActionRunner case of the same screen.
                int backAction;
                switch (this.action) {
                    case 11: backAction = 18; break;
                    case 12: backAction = 19; break;
                    case 13: backAction = 20; break;
                    case 14: backAction = 21; break;
                    case 15: backAction = 23; break;
                    case 16: backAction = 24; break;
                    default: backAction = this.action;
                }
                new ActionRunner((g.h) this.host, backAction).run();
            }
        }
    }
}
