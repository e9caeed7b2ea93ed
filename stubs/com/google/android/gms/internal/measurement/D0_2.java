// Stand-in for the measurement message of one filter's latest timestamp (seconds).
package com.google.android.gms.internal.measurement;

public final class D0_2 extends I1.Message {
    public int filterId;
    public long timestamp;

    public static I1 s() {
        return new I1(new D0_2());
    }

    public static void t(D0_2 message, int filterId) {
        message.filterId = filterId;
    }

    public static void u(D0_2 message, long timestamp) {
        message.timestamp = timestamp;
    }
}
