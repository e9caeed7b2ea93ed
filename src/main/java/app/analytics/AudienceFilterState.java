/*
 * Holds the audience filter results for one app and turns them into a single message. update()
 * folds each EventUpdate into two bit sets, a map of largest timestamps and a map of timestamp
 * lists, all keyed by the update's filter id. buildMessage() reads the same structures and nests
 * them into one message, together with the id, the initial flag and any stored filterState. The
 * first constructor starts empty with initial true, and the second rebuilds state from saved
 * values with initial false. update() reads the configuration of the AudienceStore's host.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.I1;
import com.google.android.gms.internal.measurement.Z2_2;

import collection.IndexedMap;
import collection.KeySetView;
import collection.SimpleMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudienceFilterState {
    public final String appId;
    public final boolean initial;
    /**
     * Only the restoring constructor sets this, and buildMessage leaves the field unset while it
     * is null.
     */
    public com.google.android.gms.internal.measurement.Q0_2 filterState; //maybe null
    /**
     * Bit i holds the last boolean value reported for filter id i, and only updates with a
     * non-null value change it.
     */
    public final BitSet values;
    /**
     * Bit i is set once any update for filter i carries a non-null result, and nothing here ever
     * clears it.
     */
    public final BitSet present;
    /**
     * Maps a filter id to the largest timestamp seen, stored after dividing by 1000.
     */
    public final Map maxTimestamps;
    /**
     * Maps a filter id to a List<Long> of timestamps, each divided by 1000.
     */
    public final IndexedMap timestampLists;
    public final AudienceStore store;

    public AudienceFilterState(AudienceStore audienceStore, String app) {
        store = audienceStore;
        appId = app;
        initial = true;
        values = new BitSet();
        present = new BitSet();
        maxTimestamps = new IndexedMap(0, 0);
        timestampLists = new IndexedMap(0, 0);
    }

    /**
     * Sets id and initial on the outer message, then builds an inner message from values, present,
     * the max-timestamp entries and the timestamp lists, and attaches that inner message last.
     */
    public final com.google.android.gms.internal.measurement.B0_2 buildMessage(int id) {
        I1 b0Builder = com.google.android.gms.internal.measurement.B0_2.r();
        b0Builder.e();
        com.google.android.gms.internal.measurement.B0_2.u((com.google.android.gms.internal.measurement.B0_2) b0Builder.p, id);
        b0Builder.e();
        com.google.android.gms.internal.measurement.B0_2.x((com.google.android.gms.internal.measurement.B0_2) b0Builder.p, initial);
        com.google.android.gms.internal.measurement.Q0_2 q0Msg = filterState;
        if (q0Msg != null) {
            b0Builder.e();
            com.google.android.gms.internal.measurement.B0_2.w((com.google.android.gms.internal.measurement.B0_2) b0Builder.p, q0Msg);
        }
        I1 q0Builder = com.google.android.gms.internal.measurement.Q0_2.u();
        // Both bit sets go through MeasurementUtils.toLongList before they are stored on the inner
        // message.
        ArrayList list = MeasurementUtils.toLongList(values);
        q0Builder.e();
        com.google.android.gms.internal.measurement.Q0_2.C((com.google.android.gms.internal.measurement.Q0_2) q0Builder.p, list);
        ArrayList list2 = MeasurementUtils.toLongList(present);
        q0Builder.e();
        com.google.android.gms.internal.measurement.Q0_2.A((com.google.android.gms.internal.measurement.Q0_2) q0Builder.p, list2);
        Map map = maxTimestamps;
        ArrayList newList;
        // A null map leaves this field unset, while an empty map still writes an empty list.
        if (map == null) {
            newList = null;
        } else {
            newList = new ArrayList(map.size());
            for (Integer num: (Set<Integer>) map.keySet()) {
                int i = num.intValue();
                Long lng = (Long) map.get(num);
                // Keys that map to null produce no entry, so the list can be shorter than
                // map.size().
                if (lng == null) continue;
                I1 d0Builder = com.google.android.gms.internal.measurement.D0_2.s();
                d0Builder.e();
                com.google.android.gms.internal.measurement.D0_2.t((com.google.android.gms.internal.measurement.D0_2) d0Builder.p, i);
                long n = lng.longValue();
                d0Builder.e();
                com.google.android.gms.internal.measurement.D0_2.u((com.google.android.gms.internal.measurement.D0_2) d0Builder.p, n);
                newList.add((com.google.android.gms.internal.measurement.D0_2) d0Builder.c());
            }
        }
        if (newList != null) {
            q0Builder.e();
            com.google.android.gms.internal.measurement.Q0_2.E((com.google.android.gms.internal.measurement.Q0_2) q0Builder.p, newList);
        }
        IndexedMap listMap = timestampLists;
        List list3;
        // A null list map still writes an empty list, unlike the max-timestamp map above.
        if (listMap == null) {
            list3 = Collections.emptyList();
        } else {
            ArrayList arrayList = new ArrayList(listMap.count);
            {
                for (Integer k: (Iterable<Integer>) (KeySetView) listMap.keySet()) {
                    I1 s0Builder = com.google.android.gms.internal.measurement.S0_2.t();
                    int n = k.intValue();
                    s0Builder.e();
                    com.google.android.gms.internal.measurement.S0_2.v((com.google.android.gms.internal.measurement.S0_2) s0Builder.p, n);
                    // A key whose list is null still gets an entry, but that entry carries only
                    // the filter id.
                    List list4 = (List) listMap.getOrDefault(k, null);
                    if (list4 != null) {
                        // The sort runs in place on the stored list, so timestampLists stays
                        // sorted after this call: [7, 3, 5] is written and kept as [3, 5, 7].
                        Collections.sort(list4);
                        s0Builder.e();
                        com.google.android.gms.internal.measurement.S0_2.w((com.google.android.gms.internal.measurement.S0_2) s0Builder.p, (List) list4);
                    }
                    arrayList.add((com.google.android.gms.internal.measurement.S0_2) s0Builder.c());
                }
            }
            list3 = arrayList;
        }
        List timestampResults = list3;
        q0Builder.e();
        com.google.android.gms.internal.measurement.Q0_2.G((com.google.android.gms.internal.measurement.Q0_2) q0Builder.p, (List) timestampResults);
        b0Builder.e();
        com.google.android.gms.internal.measurement.B0_2.v((com.google.android.gms.internal.measurement.B0_2) b0Builder.p, (com.google.android.gms.internal.measurement.Q0_2) q0Builder.c());
        return (com.google.android.gms.internal.measurement.B0_2) b0Builder.c();
    }

    /**
     * Applies one EventUpdate to the filter id it reports. result, value, timestamp and
     * sequenceTimestamp are each handled only when non-null, so a partial update leaves the rest
     * of the state untouched.
     */
    public final void update(EventUpdate eventUpdate) {
        int i = eventUpdate.getFilterId();
        if (eventUpdate.result != null) present.set(i, true);
        Boolean eventState = eventUpdate.value;
        if (eventState != null) values.set(i, eventState.booleanValue());
        if (eventUpdate.timestamp != null) {
            Integer num = i;
            Long oldMaxTime = (Long) maxTimestamps.get(num);
            // Integer division by 1000 truncates, so 2500 and 2999 both give 2. The stored value
            // only rises: an existing 5 is kept when 4 arrives.
            Long newMaxTime = eventUpdate.timestamp / 1000L;
            if (oldMaxTime == null || newMaxTime > oldMaxTime) {
                maxTimestamps.put(num, newMaxTime);
            }
        }
        if (eventUpdate.sequenceTimestamp != null) {
            SimpleMap timestampMap = timestampLists;
            Integer num = i;
            List<Long> longList = (List<Long>) timestampMap.getOrDefault(num, null);
            // A filter's list is created the first time that filter gets a sequence timestamp.
            if (longList == null) {
                longList = new ArrayList<Long>();
                timestampMap.put(num, longList);
            }
            // Either reset clears the earlier timestamps before the new one is added, so
            // afterwards the list holds only this value.
            if (eventUpdate.shouldReset()) longList.clear();
            Z2_2.b();
            if (((AppContext) store.host).config.isEnabled(appId, ConfigFlags.UNIQUE_FILTER_TIMESTAMPS)
                    && eventUpdate.shouldResetWhenUnique())
                longList.clear();
            Z2_2.b();
            // With UNIQUE_FILTER_TIMESTAMPS on, a value already in the list is skipped. For
            // example, 2500 then 2999 store a single 2, while with the flag off the list becomes
            // [2, 2].
            if (((AppContext) store.host).config.isEnabled(appId, ConfigFlags.UNIQUE_FILTER_TIMESTAMPS)) {
                Long val = eventUpdate.sequenceTimestamp / 1000L;
                if (longList.contains(val)) return;
                longList.add(val);
            } else {
                longList.add(eventUpdate.sequenceTimestamp / 1000L);
            }
        }
    }

    /**
     * The bit sets and the max map are assigned directly, so later updates change the objects the
     * caller passed in.
     */
    public AudienceFilterState(AudienceStore audienceStore, String appId, com.google.android.gms.internal.measurement.Q0_2 msg, BitSet vals, BitSet present, IndexedMap maxTimestamps, IndexedMap listTimestamps) {
        store = audienceStore;
        this.appId = appId;
        values = vals;
        this.present = present;
        this.maxTimestamps = maxTimestamps;
        timestampLists = new IndexedMap(0, 0);
        // listTimestamps maps each id to a single Long, which becomes a one-element list that
        // update() can later extend.
        for (Integer key: (Iterable<Integer>) (KeySetView) listTimestamps.keySet()) {
            ArrayList list = new ArrayList();
            list.add((Long) listTimestamps.getOrDefault(key, null));
            timestampLists.put(key, list);
        }
        initial = false;
        filterState = msg;
    }
}
