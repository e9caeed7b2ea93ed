/*
 * Reads and writes five types as id-tagged fields, with one ParcelCreator instance per type.
 * createFromParcel switches on type: 0 builds ConditionalEvent, 1 EventParams, 2 EventEntry, 3
 * EventValue, and anything else ConditionalProperty. Each branch reads a header int, picks the
 * field by its low 16 bits, and loops until the parcel position reaches the end value obtained at
 * the start. The static writers put out EventEntry and EventValue with the same ids that the
 * readers for types 2 and 3 expect, so a field added on one side needs its twin on the other.
 * Nested objects are read back through the CREATOR of their class.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.g1_2;

import java.util.ArrayList;

/**
 * Serves all five types at once, so newArray and createFromParcel must map each type number to the
 * same class.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed per instance. Values 0 to 3 name specific types, and every other value, negative ones
     * included, selects ConditionalProperty in both methods.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes name, params, source and timestamp as ids 2, 3, 4 and 5, which are the ids
     * createFromParcel reads for type 2. The flags argument is passed only to the nested params
     * write.
     */
    public static void writeEventEntry(EventEntry entry, Parcel parcel, int flags) {
        // The int returned by D is held and passed to H after the last field, so every field write
        // must stay between those two calls.
        int header = g1_2.D(parcel, 20293);
        g1_2.x(parcel, 2,  entry.name);
        g1_2.w(parcel, 3,  entry.params, flags);
        g1_2.x(parcel, 4,  entry.source);
        g1_2.I(parcel, 5, 8);
        parcel.writeLong(entry.timestamp);
        g1_2.H(parcel, header);
    }

    /**
     * Writes ids 1, 2, 3, 4, 6, 7 and 8, matching case 3 of createFromParcel. Id 5 is never
     * written here, so on reading the float argument stays null.
     */
    public static void writeUserProperty(EventValue value, Parcel parcel) {
        int header = g1_2.D(parcel, 20293);
        // Version goes first as id 1, and the reader takes it back with W rather than X.
        g1_2.I(parcel, 1, 4);
        parcel.writeInt(value.version);
        g1_2.x(parcel, 2, value.name);
        g1_2.I(parcel, 3, 8);
        parcel.writeLong(value.timestamp);
        Long longValue = value.longValue;
        // A null longValue writes no id 4 at all. The reader then keeps its null default, so null
        // survives the round trip instead of turning into 0.
        if (longValue != null) {
            g1_2.I(parcel, 4, 8);
            parcel.writeLong(longValue);
        }
        g1_2.x(parcel, 6, value.stringValue);
        g1_2.x(parcel, 7, value.source);
        Double doubleValue = value.doubleValue;
        // The same skip-on-null rule as id 4 keeps a null doubleValue null on the reading side.
        if (doubleValue != null) {
            g1_2.I(parcel, 8, 8);
            parcel.writeDouble(doubleValue);
        }
        g1_2.H(parcel, header);
    }

    /**
     * Every branch follows the same pattern. Locals start at the values a missing field should
     * have, and each header read then overwrites one of them, so an id that appears twice keeps
     * its last value.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // end is read before the loop and passed to z after it, bracketing all field reads
                // for this object.
                int end = com.google.android.gms.internal.measurement.b1_2.j0(parcel);
                String string2 = null;
                String string3 = null;
                EventValue value4 = null;
                String string7 = null;
                EventEntry entry8 = null;
                EventEntry entry10 = null;
                EventEntry entry12 = null;
                long long5 = 0L;
                long long9 = 0L;
                long long11 = 0L;
                boolean flag6 = false;
                // The loop stops only when dataPosition reaches end, so each branch, the default
                // one included, must move the position past its field.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the id: a header of 0x00080003
                    // selects case 3, whatever the upper half holds.
                    switch(((char)header)) {
                        case 2: {
                            string2 = com.google.android.gms.internal.measurement.b1_2.v(parcel, header);
                            break;
                        }
                        case 3: {
                            string3 = com.google.android.gms.internal.measurement.b1_2.v(parcel, header);
                            break;
                        }
                        case 4: {
                            // Nested values are decoded through EventValue.CREATOR and
                            // EventEntry.CREATOR, so this branch depends on those creators for ids
                            // 4, 8, 10 and 12.
                            value4 = (EventValue)com.google.android.gms.internal.measurement.b1_2.u(parcel, header, EventValue.CREATOR);
                            break;
                        }
                        case 5: {
                            long5 = com.google.android.gms.internal.measurement.b1_2.X(parcel, header);
                            break;
                        }
                        case 6: {
                            // Id 6 is the only boolean in this type and defaults to false when
                            // absent.
                            flag6 = com.google.android.gms.internal.measurement.b1_2.U(parcel, header);
                            break;
                        }
                        case 7: {
                            string7 = com.google.android.gms.internal.measurement.b1_2.v(parcel, header);
                            break;
                        }
                        case 8: {
                            entry8 = (EventEntry)com.google.android.gms.internal.measurement.b1_2.u(parcel, header, EventEntry.CREATOR);
                            break;
                        }
                        case 9: {
                            long9 = com.google.android.gms.internal.measurement.b1_2.X(parcel, header);
                            break;
                        }
                        case 10: {
                            entry10 = (EventEntry)com.google.android.gms.internal.measurement.b1_2.u(parcel, header, EventEntry.CREATOR);
                            break;
                        }
                        case 11: {
                            long11 = com.google.android.gms.internal.measurement.b1_2.X(parcel, header);
                            break;
                        }
                        case 12: {
                            entry12 = (EventEntry)com.google.android.gms.internal.measurement.b1_2.u(parcel, header, EventEntry.CREATOR);
                            break;
                        }
                        // Ids with no case here, such as 1 or anything above 12, are handed to g0
                        // together with their header rather than stopping the read.
                        default: {
                            com.google.android.gms.internal.measurement.b1_2.g0(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.measurement.b1_2.z(parcel, end);
                // Absent ids keep their initial values: null for strings and nested objects, 0 for
                // the longs, and false for flag6.
                return new ConditionalEvent(string2, string3, value4, long5, flag6, string7, entry8, long9, entry10, long11, entry12);
            }
            // Type 1 carries a single field, a Bundle under id 2; if that id never appears,
            // EventParams is built with null.
            case 1: {
                int end = com.google.android.gms.internal.measurement.b1_2.j0(parcel);
                Bundle bundle = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) != 2) {
                        com.google.android.gms.internal.measurement.b1_2.g0(parcel, header);
                    }
                    else {
                        bundle = com.google.android.gms.internal.measurement.b1_2.s(parcel, header);
                    }
                }
                com.google.android.gms.internal.measurement.b1_2.z(parcel, end);
                return new EventParams(bundle);
            }
            // Mirrors writeEventEntry: ids 2 to 5 read name, params, source and timestamp, with
            // params decoded through EventParams.CREATOR.
            case 2: {
                int end = com.google.android.gms.internal.measurement.b1_2.j0(parcel);
                String name = null;
                EventParams params = null;
                String source = null;
                long timestamp = 0L;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 2: {
                            name = com.google.android.gms.internal.measurement.b1_2.v(parcel, header);
                            break;
                        }
                        case 3: {
                            params = (EventParams)com.google.android.gms.internal.measurement.b1_2.u(parcel, header, EventParams.CREATOR);
                            break;
                        }
                        case 4: {
                            source = com.google.android.gms.internal.measurement.b1_2.v(parcel, header);
                            break;
                        }
                        case 5: {
                            timestamp = com.google.android.gms.internal.measurement.b1_2.X(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.measurement.b1_2.g0(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.measurement.b1_2.z(parcel, end);
                return new EventEntry(name, params, source, timestamp);
            }
            // Boxed number fields start as null rather than 0, so an absent id stays
            // distinguishable from a zero; version and timestamp are primitives and default to 0.
            case 3: {
                int end = b1_2.j0(parcel);
                Double doubleValue = null;
                String source = null;
                String stringValue = null;
                String name = null;
                Float floatValue = null;
                Long longValue = null;
                int version = 0;
                long timestamp = 0L;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            version = b1_2.W(parcel, header);
                            break;
                        }
                        case 2: {
                            name = b1_2.v(parcel, header);
                            break;
                        }
                        case 3: {
                            timestamp = b1_2.X(parcel, header);
                            break;
                        }
                        case 4: {
                            // Y gives the size recorded for the field. A size of 0 yields null;
                            // otherwise p0 is called with that size and 8 before readLong consumes
                            // the value.
                            int size = b1_2.Y(parcel, header);
                            if(size == 0) {
                                longValue = null;
                            }
                            else {
                                b1_2.p0(parcel, size, 8);
                                longValue = parcel.readLong();
                            }
                            break;
                        }
                        case 5: {
                            // Id 5 is read as a float, and p0 is passed 4 rather than 8;
                            // writeUserProperty has no matching write.
                            int size = b1_2.Y(parcel, header);
                            if(size == 0) {
                                floatValue = null;
                            }
                            else {
                                b1_2.p0(parcel, size, 4);
                                floatValue = parcel.readFloat();
                            }
                            break;
                        }
                        case 6: {
                            stringValue = b1_2.v(parcel, header);
                            break;
                        }
                        case 7: {
                            source = b1_2.v(parcel, header);
                            break;
                        }
                        case 8: {
                            int size = b1_2.Y(parcel, header);
                            if(size == 0) {
                                doubleValue = null;
                            }
                            else {
                                b1_2.p0(parcel, size, 8);
                                doubleValue = parcel.readDouble();
                            }
                            break;
                        }
                        default: {
                            b1_2.g0(parcel, header);
                        }
                    }
                }
                b1_2.z(parcel, end);
                return new EventValue(version, name, timestamp, longValue, floatValue, stringValue, source, doubleValue);
            }
            // Every type other than 0 to 3 decodes a ConditionalProperty from ids 2 to 29. Ids 17
            // and 20 have no case and go to g0 like any unknown id.
            default: {
                int end = b1_2.j0(parcel);
                long long6 = 0L;
                long long7 = 0L;
                long long13 = 0L;
                long long14 = 0L;
                long long22 = 0L;
                long long29 = 0L;
                boolean flag10 = false;
                int number15 = 0;
                boolean flag18 = false;
                boolean flag28 = false;
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                String string8 = null;
                String string12 = null;
                String string19 = null;
                Boolean bool21 = null;
                ArrayList list23 = null;
                String string24 = null;
                String string27 = null;
                // Ids 25 and 26 default to empty strings, unlike the other string ids, which stay
                // null when absent.
                String string25 = "";
                String string26 = "";
                // The booleans for ids 9 and 16 default to true, so a missing id 9 or 16 reads as
                // true, while missing ids 10, 18 and 28 read as false.
                boolean flag9 = true;
                boolean flag16 = true;
                // The default for id 11 is the smallest int widened to long. A missing id 11
                // therefore reads as that value, not as 0.
                long long11 = Integer.MIN_VALUE;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 2: {
                            string2 = b1_2.v(parcel, header);
                            break;
                        }
                        case 3: {
                            string3 = b1_2.v(parcel, header);
                            break;
                        }
                        case 4: {
                            string4 = b1_2.v(parcel, header);
                            break;
                        }
                        case 5: {
                            string5 = b1_2.v(parcel, header);
                            break;
                        }
                        case 6: {
                            long6 = b1_2.X(parcel, header);
                            break;
                        }
                        case 7: {
                            long7 = b1_2.X(parcel, header);
                            break;
                        }
                        case 8: {
                            string8 = b1_2.v(parcel, header);
                            break;
                        }
                        case 9: {
                            flag9 = b1_2.U(parcel, header);
                            break;
                        }
                        case 10: {
                            flag10 = b1_2.U(parcel, header);
                            break;
                        }
                        case 11: {
                            long11 = b1_2.X(parcel, header);
                            break;
                        }
                        case 12: {
                            string12 = b1_2.v(parcel, header);
                            break;
                        }
                        case 13: {
                            long13 = b1_2.X(parcel, header);
                            break;
                        }
                        case 14: {
                            long14 = b1_2.X(parcel, header);
                            break;
                        }
                        case 15: {
                            number15 = b1_2.W(parcel, header);
                            break;
                        }
                        case 16: {
                            flag16 = b1_2.U(parcel, header);
                            break;
                        }
                        case 18: {
                            flag18 = b1_2.U(parcel, header);
                            break;
                        }
                        case 19: {
                            string19 = b1_2.v(parcel, header);
                            break;
                        }
                        case 21: {
                            // Id 21 is a nullable Boolean. A size of 0 gives null; otherwise an
                            // int is read and any nonzero value, not just 1, becomes true.
                            int size = b1_2.Y(parcel, header);
                            if(size == 0) {
                                bool21 = null;
                            }
                            else {
                                b1_2.p0(parcel, size, 4);
                                bool21 = parcel.readInt() != 0;
                            }
                            break;
                        }
                        case 22: {
                            long22 = b1_2.X(parcel, header);
                            break;
                        }
                        case 23: {
                            // The list for id 23 comes straight from b1_2.x, and list23 stays null
                            // when the id is absent.
                            list23 = b1_2.x(parcel, header);
                            break;
                        }
                        case 24: {
                            string24 = b1_2.v(parcel, header);
                            break;
                        }
                        case 25: {
                            string25 = b1_2.v(parcel, header);
                            break;
                        }
                        case 26: {
                            string26 = b1_2.v(parcel, header);
                            break;
                        }
                        case 27: {
                            string27 = b1_2.v(parcel, header);
                            break;
                        }
                        case 28: {
                            flag28 = b1_2.U(parcel, header);
                            break;
                        }
                        case 29: {
                            long29 = b1_2.X(parcel, header);
                            break;
                        }
                        default: {
                            b1_2.g0(parcel, header);
                        }
                    }
                }
                b1_2.z(parcel, end);
                // The constructor takes 26 arguments in id order, skipping 17 and 20. Swapping two
                // arguments of the same type, such as adjacent longs, would still compile but
                // assign the wrong fields.
                return new ConditionalProperty(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long13, long14, number15, flag16, flag18, string19, bool21, long22, list23, string24, string25, string26, string27, flag28, long29);
            }
        }
    }

    /**
     * Uses the same type mapping as createFromParcel, so each creator builds arrays of the class
     * it decodes. A negative size throws NegativeArraySizeException at the allocation.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ConditionalEvent[size];
            case 1:
                return new EventParams[size];
            case 2:
                return new EventEntry[size];
            case 3:
                return new EventValue[size];
            default:
                return new ConditionalProperty[size];
        }
    }
}
