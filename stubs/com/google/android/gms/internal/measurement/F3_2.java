// Stand-in for the second measurement flag group config read by app.analytics.Flags:
// a Boolean (a, also ConfigFlags.UNIQUE_FILTER_TIMESTAMPS), a Double (b), Longs (c, d), and e.
package com.google.android.gms.internal.measurement;

public final class F3_2 {
    public final M2_2.Value a = new M2_2.Value(Boolean.FALSE);
    public final M2_2.Value b = new M2_2.Value(0.0);
    public final M2_2.Value c = new M2_2.Value(0L);
    public final M2_2.Value d = new M2_2.Value(0L);
    public final M2_2.Value e = new M2_2.Value(Boolean.FALSE);
}
