/*
 * Holds one logged event for parceling. CREATOR and writeToParcel both go through ParcelCreator,
 * so reading and writing share one field layout.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/** A logged event: its name, parameters, source and time (ms). */
public final class EventEntry extends BaseParcelable {
    public static final Parcelable.Creator<EventEntry> CREATOR = new ParcelCreator(2);
    public final String name;
    public final EventParams params;
    public final String source;
    public final long timestamp;

    public EventEntry(String name, EventParams params, String source, long timestamp) {
        this.name = name;
        this.params = params;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel flags are passed on to ParcelCreator unchanged.
        ParcelCreator.writeEventEntry(this, dest, flags);
    }
}
