/*
 * Carries the settings of one conditional property and writes them to a Parcel under numbered
 * fields 2 to 29. Numbers 17 and 20 are never written, and 21 is written only when flag is
 * non-null. Two constructors fill the same final fields: the longer one assigns every argument as
 * given, and the shorter one normalises a few of them. CREATOR is a ParcelCreator built with
 * argument 4.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.g1_2;

import common.Checks;
import parcel.BaseParcelable;

import java.util.ArrayList;
import java.util.List;

public final class ConditionalProperty extends BaseParcelable {
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new ParcelCreator(4);
    public final String appId;
    public final long creationTime;
    public final boolean enabled;
    public final List eventParams;
    public final Boolean flag;
    public final long lastUpdate;
    public final String name;
    public final String origin;
    public final String timeoutEvent;
    public final String triggerName;
    public final long triggerTime;
    public final long timeToLive;
    public final String triggerEvent;
    public final boolean active;
    public final boolean expired;
    public final String timeoutName;
    public final long timeoutTime;
    public final long timeoutValue;
    public final int priority;
    public final boolean exactMatch;
    public final boolean ready;
    public final String eventName;
    public final long duration;
    public final String triggerParams;
    public final String attachmentName;
    public final String attachmentParams;

    public ConditionalProperty(String app, String origin, String name, long creationTime, String triggerName, long triggerTime, long timeToLive, String triggerEvent, boolean active, boolean expired, String timeoutName, long timeoutValue, int priority, boolean exactMatch, boolean ready, String eventName, Boolean flag, long duration, List eventParams, String timeoutEvent, String attachmentName, String attachmentParams, boolean enabled, long lastUpdate) {
        Checks.checkNotEmpty(app);
        this.appId = app;
        // TextUtils.isEmpty is true for both null and "", so origin ends up either null or
        // non-empty.
        this.origin = true == TextUtils.isEmpty(origin) ? null : origin;
        this.name = name;
        this.creationTime = creationTime;
        this.triggerName = triggerName;
        this.triggerTime = triggerTime;
        this.timeToLive = timeToLive;
        this.triggerEvent = triggerEvent;
        this.active = active;
        this.expired = expired;
        this.timeoutName = timeoutName;
        // This constructor has no timeoutTime parameter, so the field is fixed at 0, while
        // timeoutValue still comes from the caller.
        this.timeoutTime = 0L;
        this.timeoutValue = timeoutValue;
        this.priority = priority;
        this.exactMatch = exactMatch;
        this.ready = ready;
        this.eventName = eventName;
        this.flag = flag;
        this.duration = duration;
        this.eventParams = eventParams;
        // triggerParams likewise has no parameter here, so it stays null and field 24 is written
        // with null for objects built this way.
        this.triggerParams = null;
        this.timeoutEvent = timeoutEvent;
        this.attachmentName = attachmentName;
        this.attachmentParams = attachmentParams;
        this.enabled = enabled;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // start is passed to g1_2.H after the last field, so any new field must be written between
        // these two calls.
        int start = g1_2.D(dest, 20293);
        g1_2.x(dest, 2, this.appId);
        g1_2.x(dest, 3, this.origin);
        g1_2.x(dest, 4, this.name);
        g1_2.x(dest, 5, this.triggerName);
        g1_2.I(dest, 6, 8);
        dest.writeLong(this.triggerTime);
        g1_2.I(dest, 7, 8);
        dest.writeLong(this.timeToLive);
        g1_2.x(dest, 8, this.triggerEvent);
        g1_2.I(dest, 9, 4);
        dest.writeInt(this.active ? 1 : 0);
        g1_2.I(dest, 10, 4);
        dest.writeInt(this.expired ? 1 : 0);
        g1_2.I(dest, 11, 8);
        dest.writeLong(this.creationTime);
        g1_2.x(dest, 12, this.timeoutName);
        g1_2.I(dest, 13, 8);
        dest.writeLong(this.timeoutTime);
        g1_2.I(dest, 14, 8);
        dest.writeLong(this.timeoutValue);
        g1_2.I(dest, 15, 4);
        dest.writeInt(this.priority);
        g1_2.I(dest, 16, 4);
        dest.writeInt(this.exactMatch ? 1 : 0);
        // Number 17 is skipped, so field 18 follows field 16 directly.
        g1_2.I(dest, 18, 4);
        dest.writeInt(this.ready ? 1 : 0);
        g1_2.x(dest, 19, this.eventName);
        Boolean flagValue = this.flag;
        // A null flag leaves field 21 out entirely, so only a non-null flag appears in the parcel.
        if (flagValue != null) {
            g1_2.I(dest, 21, 4);
            dest.writeInt(flagValue.booleanValue() ? 1 : 0);
        }
        g1_2.I(dest, 22, 8);
        dest.writeLong(this.duration);
        g1_2.z(dest, 23, this.eventParams);
        g1_2.x(dest, 24, this.triggerParams);
        g1_2.x(dest, 25, this.timeoutEvent);
        g1_2.x(dest, 26, this.attachmentName);
        g1_2.x(dest, 27, this.attachmentParams);
        g1_2.I(dest, 28, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        g1_2.I(dest, 29, 8);
        dest.writeLong(this.lastUpdate);
        g1_2.H(dest, start);
    }

    /**
     * Assigns every argument unchanged, with no check on app and no origin normalisation, unlike
     * the shorter constructor.
     */
    public ConditionalProperty(String app, String origin, String name, String triggerName, long triggerTime, long timeToLive, String triggerEvent, boolean active, boolean expired, long creationTime, String timeoutName, long timeoutTime, long timeoutValue, int priority, boolean exactMatch, boolean ready, String eventName, Boolean flag, long duration, ArrayList eventParams, String triggerParams, String timeoutEvent, String attachmentName, String attachmentParams, boolean enabled, long lastUpdate) {
        this.appId = app;
        this.origin = origin;
        this.name = name;
        this.creationTime = creationTime;
        this.triggerName = triggerName;
        this.triggerTime = triggerTime;
        this.timeToLive = timeToLive;
        this.triggerEvent = triggerEvent;
        this.active = active;
        this.expired = expired;
        this.timeoutName = timeoutName;
        this.timeoutTime = timeoutTime;
        this.timeoutValue = timeoutValue;
        this.priority = priority;
        this.exactMatch = exactMatch;
        this.ready = ready;
        this.eventName = eventName;
        this.flag = flag;
        this.duration = duration;
        this.eventParams = eventParams;
        this.triggerParams = triggerParams;
        this.timeoutEvent = timeoutEvent;
        this.attachmentName = attachmentName;
        this.attachmentParams = attachmentParams;
        this.enabled = enabled;
        this.lastUpdate = lastUpdate;
    }
}
