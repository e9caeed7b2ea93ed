// Stand-in for the Play services safe-parcel writer (and its runtime-permission helper).
// A field header is one int: low 16 bits the field id, high 16 bits the size; a size that may
// not fit (objects, strings, nested parcelables, lists) is written as 0xffff followed by an int size.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class g1_2 {
    /** Begins a header with a size filled in later by H; returns the position after it. */
    public static int D(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the header begun by D: writes the size of everything written since start. */
    public static void H(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes the header of a field of a fixed size; the raw value follows. */
    public static void I(Parcel parcel, int id, int size) {
        if (size >= 0xffff) {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    // A null value writes no field at all, so the reader keeps its default.
    public static void x(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = D(parcel, id);
        parcel.writeString(value);
        H(parcel, start);
    }

    public static void w(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = D(parcel, id);
        value.writeToParcel(parcel, flags);
        H(parcel, start);
    }

    /** A list of parcel values (strings, bundles, parcelables), read back by b1_2.x. */
    public static void z(Parcel parcel, int id, List value) {
        if (value == null) return;
        int start = D(parcel, id);
        parcel.writeList(value);
        H(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) return;
        int start = D(parcel, id);
        parcel.writeBundle(value);
        H(parcel, start);
    }

    /** Asks the user for the given runtime permissions; the answer goes to the activity. */
    public static void s(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
