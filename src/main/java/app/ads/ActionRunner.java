/*
 * Turns a stored action number into one back-navigation step for the screen that owns it. A
 * constructor records the target object and the number. run() switches on the number and casts
 * target to the screen class that case expects. It then does one of four things: starts the next
 * activity itself, passes the intent to AdManager.showAdThenStart, ends the task and the process,
 * or, in the default case, calls into the stored manager. Most cases lead to MainActivity, while
 * the usage screens go to another usage screen, choosing it by a type field or passing the type
 * and date range on.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.galsara.ExitApp;
import com.galsara.M_Help;
import com.galsara.M_InternetMonitor;
import com.galsara.M_PingCmd;
import com.galsara.M_ScannerOtherWifi;
import com.galsara.M_Whoisconnect;
import com.galsara.M_WifiAnalyzer;
import com.galsara.MainActivity;
import com.galsara.MainActivity_Result;
import com.galsara.MainBuyProduct;
import com.galsara.MainQRCodeScanner;
import com.galsara.Splash;
import com.galsara.SplashNew.Load1;
import com.galsara.SplashNew.MainWellcomeBack;
import com.galsara.update15012024.Alowpermission;
import com.galsara.update15012024.Alowpermission_access;
import com.galsara.update15012024.Customdate_select;
import com.galsara.update15012024.L_AppUsageByday;
import com.galsara.update15012024.MainDataUsage;
import com.galsara.update15012024.N_AppDataUsageByDate;
import com.galsara.update15012024.SortbyDay;
import com.galsara.update15012024.SortbyMonth;
import com.galsara.update15012024.Sortby_AppUsageByTime;
import com.galsara.update15012024.Sortby_ListApplication;
import com.galsara.update15012024.Sortby_Weekly;
import com.galsara.update15012024.Sortby_Year;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionRunner {
    /**
     * Selects the case in run(). Values 0 to 24 each belong to one screen class, and any other
     * value reaches the default case, such as the 25 stored by the manager constructor.
     */
    public int actionId;
    public kotlin.jvm.functions.Function0 listener;
    public final CopyOnWriteArrayList listenerList = new CopyOnWriteArrayList();
    /**
     * The object the action works on. run() casts it without a check, so the target and actionId
     * must be paired correctly at construction or the cast throws ClassCastException.
     */
    public Object target;
    public boolean useMainThread;

    /**
     * Stores the manager with actionId 25, a value no case lists, so run() always takes the
     * default branch for this instance; useMainThread stays false.
     */
    public ActionRunner(Y.B_2 manager) {
        this.useMainThread = false;
        this.actionId = 25;
        this.target = manager;
    }

    // Performs the back action of the screen selected by actionId.
    public final void run() {
        // Every case reaches target only through its own cast and ends in return, so no case falls
        // through into the next.
        switch (this.actionId) {
            case 0: {
                // finishAffinity closes this activity and the ones below it in the same task, then
                // System.exit(0) ends the process; the return after it is not reached in practice.
                ExitApp exitApp = (ExitApp) this.target;
                exitApp.finishAffinity();
                System.exit(0);
                return;
            }
            case 1: {
                M_Help help = (M_Help) this.target;
                Context applicationContext = help.getApplicationContext();
                // Starts the main screen straight away with no AdManager call, unlike cases 2 to
                // 6.
                Intent intent = new Intent(applicationContext, MainActivity.class);
                help.startActivity(intent);
                return;
            }
            case 2: {
                M_InternetMonitor internetMonitor = (M_InternetMonitor) this.target;
                Context applicationContext = internetMonitor.getApplicationContext();
                // The intent is kept in the screen's backIntent field as well as passed on; cases
                // 5 and 6 build a fresh intent and do not store it.
                internetMonitor.backIntent = new Intent(applicationContext, MainActivity.class);
                AdManager.showAdThenStart(internetMonitor, internetMonitor.backIntent);
                return;
            }
            case 3: {
                M_PingCmd pingCmd = (M_PingCmd) this.target;
                // The ping is stopped first, before any intent is built or the ad call is made.
                pingCmd.stopPing();
                Context applicationContext = pingCmd.getApplicationContext();
                pingCmd.backIntent = new Intent(applicationContext, MainActivity.class);
                AdManager.showAdThenStart(pingCmd, pingCmd.backIntent);
                return;
            }
            case 4: {
                M_ScannerOtherWifi scannerOtherWifi = (M_ScannerOtherWifi) this.target;
                Context applicationContext = scannerOtherWifi.getApplicationContext();
                scannerOtherWifi.backIntent = new Intent(applicationContext, MainActivity.class);
                AdManager.showAdThenStart(scannerOtherWifi, scannerOtherWifi.backIntent);
                return;
            }
            case 5: {
                int defaultIndex = M_Whoisconnect.DEFAULT_INDEX;
                M_Whoisconnect whoisconnect = (M_Whoisconnect) this.target;
                Context applicationContext = whoisconnect.getApplicationContext();
                AdManager.showAdThenStart(whoisconnect, new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 6: {
                M_WifiAnalyzer wifiAnalyzer = (M_WifiAnalyzer) this.target;
                Context applicationContext = wifiAnalyzer.getApplicationContext();
                AdManager.showAdThenStart(wifiAnalyzer, new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) this.target;
                Context applicationContext = mainActivity.getApplicationContext();
                // From the main screen, back opens the exit screen instead of closing; an ExitApp
                // target is the one case 0 handles by ending the task and process.
                Intent intent = new Intent(applicationContext, ExitApp.class);
                mainActivity.startActivity(intent);
                return;
            }
            case 8: {
                MainActivity_Result mainActivityResult = (MainActivity_Result) this.target;
                Context applicationContext = mainActivityResult.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                mainActivityResult.startActivity(intent);
                return;
            }
            case 9: {
                MainBuyProduct mainBuyProduct = (MainBuyProduct) this.target;
                Context applicationContext = mainBuyProduct.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                mainBuyProduct.startActivity(intent);
                return;
            }
            case 10: {
                MainQRCodeScanner qrCodeScanner = (MainQRCodeScanner) this.target;
                try {
                    // The scanner view is only touched while flashlightOn is set. Any exception
                    // from it is swallowed, so the main screen still opens.
                    if (qrCodeScanner.flashlightOn) {
                        qrCodeScanner.barcodeScannerView.b();
                    }
                } catch (Exception ignored) {
                }
                Context applicationContext = qrCodeScanner.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                qrCodeScanner.startActivity(intent);
                return;
            }
            case 11: {
                Splash splash = (Splash) this.target;
                // Like case 0, the first splash screen ends the task and the process instead of
                // navigating.
                splash.finishAffinity();
                System.exit(0);
                return;
            }
            case 12: {
                Load1 load1 = (Load1) this.target;
                // Same exit path as cases 0 and 11, here for the Load1 screen.
                load1.finishAffinity();
                System.exit(0);
                return;
            }
            case 13: {
                MainWellcomeBack mainWellcomeBack = (MainWellcomeBack) this.target;
                Context applicationContext = mainWellcomeBack.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                mainWellcomeBack.startActivity(intent);
                return;
            }
            case 14: {
                Alowpermission alowpermission = (Alowpermission) this.target;
                Context applicationContext = alowpermission.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                alowpermission.startActivity(intent);
                return;
            }
            case 15: {
                Alowpermission_access alowpermissionAccess = (Alowpermission_access) this.target;
                Context applicationContext = alowpermissionAccess.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                alowpermissionAccess.startActivity(intent);
                return;
            }
            case 16: {
                L_AppUsageByday appUsageByDay = (L_AppUsageByday) this.target;
                // typeFilter picks the destination: 0 goes to the main screen and 1 to SortbyDay.
                // Any other value, for example 2, returns without starting anything, so the screen
                // stays open.
                int type = appUsageByDay.typeFilter;
                if (type == 0) {
                    Context applicationContext = appUsageByDay.getApplicationContext();
                    Intent intent = new Intent(applicationContext, MainActivity.class);
                    appUsageByDay.startActivity(intent);
                    return;
                }
                if (type == 1) {
                    Context applicationContext = appUsageByDay.getApplicationContext();
                    Intent intent = new Intent(applicationContext, SortbyDay.class);
                    appUsageByDay.startActivity(intent);
                    return;
                }
                return;
            }
            case 17: {
                MainDataUsage mainDataUsage = (MainDataUsage) this.target;
                Context applicationContext = mainDataUsage.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                mainDataUsage.startActivity(intent);
                return;
            }
            case 18: {
                N_AppDataUsageByDate appDataUsageByDate = (N_AppDataUsageByDate) this.target;
                Context applicationContext = appDataUsageByDate.getApplicationContext();
                Intent intent = new Intent(applicationContext, L_AppUsageByday.class);
                // The usage type and the start and end millis of the date range go to
                // L_AppUsageByday under the keys TYPE, l_datestart and l_dateend; the receiving
                // screen must read the same keys.
                intent.putExtra("TYPE", appDataUsageByDate.usageType);
                intent.putExtra("l_datestart", appDataUsageByDate.startDateMillis);
                intent.putExtra("l_dateend", appDataUsageByDate.endDateMillis);
                AdManager.showAdThenStart(appDataUsageByDate, intent);
                return;
            }
            case 19: {
                // Cases 19, 20 and 23 all send the sort screen back to the main screen through the
                // ad path.
                SortbyDay sortbyDay = (SortbyDay) this.target;
                Context applicationContext = sortbyDay.getApplicationContext();
                AdManager.showAdThenStart(sortbyDay, new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 20: {
                SortbyMonth sortbyMonth = (SortbyMonth) this.target;
                Context applicationContext = sortbyMonth.getApplicationContext();
                AdManager.showAdThenStart(sortbyMonth, new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 21: {
                Sortby_AppUsageByTime appUsageByTime = (Sortby_AppUsageByTime) this.target;
                Context applicationContext = appUsageByTime.getApplicationContext();
                Intent intent = new Intent(applicationContext, Sortby_ListApplication.class);
                // Uses the same three keys as case 18, filled from this screen's type, dateStart
                // and dateEnd, but the destination is the application list screen.
                intent.putExtra("TYPE", appUsageByTime.type);
                intent.putExtra("l_datestart", appUsageByTime.dateStart);
                intent.putExtra("l_dateend", appUsageByTime.dateEnd);
                AdManager.showAdThenStart(appUsageByTime, intent);
                return;
            }
            case 22: {
                Sortby_ListApplication listApplication = (Sortby_ListApplication) this.target;
                // type picks which sort screen to go back to: 0 month, 1 weekly, 2 year, 3 custom
                // date selection. For example, type 2 starts Sortby_Year. Any other value leaves
                // without navigating.
                int type = listApplication.type;
                if (type == 0) {
                    Context applicationContext = listApplication.getApplicationContext();
                    Intent intent = new Intent(applicationContext, SortbyMonth.class);
                    listApplication.startActivity(intent);
                    return;
                }
                if (type == 1) {
                    Context applicationContext = listApplication.getApplicationContext();
                    Intent intent = new Intent(applicationContext, Sortby_Weekly.class);
                    listApplication.startActivity(intent);
                    return;
                } else if (type == 2) {
                    Context applicationContext = listApplication.getApplicationContext();
                    Intent intent = new Intent(applicationContext, Sortby_Year.class);
                    listApplication.startActivity(intent);
                    return;
                } else {
                    if (type == 3) {
                        Context applicationContext = listApplication.getApplicationContext();
                        Intent intent = new Intent(applicationContext, Customdate_select.class);
                        listApplication.startActivity(intent);
                        return;
                    }
                    return;
                }
            }
            case 23: {
                Sortby_Weekly sortbyWeekly = (Sortby_Weekly) this.target;
                Context applicationContext = sortbyWeekly.getApplicationContext();
                AdManager.showAdThenStart(sortbyWeekly, new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 24: {
                Sortby_Year sortbyYear = (Sortby_Year) this.target;
                Context applicationContext = sortbyYear.getApplicationContext();
                Intent intent = new Intent(applicationContext, MainActivity.class);
                // Unlike the month, day and weekly sort screens, the year screen starts the main
                // screen directly with no AdManager call.
                sortbyYear.startActivity(intent);
                return;
            }
            default: {
                // Reached by the 25 that the manager constructor stores and by any id outside 0 to
                // 24. After u(true), the flag read from h_2.a chooses between calling G() and
                // g.c().
                Y.B_2 manager = (Y.B_2) this.target;
                manager.u(true);
                if (manager.h_2.a) {
                    manager.G();
                } else {
                    manager.g.c();
                }
                return;
            }
        }
    }

    /**
     * The caller's id picks the case in run(), and the activity passed in must be the exact screen
     * class that case casts to; useMainThread is set true.
     */
    public ActionRunner(g.h activity, int actionId) {
        this.useMainThread = true;
        this.actionId = actionId;
        this.target = activity;
    }

    /**
     * Sets only the flag; actionId and target keep their defaults of 0 and null until they are
     * assigned.
     */
    public ActionRunner(boolean useMainThread) {
        this.useMainThread = useMainThread;
    }
}
