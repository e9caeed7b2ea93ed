package app.axis;

import app.ads.OnShowAdCompleteListener;

import java.util.Locale;

/**
 * Code 11: the listener MyApplication hands the app-open ad; nothing is left to do once it is over.
 * Codes 12 (usage line chart), 13 (monthly bars) and 14 (yearly bars): the left axis, whose values
 * are megabytes (b1_2.toMegabytes), labelled like "12.5 MB", or "1.2 GB" from 1024 MB on.
 */
public final class PeriodLabelFormatter extends W0.d_2 implements OnShowAdCompleteListener {
    public final int type;

    public PeriodLabelFormatter(int type) {
        this.type = type;
    }

    public static String megabytes(float value) {
        if (Math.abs(value) >= 1024f) {
            return String.format(Locale.US, "%.1f GB", value / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", value);
    }

    @Override
    public final String getFormattedValue(float value) {
        return megabytes(value);
    }

    @Override
    public final void onShowAdComplete() {
    }
}
