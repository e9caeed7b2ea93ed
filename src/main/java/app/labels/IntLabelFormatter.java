package app.labels;

import app.axis.PeriodLabelFormatter;

/**
 * Code 11: the x-axis of the usage line chart, whose points are at indexes 0, 1, 2: whole indexes
 * as numbers, empty between them. Codes 12 (daily bars) and 13 (weekly bars): the left axis in
 * megabytes, as PeriodLabelFormatter writes them.
 */
public final class IntLabelFormatter extends W0.d_2 {
    public final int type;

    public IntLabelFormatter(int type) {
        this.type = type;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (this.type) {
            case 11:
                return value == Math.round(value) ? String.valueOf(Math.round(value)) : "";
            default:
                return PeriodLabelFormatter.megabytes(value);
        }
    }
}
