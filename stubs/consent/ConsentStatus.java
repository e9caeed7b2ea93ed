/*
 * Stand-in for the consent SDK's ConsentInformation. There is no consent server: an update finds
 * consent obtained (as the SDK reports where no form is required), so canRequestAds() is true once
 * requestConsentInfoUpdate has run, and stays false before.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentStatus {
    public final Context context;
    public volatile boolean obtained;

    public ConsentStatus(Context context) {
        this.context = context;
    }

    public final boolean canRequestAds() {
        return obtained;
    }

    /** Updates the consent state, then runs onDone on the main thread. */
    public final void requestConsentInfoUpdate(Activity activity, Runnable onDone) {
        obtained = true;
        new Handler(Looper.getMainLooper()).post(onDone);
    }
}
