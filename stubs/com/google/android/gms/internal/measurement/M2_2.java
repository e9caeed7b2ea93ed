// Stand-in for the measurement flag group config read by app.analytics.Flags: each field is one
// configured value (b() returns it), all Longs. Defaults are 0; set Value.value to configure one.
package com.google.android.gms.internal.measurement;

public final class M2_2 {
    public final Value a = new Value(0L), b = new Value(0L), c = new Value(0L), d = new Value(0L),
            g = new Value(0L), h = new Value(0L), j = new Value(0L), k = new Value(0L),
            l = new Value(0L), m = new Value(0L), n = new Value(0L), o = new Value(0L),
            p = new Value(0L), q = new Value(0L), r = new Value(0L), s = new Value(0L),
            t = new Value(0L), w = new Value(0L), x = new Value(0L), D = new Value(0L),
            F = new Value(0L), I = new Value(0L), J = new Value(0L), L = new Value(0L);

    /** One configured value. */
    public static final class Value {
        public Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object b() {
            return value;
        }
    }
}
