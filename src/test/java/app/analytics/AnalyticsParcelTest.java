/*
 * Writes each of five Parcelable analytics types to a Parcel and reads it back. It checks the
 * ordered field ids, the sizes of fixed-size fields, and that reading consumes exactly what was
 * written. ParcelCreator(i) picks the type by index. Hand-built parcels show how readers treat
 * unknown ids, missing ids and optional values.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.g1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsParcelTest {

    static Parcel written(Parcelable o) {
        Parcel p = Parcel.obtain();
        o.writeToParcel(p, 0);
        // Rewinds to position 0 after writing, so callers read from the start.
        p.setDataPosition(0);
        return p;
    }

    /** The field ids of the written object, with the size of each fixed-size field. */
    static String layout(Parcelable o) {
        Parcel p = written(o);
        int end = b1_2.j0(p);
        StringBuilder s = new StringBuilder();
        while (p.dataPosition() < end) {
            // Each header int holds the field id in its low 16 bits; a high half of 0xffff means
            // the size is not inline, so only other high halves are shown, such as 8 for a long.
            int h = p.readInt();
            s.append(' ').append((int) (char) h);
            if (h >>> 16 != 0xffff) s.append('/').append(h >>> 16);
            b1_2.g0(p, h);
        }
        return s.toString().trim();
    }

    static Object back(Parcelable o) throws Exception {
        Parcel p = written(o);
        // Reads through the type's public static CREATOR, as the platform would.
        Object read = ((Parcelable.Creator) o.getClass().getField("CREATOR").get(null)).createFromParcel(p);
        // Fails if the reader stops short of, or runs past, the written data.
        assertEquals(p.dataSize(), p.dataPosition());
        return read;
    }

    static void assertSameFields(Object a, Object b) throws Exception {
        // Bundle has no value equality, so the keys and each value are compared one by one.
        if (a instanceof Bundle) {
            assertEquals(((Bundle) a).keySet(), ((Bundle) b).keySet());
            for (String k : ((Bundle) a).keySet()) assertEquals(((Bundle) a).get(k), ((Bundle) b).get(k));
        } else if (a instanceof Parcelable) {
            assertEquals(a.getClass(), b.getClass());
            // Other Parcelables are compared over their public instance fields, recursing into
            // nested entries, values and params.
            for (Field f : a.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) assertSameFields(f.get(a), f.get(b));
            }
        } else {
            assertEquals(a, b);
        }
    }

    @Test
    public void allFiveTypesRoundTripWithTheirFieldIdsAndSizes() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        bundle.putLong("n", 3L);
        EventParams params = new EventParams(bundle);
        EventEntry entry = new EventEntry("e", params, "src", 11L);
        // The null fifth argument leaves id 5 out of the layout, which otherwise runs from id 1 to
        // 8.
        EventValue value = new EventValue(2, "u", 12L, 13L, null, "str", "o", 1.5);
        ConditionalEvent event = new ConditionalEvent("app", "or", value, 14L, true, "trig", entry, 15L,
                new EventEntry("t", null, null, 16L), 17L, entry);
        ConditionalProperty prop = new ConditionalProperty("app", "or", "nm", "tn", 1L, 2L, "te", false, true, 3L,
                "to", 4L, 5L, 6, false, true, "en", Boolean.FALSE, 7L, new ArrayList(Arrays.asList("a", "b")),
                "tp", "tev", "an", "ap", true, 8L);

        assertEquals("2", layout(params));
        // EventEntry writes ids 2 to 5, and only the long at id 5 is fixed-size.
        assertEquals("2 3 4 5/8", layout(entry));
        assertEquals("1/4 2 3/8 4/8 6 7 8/8", layout(value));
        assertEquals("2 3 4 5/8 6/4 7 8 9/8 10 11/8 12", layout(event));
        // ConditionalProperty uses ids 2 to 29 but never 17 or 20, which the next test relies on.
        assertEquals("2 3 4 5 6/8 7/8 8 9/4 10/4 11/8 12 13/8 14/8 15/4 16/4 18/4 19 21/4 22/8 23 24 25 26 27 28/4 29/8",
                layout(prop));
        Class[] types = {ConditionalEvent.class, EventParams.class, EventEntry.class, EventValue.class, ConditionalProperty.class};
        Object[] objects = {event, params, entry, value, prop};
        for (int i = 0; i < 5; i++) {
            assertSameFields(objects[i], back((Parcelable) objects[i]));
            // Index i of ParcelCreator builds arrays of types[i].
            assertEquals(types[i], new ParcelCreator(i).newArray(2).getClass().getComponentType());
        }
        // Index 9 also yields ConditionalProperty arrays.
        assertEquals(ConditionalProperty[].class, new ParcelCreator(9).newArray(0).getClass());
    }

    @Test
    public void unknownIdsAreSkippedAndAbsentIdsKeepTheirDefaults() throws Exception {
        for (int type = 0; type < 5; type++) {
            Parcel p = Parcel.obtain();
            // Each parcel holds only ids 17 and 20, and none of the five layouts above writes
            // either id, so every field must keep its default.
            int start = g1_2.D(p, 20293);
            g1_2.I(p, 17, 8);
            p.writeLong(1L);
            g1_2.x(p, 20, "skipped");
            g1_2.H(p, start);
            p.setDataPosition(0);
            Object o = new ParcelCreator(type).createFromParcel(p);
            TreeMap<String, Object> set = new TreeMap<String, Object>();
            for (Field f : o.getClass().getFields()) {
                Object v = Modifier.isStatic(f.getModifiers()) ? null : f.get(o);
                // Keeps only fields that differ from null, zero and false, so the expected string
                // lists just the non-zero defaults.
                if (v != null && !v.equals(0) && !v.equals(0L) && !v.equals(false)) set.put(f.getName(), v);
            }
            // Only ConditionalProperty (type 4) has such defaults: two flags true, two empty
            // strings and a creation time of Integer.MIN_VALUE.
            assertEquals(type == 4 ? "{active=true, attachmentName=, creationTime=-2147483648, exactMatch=true, timeoutEvent=}" : "{}",
                    set.toString());
        }
    }

    @Test
    public void optionalFieldsAreLeftOutWhenNullAndReadBackAsWritten() throws Exception {
        // Null longValue / doubleValue write no id 4 / 8; floatValue (id 5) is never written.
        EventValue value = new EventValue(1, "n", 2L, null, 3f, "s", "o", null);
        assertEquals("1/4 2 3/8 6 7", layout(value));
        EventValue read = (EventValue) back(value);
        assertNull(read.longValue);
        assertNull(read.floatValue);
        assertNull(read.doubleValue);

        // An empty origin becomes null; a null flag writes no id 21; triggerParams (24) stays null.
        ConditionalProperty prop = new ConditionalProperty("app", "", "n", 1L, null, 0L, 0L, null, true, false, null, 0L,
                0, true, false, null, null, 0L, null, null, null, null, false, 0L);
        // Ids 3, 5, 8, 12, 19, 21 and 23 to 27 drop out here, compared with the full layout above.
        assertEquals("2 4 6/8 7/8 9/4 10/4 11/8 13/8 14/8 15/4 16/4 18/4 22/8 28/4 29/8", layout(prop));
        ConditionalProperty readProp = (ConditionalProperty) back(prop);
        assertNull(readProp.origin);
        assertNull(readProp.flag);

        // Written by hand: a zero-length id 4 reads null, an id 5 float is read; an id 21 of 7 reads true.
        Parcel p = Parcel.obtain();
        int start = g1_2.D(p, 20293);
        g1_2.I(p, 4, 0);
        g1_2.I(p, 5, 4);
        p.writeFloat(1.5f);
        g1_2.H(p, start);
        p.setDataPosition(0);
        read = EventValue.CREATOR.createFromParcel(p);
        assertNull(read.longValue);
        assertEquals(Float.valueOf(1.5f), read.floatValue);
        p = Parcel.obtain();
        start = g1_2.D(p, 20293);
        g1_2.I(p, 21, 4);
        p.writeInt(7);
        g1_2.H(p, start);
        p.setDataPosition(0);
        assertEquals(Boolean.TRUE, ConditionalProperty.CREATOR.createFromParcel(p).flag);
    }
}
