/*
 * Checks two b1_2 helpers. formatBytes steps by 1024 up to GB, and GB is the top unit, so 2 << 40
 * gives "2048.00 GB". The day bounds must run from local midnight to the last millisecond.
 */
package com.google.android.gms.internal.measurement;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DataUsageHelpersTest {
    @Test
    public void bytesReadInStepsOf1024UpToGigabytes() {
        assertEquals("1023 B", b1_2.formatBytes(1023));
        assertEquals("1.00 KB", b1_2.formatBytes(1024));
        // 3 << 19 is 1572864 bytes, which is 1.5 × 1048576, so the expected text is "1.50 MB".
        assertEquals("1.50 MB", b1_2.formatBytes(3L << 19));
        assertEquals("2048.00 GB", b1_2.formatBytes(2L << 40));
    }

    @Test
    public void aDayRunsFromMidnightToItsLastMillisecond() {
        Calendar day = Calendar.getInstance();
        // This set leaves the current seconds and milliseconds in place, so the helpers must drop
        // them.
        day.set(2024, Calendar.MARCH, 31, 15, 30);
        long start = b1_2.startOfDay(day.getTime()), end = b1_2.endOfDay(day.getTime());
        day.set(2024, Calendar.MARCH, 31, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals(day.getTimeInMillis(), start);
        day.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(day.getTimeInMillis() - 1, end);
    }
}
