/*
 * Adds java.util.Map methods on top of SimpleMap's arrays; lookups and puts run through SimpleMap,
 * in key insertion order.
 */
package collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A SimpleMap usable as a java.util.Map; values() and entrySet() are snapshots. */
public final class IndexedMap extends SimpleMap implements Map {
    /**
     * The second argument is ignored.
     */
    public IndexedMap(int capacity, int unused) {
        super(capacity);
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public boolean containsValue(Object value) {
        // Copies all values first, then scans them linearly.
        return values().contains(value);
    }

    @Override
    public void putAll(Map map) {
        // Goes through put, so keys already present keep their place and only their value changes.
        for (Object key : map.keySet()) put(key, map.get(key));
    }

    @Override
    public Set keySet() {
        // A live view: it reads the map's arrays and count on every call.
        return new KeySetView(this);
    }

    @Override
    public Collection values() {
        // A copy: later changes to the map do not show in it, and changes to it do not reach the
        // map.
        return new ArrayList(Arrays.asList(values).subList(0, count));
    }

    @Override
    public Set entrySet() {
        // The LinkedHashMap keeps the key order; setValue on these entries does not write back to
        // the map.
        LinkedHashMap copy = new LinkedHashMap();
        for (int i = 0; i < count; i++) copy.put(keys[i], values[i]);
        return copy.entrySet();
    }
}
