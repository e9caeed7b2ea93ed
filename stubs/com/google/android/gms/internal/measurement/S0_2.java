// Stand-in for the measurement message of one filter's timestamp list (seconds).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class S0_2 extends I1.Message {
    public int filterId;
    public List timestamps = new ArrayList();

    public static I1 t() {
        return new I1(new S0_2());
    }

    public static void v(S0_2 message, int filterId) {
        message.filterId = filterId;
    }

    public static void w(S0_2 message, List timestamps) {
        message.timestamps = new ArrayList(timestamps);
    }
}
