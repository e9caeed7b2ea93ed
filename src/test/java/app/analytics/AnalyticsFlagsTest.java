/*
 * Checks that each of the thirty Flags constants resolves its value from either the M2_2 config
 * installed under K2_2.p or the F3_2 config under D3_2.p, and boxes that value as the type its
 * case expects. freshConfig installs new configs before each test, so values written by one test
 * do not carry over.
 */
package app.analytics;

import static org.junit.Assert.*;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.M2_2;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class AnalyticsFlagsTest {
    M2_2 m;
    F3_2 f;

    @Before
    public void freshConfig() {
        K2_2.p.config = m = new M2_2();
        D3_2.p.config = f = new F3_2();
    }

    @Test
    public void eachFlagResolvesItsConfiguredValueBoxedAsItsCase() throws Exception {
        // The config field each type reads; * marks the F3_2 group. Type 29 takes the default (t).
        String[] field = "t L x b p g n m s q w a J I F o h k r *a *e *d D *c *b j l d c t".split(" ");
        // These indexes belong to flags that narrow to int, so their expected value is just the
        // field letter's code once the high 32 bits drop.
        List<Integer> narrowed = Arrays.asList(13, 16, 17, 22, 23, 25, 26, 28);
        // A value above 32 bits, so that narrowing to int shows.
        for (Field fl : M2_2.class.getFields()) ((M2_2.Value) fl.get(m)).value = (1L << 32) + fl.getName().charAt(0);
        // Each F3_2 value gets its own type (a Boolean, a Double, two Longs and a String),
        // matching what its flag returns.
        f.a.value = Boolean.TRUE;
        f.b.value = 2.5;
        f.c.value = (1L << 32) + 'c';
        f.d.value = (1L << 32) + 'd';
        f.e.value = "raw";
        for (int i = 0; i < 30; i++) {
            // The last character names the field in both groups, so "*a" and "a" share the code 97
            // but read different configs.
            char c = field[i].charAt(field[i].length() - 1);
            Object want = field[i].equals("*a") ? Boolean.TRUE : field[i].equals("*b") ? (Object) 2.5
                    : field[i].equals("*e") ? "raw" : narrowed.contains(i) ? (Object) (int) c : (Object) ((1L << 32) + c);
            assertEquals("FLAG_" + i, want, ((Flags) Flags.class.getField("FLAG_" + i).get(null)).resolve());
        }
        // lookupString on FLAG_3 gives null here even with a fallback supplied.
        assertNull(Flags.FLAG_3.lookupString("key", "fallback"));
    }

    @Test
    public void aNullOrMistypedValueFailsExceptInTheRawCase() {
        // A null value in M2_2.t makes FLAG_0 throw on resolve.
        m.t.value = null;
        assertThrows(NullPointerException.class, Flags.FLAG_0::resolve);
        // A Long in the Boolean slot read by FLAG_19 fails the cast.
        f.a.value = 1L;
        assertThrows(ClassCastException.class, Flags.FLAG_19::resolve);
        // FLAG_20 passes the F3_2.e value through raw, so a null comes back as null.
        f.e.value = null;
        assertNull(Flags.FLAG_20.resolve());
    }
}
