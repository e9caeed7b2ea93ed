// Stand-in for the measurement message of one audience's filter results: its id, whether the
// audience is new, the current results and the previous (restored) ones.
package com.google.android.gms.internal.measurement;

public final class B0_2 extends I1.Message {
    public int audienceId;
    public boolean newAudience;
    public Q0_2 current;
    public Q0_2 previous;

    public static I1 r() {
        return new I1(new B0_2());
    }

    public static void u(B0_2 message, int id) {
        message.audienceId = id;
    }

    public static void x(B0_2 message, boolean newAudience) {
        message.newAudience = newAudience;
    }

    public static void v(B0_2 message, Q0_2 current) {
        message.current = current;
    }

    public static void w(B0_2 message, Q0_2 previous) {
        message.previous = previous;
    }
}
