// Stand-in for the measurement flag provider of one flag group: p.a() gives its current
// config (an M2_2). A test configures it by setting a field's value or replacing the config.
package com.google.android.gms.internal.measurement;

public final class K2_2 {
    public static final K2_2 p = new K2_2();
    public Object config = new M2_2();

    public Object a() {
        return config;
    }
}
