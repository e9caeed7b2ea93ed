package app.analytics;

import java.util.ArrayList;
import java.util.BitSet;

public final class MeasurementUtils {
    /** The bits packed 64 to a Long, lowest bit first. */
    public static ArrayList toLongList(BitSet bits) {
        ArrayList list = new ArrayList();
        for (long word : bits.toLongArray()) list.add(word);
        return list;
    }
}
