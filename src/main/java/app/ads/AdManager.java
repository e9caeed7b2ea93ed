package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.galsara.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Tb;
import com.google.android.gms.internal.ads.W5;
import com.google.android.gms.internal.ads.b_2;

import adclient.ConsentManager;
import adcore.AdRequestConfig;
import adcore.AdView;
import adcore.FullScreenContentCallback;
import adload.AppOpenAdCallbackBase;
import adparams.AdRequestParams;
import listeners.ConsentInfo;

/**
 * The screens' ads: the SDK start, a native ad in the screen's TemplateView, a banner in
 * banner_container, and one interstitial that showAdThenStart shows before the next screen.
 */
public final class AdManager {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    // The loaded interstitial; showAdThenStart takes it, so each one shows once.
    public static W5 interstitialAd;

    public static void initSdk(Activity activity) {
        ConsentManager.getInstance().initialize(activity, new ConsentInfo());
    }

    public static void loadNativeAd(Activity activity) {
        // The screens name their template adContainer, my_template or native_ad.
        int[] ids = {R.id.adContainer, R.id.my_template, R.id.native_ad};
        for (int id : ids) {
            View view = activity.findViewById(id);
            if (view instanceof TemplateView) {
                new b_2(activity, AD_UNIT_ID, new AdRequestConfig(new AdRequestParams(29)).request, 3, new AdLoadCallback((TemplateView) view)).a();
                return;
            }
        }
    }

    public static void loadInterstitial(Activity activity) {
        new b_2(activity, AD_UNIT_ID, new AdRequestConfig(new AdRequestParams(29)).request, 3, new AdLoadCallback(null)).a();
    }

    public static void loadBanner(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.banner_container);
        AdView banner = new AdView(activity);
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdRequestConfig(new AdRequestParams(29)));
    }

    /** Shows the loaded interstitial and starts intent once it closes; with none, starts it at once. */
    public static void showAdThenStart(Activity activity, Intent intent) {
        W5 ad = interstitialAd;
        if (ad == null) {
            activity.startActivity(intent);
            return;
        }
        interstitialAd = null;
        ad.b.o = new ShowCallback(activity, intent);
        ad.b(activity);
    }

    /** A loaded native ad goes into its template; a loaded interstitial (no template) is kept. */
    public static final class AdLoadCallback extends AppOpenAdCallbackBase {
        public final TemplateView template;

        public AdLoadCallback(TemplateView template) {
            this.template = template;
        }

        @Override
        public final void onAdLoaded(Object ad) {
            if (template != null) {
                template.setNativeAd(ad);
            } else {
                interstitialAd = (W5) ad;
            }
        }
    }

    public static final class ShowCallback extends FullScreenContentCallback {
        public final Activity activity;
        public final Intent intent;

        public ShowCallback(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            activity.startActivity(intent);
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(Tb adError) {
            activity.startActivity(intent);
        }
    }
}
