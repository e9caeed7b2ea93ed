// Stand-in for the measurement message of filter results: value and presence bits (64 a Long),
// the latest timestamp per filter (D0_2) and the timestamp lists per filter (S0_2).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class Q0_2 extends I1.Message {
    public List values = new ArrayList();
    public List present = new ArrayList();
    public List maxTimestamps = new ArrayList();
    public List timestampLists = new ArrayList();

    public static I1 u() {
        return new I1(new Q0_2());
    }

    public static void C(Q0_2 message, List values) {
        message.values = new ArrayList(values);
    }

    public static void A(Q0_2 message, List present) {
        message.present = new ArrayList(present);
    }

    public static void E(Q0_2 message, List maxTimestamps) {
        message.maxTimestamps = new ArrayList(maxTimestamps);
    }

    public static void G(Q0_2 message, List timestampLists) {
        message.timestampLists = new ArrayList(timestampLists);
    }
}
