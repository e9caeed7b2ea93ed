// Stand-in for the accessor of the flag group that audience filters check: b() loads and
// returns its current config (the F3_2 of D3_2).
package com.google.android.gms.internal.measurement;

public final class Z2_2 {
    public static F3_2 b() {
        return (F3_2) D3_2.p.a();
    }
}
