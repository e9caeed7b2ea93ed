/*
 * Carries one user property through a Parcel. CREATOR reads it with ParcelCreator(3), and
 * writeToParcel writes it with ParcelCreator.writeUserProperty, so both sides use one layout.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/** A user property value: one of long, float, string or double, with its name and time. */
public final class EventValue extends BaseParcelable {
    public static final Parcelable.Creator<EventValue> CREATOR = new ParcelCreator(3);
    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String source;
    public final Double doubleValue;

    /**
     * Every argument is stored as given. The caller decides which of the four typed values is
     * filled and makes sure the others are null.
     */
    public EventValue(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String source, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.source = source;
        this.doubleValue = doubleValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelCreator.writeUserProperty(this, dest);
    }
}
