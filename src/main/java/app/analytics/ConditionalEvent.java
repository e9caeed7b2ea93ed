/*
 * Holds the data of one conditional event and writes it to a Parcel as numbered fields 2 through
 * 12, in declaration order. Objects come from the full constructor or as a copy of another
 * instance, and CREATOR is a ParcelCreator built with argument 0.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.g1_2;

import common.Checks;
import parcel.BaseParcelable;

public final class ConditionalEvent extends BaseParcelable {
    public static final Parcelable.Creator<ConditionalEvent> CREATOR = new ParcelCreator(0);
    public String appId;
    public String origin;
    public EventValue value;
    public long creationTime;
    public boolean active;
    public String triggerEvent;
    public final EventEntry timedEvent;
    public long triggerTime;
    public EventEntry timeoutEvent;
    public final long timeoutTime;
    public final EventEntry expiredEvent;

    /**
     * Every field is copied by plain assignment, so value, timedEvent, timeoutEvent and
     * expiredEvent are the same objects the source holds.
     */
    public ConditionalEvent(ConditionalEvent conditionalEvent) {
        Checks.checkNotNull(conditionalEvent);
        appId = conditionalEvent.appId;
        origin = conditionalEvent.origin;
        value = conditionalEvent.value;
        creationTime = conditionalEvent.creationTime;
        active = conditionalEvent.active;
        triggerEvent = conditionalEvent.triggerEvent;
        timedEvent = conditionalEvent.timedEvent;
        triggerTime = conditionalEvent.triggerTime;
        timeoutEvent = conditionalEvent.timeoutEvent;
        timeoutTime = conditionalEvent.timeoutTime;
        expiredEvent = conditionalEvent.expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // start is handed back to g1_2.H after the last field, so every write must stay between
        // these two calls.
        int start = g1_2.D(dest, 20293);
        g1_2.x(dest, 2, appId);
        g1_2.x(dest, 3, origin);
        g1_2.w(dest, 4, value, flags);
        long created = creationTime;
        g1_2.I(dest, 5, 8);
        dest.writeLong(created);
        boolean isActive = active;
        g1_2.I(dest, 6, 4);
        dest.writeInt(isActive ? 1 : 0);
        g1_2.x(dest, 7, triggerEvent);
        g1_2.w(dest, 8, timedEvent, flags);
        long triggered = triggerTime;
        g1_2.I(dest, 9, 8);
        dest.writeLong(triggered);
        g1_2.w(dest, 10, timeoutEvent, flags);
        g1_2.I(dest, 11, 8);
        dest.writeLong(timeoutTime);
        g1_2.w(dest, 12, expiredEvent, flags);
        g1_2.H(dest, start);
    }
    public ConditionalEvent(String appId, String origin, EventValue value, long creationTime, boolean active, String triggerEvent, EventEntry timedEvent, long triggerTime, EventEntry timeoutEvent, long timeoutTime, EventEntry expiredEvent) {

        this.appId = appId;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEvent = triggerEvent;
        this.timedEvent = timedEvent;
        this.triggerTime = triggerTime;
        this.timeoutEvent = timeoutEvent;
        this.timeoutTime = timeoutTime;
        this.expiredEvent = expiredEvent;
    }
}
