package com.galsara;

import receivers.ConnectivityReceiver;

import app.ads.AppUsageDayClickListener;
import app.ads.AdManager;
import app.ads.ActionRunner;
import app.ads.MenuClickListener;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import prefs.PrefsHelper;

import com.galsara.update15012024.Alowpermission;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.g1_2;

import g.h;

import java.util.Calendar;

/**
 * Home screen that wires each menu entry to a listener code and keeps a connectivity receiver
 * registered while it lives.
 */
public class MainActivity extends h {


    public PrefsHelper prefsHelper;
    public TextView txtTitle, txtSubtitle, txtLinkTitle, infoTxt;
    public boolean PermissionAvailable = false;
    public final String[] permission = new String[]
            {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION
            };

    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_started);

        g1_2.s(MainActivity.this, permission, 200);

        txtTitle = findViewById(R.id.id_txt_title);
        txtLinkTitle = findViewById(R.id.id_txt_linktitle);
        txtLinkTitle.setPaintFlags(txtLinkTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        infoTxt = findViewById(R.id.infoTxt);
        txtSubtitle = findViewById(R.id.id_txt_subtitle);

        findViewById(R.id.id_action_speedtest).setOnClickListener(new MenuClickListener(MainActivity.this, 5));
        findViewById(R.id.id_action_portscanner).setOnClickListener(new MenuClickListener(MainActivity.this, 6));
        findViewById(R.id.id_action_netscanner).setOnClickListener(new MenuClickListener(MainActivity.this, 7));
        findViewById(R.id.id_action_passwordrecovery).setOnClickListener(new MenuClickListener(MainActivity.this, 8));


        findViewById(R.id.id_action_wifichannels).setOnClickListener(new MenuClickListener(MainActivity.this, 9));
        findViewById(R.id.id_action_twoways).setOnClickListener(new MenuClickListener(MainActivity.this, 10));
        findViewById(R.id.id_action_wepcracker).setOnClickListener(new MenuClickListener(MainActivity.this, 11));

        Calendar cal = Calendar.getInstance();
        long begin = b1_2.startOfDay(cal.getTime());
        long end = b1_2.endOfDay(cal.getTime());

        findViewById(R.id.id_action_datavolume).setOnClickListener(new AppUsageDayClickListener(MainActivity.this, begin, end));
        findViewById(R.id.id_action_bottom_share).setOnClickListener(new MenuClickListener(MainActivity.this, 12));
        findViewById(R.id.imgPrivacy).setOnClickListener(new MenuClickListener(MainActivity.this, 0));
        findViewById(R.id.imgMenu).setOnClickListener(new MenuClickListener(MainActivity.this, 1));
        findViewById(R.id.imgShare).setOnClickListener(new MenuClickListener(MainActivity.this, 2));
        findViewById(R.id.imgFreq).setOnClickListener(new MenuClickListener(MainActivity.this, 3));


        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy, which throws IllegalArgumentException if
        // this registration did not happen.
        registerReceiver(connectivityReceiver, intentFilter);


        ImageView action_retroviewPager = findViewById(R.id.action_retroviewPager);
        action_retroviewPager.setOnClickListener(new MenuClickListener(this, 4));
        prefsHelper = new PrefsHelper(this, 7);


        // Unlike the other screens, only isRemoveAd2 is checked here and Premium is ignored. The
        // action_retroviewPager button shows exactly when ads are on.
        boolean isRemoveAd = ((SharedPreferences) prefsHelper.preferences).getBoolean("isRemoveAd2", false);

        if (!isRemoveAd) {
            AdManager.initSdk(this);
            AdManager.loadNativeAd(this);
            action_retroviewPager.setVisibility(View.VISIBLE);


        } else {

            action_retroviewPager.setVisibility(View.GONE);
            final TemplateView template = findViewById(R.id.adContainer);
            template.setVisibility(View.GONE);

        }
        // The system back press runs action code 7.
        h().a(MainActivity.this, new ActionRunner(this,7));
    }


    // Starts the given screen only when usage access is granted, otherwise the permission screen.
    public final void launchUsageStatsScreen(Intent intent) {
        // Exactly one of the two screens starts. Any mode other than 0 (MODE_ALLOWED) counts as
        // not granted, MODE_DEFAULT included.
        Intent intent2 = new Intent(this, Alowpermission.class);
        boolean hasUsageStatsPermission;
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
            if (appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName) == 0) {
                startActivity(intent);
                hasUsageStatsPermission = true;
            } else {
                hasUsageStatsPermission = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            hasUsageStatsPermission = false;
        }
        if (!hasUsageStatsPermission) {
            startActivity(intent2);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only API 30 (R) and above check all-files access. Below that this result does nothing.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //Android is 11 (R) or above
                if (!Environment.isExternalStorageManager()) {
                    //Manage External Storage permission not granted
                    Toast.makeText(this, "Allow permission !", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Must stay paired with registerReceiver in onCreate.
        unregisterReceiver(connectivityReceiver);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // Only grantResults[0], coarse location, decides. Camera and fine location results are
            // ignored. An empty result, as when the request is cancelled, counts as denied.
            PermissionAvailable = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }

        // For any other request code PermissionAvailable keeps its previous value, so the toast
        // can still show.
        if (!PermissionAvailable) {
            Toast.makeText(this, "Allow permission access!", Toast.LENGTH_SHORT).show();
        }
    }
}
