package app.axis;

import java.util.List;

/**
 * Axis formatter that labels index n with the n-th text of a list, and anything outside the list
 * with an empty label.
 */
public final class LabelFormatter extends W0.d_2 {
    public final List<String> labels;

    public LabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public final String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
