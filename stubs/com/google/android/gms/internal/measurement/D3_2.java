// Stand-in for the measurement flag provider of a second flag group: p.a() gives its current
// config (an F3_2).
package com.google.android.gms.internal.measurement;

public final class D3_2 {
    public static final D3_2 p = new D3_2();
    public Object config = new F3_2();

    public Object a() {
        return config;
    }
}
