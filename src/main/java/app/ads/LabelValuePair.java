/*
 * Holds a label and its value, both set once at construction.
 */
package app.ads;

public final class LabelValuePair {
    public final String label;
    public final String value;

    public LabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
