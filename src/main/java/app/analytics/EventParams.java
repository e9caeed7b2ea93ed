/*
 * Wraps an event's parameter Bundle so it can be parceled, with ParcelCreator(1) as its reader.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.g1_2;

import parcel.BaseParcelable;

/** The parameters of an event, as a Bundle (field 2). */
public final class EventParams extends BaseParcelable {
    public static final Parcelable.Creator<EventParams> CREATOR = new ParcelCreator(1);
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value g1_2.D returns goes to g1_2.H after the bundle is written, so these three
        // calls must stay in this order.
        int start = g1_2.D(dest, 20293);
        g1_2.writeBundle(dest, 2, bundle);
        g1_2.H(dest, start);
    }
}
