/*
 * Checks how an AudienceStore hands out one AudienceFilterState per filter id, and how each state
 * folds EventUpdate records into its bit sets, per-id maximum timestamps and per-id timestamp
 * lists. buildMessage then turns that state into a B0_2 message. Every test starts from newStore,
 * which installs a fresh F3_2 config so the unique-timestamp switch flipped in one test does not
 * leak into the next. Millisecond inputs are read back truncated to whole seconds, so 5999 ms
 * shows as 5.
 */
package app.analytics;

import static org.junit.Assert.*;

import com.google.android.gms.internal.measurement.B0_2;
import com.google.android.gms.internal.measurement.D0_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.S0_2;

import collection.IndexedMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAudienceTest {
    AudienceStore store;

    @Before
    public void newStore() {
        // State updates read D3_2.p.config; a new F3_2 per test resets the switch that the third
        // test sets to true.
        D3_2.p.config = new F3_2();
        store = new AudienceStore(new MeasurementContext(new AppContext(RuntimeEnvironment.getApplication())));
        // An empty filter map lets each test decide which ids already exist, and appId "app" is
        // what newly created states copy.
        store.filters = new IndexedMap(0, 0);
        store.appId = "app";
    }

    /**
     * Builds one update for entry id: result drives the present bit, value the values bit,
     * timestamp the running maximum and sequenceTimestamp the list; a null result or value leaves
     * its bit as it was.
     */
    static EventUpdate update(int id, Boolean result, Boolean value, Long ms, Long sequenceMs) {
        EventUpdate u = new EventUpdate(id);
        u.result = result;
        u.value = value;
        u.timestamp = ms;
        u.sequenceTimestamp = sequenceMs;
        return u;
    }

    /**
     * Renders timestamp messages as id=value pairs, where D0_2 entries carry one maximum and S0_2
     * entries a list, so "3=5 70=2" reads as id 3 with max 5 s and id 70 with max 2 s.
     */
    static String timestamps(List messages) {
        StringBuilder s = new StringBuilder();
        for (Object o : messages) {
            if (o instanceof D0_2) s.append(((D0_2) o).filterId).append('=').append(((D0_2) o).timestamp).append(' ');
            else s.append(((S0_2) o).filterId).append('=').append(((S0_2) o).timestamps).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void oneStatePerFilterIdIsUpdatedAndBuiltIntoItsMessage() {
        AudienceFilterState state = store.getOrCreateFilter(1);
        // The same id returns the same state, while a new id gets its own.
        assertSame(state, store.getOrCreateFilter(1));
        assertNotSame(state, store.getOrCreateFilter(2));
        assertEquals("app", state.appId);
        // An id already mapped, even to null, is returned as it is rather than filled with a new
        // state.
        store.filters.put(5, null);
        assertNull(store.getOrCreateFilter(5));

        // 5999 ms becomes a maximum of 5 and 7000 ms a list entry of 7; result and value both true
        // put id 3 in present and in values.
        state.update(update(3, true, true, 5999L, 7000L));
        // Id 70 lies past the first 64 bits, so its present bit lands as bit 6 of the second word;
        // value null keeps it out of values.
        state.update(update(70, true, null, 2000L, 4000L));
        B0_2 message = state.buildMessage(9);

        // A state made by getOrCreateFilter counts as new and has no previous result, and the
        // audience id is whatever buildMessage is given.
        assertEquals(9, message.audienceId);
        assertTrue(message.newAudience);
        assertNull(message.previous);
        Q0_2 current = message.current;
        // Bit sets become lists of 64-bit words: bit 3 alone is 8, and present is [8, 64] because
        // id 70 is bit 6 (2^6 = 64) of word 1.
        assertEquals(Arrays.asList(8L), current.values);
        assertEquals(Arrays.asList(8L, 64L), current.present);
        assertEquals("3=5 70=2", timestamps(current.maxTimestamps));
        assertEquals("3=[7] 70=[4]", timestamps(current.timestampLists));
    }

    @Test
    public void bitsFollowTheirOwnFieldsAndMaxTimestampsOnlyGrow() {
        AudienceFilterState state = store.getOrCreateFilter(1);
        state.update(update(1, true, true, 5999L, null));
        // A lower timestamp (4 s) does not replace the maximum of 5 s, and null result and value
        // leave both bits set.
        state.update(update(1, null, null, 4000L, null));
        assertTrue(state.values.get(1));
        assertEquals(5L, state.maxTimestamps.get(1));
        // value false clears only the values bit, present keeps the earlier true result, and 6 s
        // raises the maximum.
        state.update(update(1, null, false, 6000L, null));
        assertFalse(state.values.get(1));
        assertTrue(state.present.get(1));
        assertEquals(6L, state.maxTimestamps.get(1));
        // value alone sets values without touching present, so the two sets can disagree for an
        // id.
        state.update(update(2, null, true, null, null));
        assertTrue(state.values.get(2));
        assertFalse(state.present.get(2));
    }

    @Test
    public void timestampListsResetAndStayUniqueWhenConfigured() {
        AudienceFilterState state = store.getOrCreateFilter(1);
        // By default every sequence timestamp is appended, duplicates included, so 5000 and 5400
        // ms both add 5.
        state.update(update(1, null, null, null, 5000L));
        state.update(update(1, null, null, null, 5400L));
        EventUpdate u = update(1, null, null, null, 8000L);
        // resetWhenUnique has no effect while the unique switch is off, so 8 is simply appended to
        // [5, 5].
        u.resetWhenUnique = true;
        state.update(u);
        assertEquals(Arrays.asList(5L, 5L, 8L), state.timestampLists.get(1));
        u = update(1, null, null, null, 9000L);
        // reset replaces the whole list with the new entry, giving [9].
        u.reset = true;
        state.update(u);
        assertEquals(Arrays.asList(9L), state.timestampLists.get(1));

        ((F3_2) D3_2.p.a()).a.value = true;
        // With F3_2.a set true, a second 5 is dropped, and resetWhenUnique now clears the list
        // before adding 3.
        state.update(update(2, null, null, null, 5000L));
        state.update(update(2, null, null, null, 5400L));
        assertEquals(Arrays.asList(5L), state.timestampLists.get(2));
        u = update(2, null, null, null, 3000L);
        u.resetWhenUnique = true;
        state.update(u);
        assertEquals(Arrays.asList(3L), state.timestampLists.get(2));
    }

    @Test
    public void restoredStateCarriesItsPreviousResultsIntoTheMessage() {
        Q0_2 previous = new Q0_2();
        IndexedMap max = new IndexedMap(0, 0);
        max.put(1, null);
        max.put(2, 7L);
        IndexedMap lists = new IndexedMap(0, 0);
        lists.put(4, 9L);
        // A state restored from a previous Q0_2 with prefilled maps: a null maximum for id 1, 7
        // for id 2, and a stored 9 for id 4.
        AudienceFilterState state = new AudienceFilterState(store, "app", previous, new BitSet(), new BitSet(), max, lists);
        // The new 2 s entry is placed ahead of the restored 9, giving [2, 9] both in the state and
        // in the message.
        state.update(update(4, null, null, null, 2000L));
        // A null list for id 8 is sent as an empty list, while the null maximum for id 1 is left
        // out of maxTimestamps.
        state.timestampLists.put(8, null);

        B0_2 message = state.buildMessage(1);

        // A restored state is not new, and it passes its previous result through by reference.
        assertFalse(message.newAudience);
        assertSame(previous, message.previous);
        assertEquals("2=7", timestamps(message.current.maxTimestamps));
        assertEquals("4=[2, 9] 8=[]", timestamps(message.current.timestampLists));
        assertEquals(Arrays.asList(2L, 9L), state.timestampLists.get(4));
    }
}
