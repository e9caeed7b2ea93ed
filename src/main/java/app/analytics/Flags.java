/*
 * Maps an integer type to one value read through one of two source objects and returns it boxed.
 * resolve() switches on the type fixed at construction. Most cases take K2_2.p.a() cast to M2_2,
 * five take D3_2.p.a() cast to F3_2, and each case calls b() on one field of that object. The
 * result is checked, unboxed and reboxed as a long, int, boolean or double, except for type 20,
 * which passes the raw object through. Thirty shared constants cover types 0 to 29. Nothing is
 * cached in Flags itself, so every resolve() call goes back through p.a().
 */
package app.analytics;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.M2_2;

import java.util.List;

/**
 * Instances hold only a final int, so any two instances with the same type resolve the same way.
 */
public final class Flags implements ValueSupplier, DefaultValueSupplier {
    /**
     * There is one shared instance for each type from 0 to 29. The declarations are ordered by
     * name rather than by number, so FLAG_10 through FLAG_19 sit between FLAG_1 and FLAG_2.
     * FLAG_29 has no case of its own and resolves through the default branch.
     */
    public static final Flags FLAG_0 = new Flags(0);
    public static final Flags FLAG_1 = new Flags(1);
    public static final Flags FLAG_10 = new Flags(10);
    public static final Flags FLAG_11 = new Flags(11);
    public static final Flags FLAG_12 = new Flags(12);
    public static final Flags FLAG_13 = new Flags(13);
    public static final Flags FLAG_14 = new Flags(14);
    public static final Flags FLAG_15 = new Flags(15);
    public static final Flags FLAG_16 = new Flags(16);
    public static final Flags FLAG_17 = new Flags(17);
    public static final Flags FLAG_18 = new Flags(18);
    public static final Flags FLAG_19 = new Flags(19);
    public static final Flags FLAG_2 = new Flags(2);
    public static final Flags FLAG_20 = new Flags(20);
    public static final Flags FLAG_21 = new Flags(21);
    public static final Flags FLAG_22 = new Flags(22);
    public static final Flags FLAG_23 = new Flags(23);
    public static final Flags FLAG_24 = new Flags(24);
    public static final Flags FLAG_25 = new Flags(25);
    public static final Flags FLAG_26 = new Flags(26);
    public static final Flags FLAG_27 = new Flags(27);
    public static final Flags FLAG_28 = new Flags(28);
    public static final Flags FLAG_29 = new Flags(29);
    public static final Flags FLAG_3 = new Flags(3);
    public static final Flags FLAG_4 = new Flags(4);
    public static final Flags FLAG_5 = new Flags(5);
    public static final Flags FLAG_6 = new Flags(6);
    public static final Flags FLAG_7 = new Flags(7);
    public static final Flags FLAG_8 = new Flags(8);
    public static final Flags FLAG_9 = new Flags(9);
    /**
     * Selects the switch branch in resolve(); every value outside 0 to 28 falls to the default
     * branch.
     */
    public final int type;

    /**
     * Any int is accepted with no range check, so an unknown type behaves exactly like type 0.
     */
    public Flags(int type) {
        this.type = type;
    }

    @Override
    public Object resolve() {
        // The runtime type of the result depends on the branch. It is Long for most types, Integer
        // for 13, 16, 17, 22, 23, 25, 26 and 28, Boolean for 19, Double for 24, and whatever
        // config.e.b() yields for 20. Callers must cast to match the type they selected.
        switch(this.type) {
            case 0: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                // The result of b() is then cast to Long, which throws ClassCastException for any
                // other type, and getClass() throws NullPointerException on null. A bad value
                // therefore fails before the return.
                Object value = config.t.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 1: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.L.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 2: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.x.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 3: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.b.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 4: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.p.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 5: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.g.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 6: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.n.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 7: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.m.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 8: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.s.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 9: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.q.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 10: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.w.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 11: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.a.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 12: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.J.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 13: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.I.b();
                ((Long)value).getClass();
                // The long is narrowed to int by keeping its low 32 bits, so values outside int
                // range wrap: 4294967297L becomes 1 and 2147483648L becomes -2147483648.
                return (int)(((long)(((Long)value))));
            }
            case 14: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.F.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 15: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.o.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 16: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.h.b();
                ((Long)value).getClass();
                return (int)(((long)(((Long)value))));
            }
            case 17: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.k.b();
                ((Long)value).getClass();
                return (int)(((long)(((Long)value))));
            }
            case 18: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.r.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 19: {
                List flags = FlagRegistry.all;
                // Types 19, 20, 21, 23 and 24 read from D3_2.p.a() cast to F3_2 instead of from
                // K2_2, and that cast throws if a() returns another type.
                F3_2 config = (F3_2)D3_2.p.a();
                Object value = config.a.b();
                ((Boolean)value).getClass();
                // This is checked like the Long cases: a null or non-Boolean value throws before
                // unboxing, and the result is a Boolean.
                return (boolean)(((Boolean)value));
            }
            case 20: {
                List flags = FlagRegistry.all;
                F3_2 config = (F3_2)D3_2.p.a();
                // Unlike every other branch, the value from e.b() is returned with no cast or
                // check, so its type and nullness are whatever that call produces.
                return config.e.b();
            }
            case 21: {
                List flags = FlagRegistry.all;
                F3_2 config = (F3_2)D3_2.p.a();
                Object value = config.d.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 22: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.D.b();
                ((Long)value).getClass();
                return (int)(((long)(((Long)value))));
            }
            case 23: {
                List flags = FlagRegistry.all;
                F3_2 config = (F3_2)D3_2.p.a();
                Object value = config.c.b();
                ((Long)value).getClass();
                // This uses the same source object as type 21 but narrows to int, so the wrap
                // shown for type 13 applies here too.
                return (int)(((long)(((Long)value))));
            }
            case 24: {
                List flags = FlagRegistry.all;
                F3_2 config = (F3_2)D3_2.p.a();
                Object value = config.b.b();
                ((Double)value).getClass();
                // Returns a Double. The cast on the line above rejects a Long here, so this field
                // must hold a Double, not a whole number.
                return ((double)(((Double)value)));
            }
            case 25: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.j.b();
                ((Long)value).getClass();
                return (int)(((long)(((Long)value))));
            }
            case 26: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.l.b();
                ((Long)value).getClass();
                return (int)(((long)(((Long)value))));
            }
            case 27: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.d.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
            case 28: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.c.b();
                ((Long)value).getClass();
                return (int)(((long)(((Long)value))));
            }
            // Repeats case 0 exactly by reading field t. Any type without its own case, including
            // 29 and negatives, therefore returns the same Long as FLAG_0.
            default: {
                List flags = FlagRegistry.all;
                M2_2 config = (M2_2)K2_2.p.a();
                Object value = config.t.b();
                ((Long)value).getClass();
                return (long)(((Long)value));
            }
        }
    }

    /**
     * Ignores both key and fallback and returns null on every call, whatever the type.
     */
    @Override
    public String lookupString(String key, String fallback) {
        return null;
    }
}
