/*
 * Stores pairs in two parallel arrays of the same length, slots 0 to count-1 in use.
 */
package collection;

import java.util.Arrays;
import java.util.Objects;

/** A small map kept in two parallel arrays; keys stay in insertion order. */
public class SimpleMap {
    public Object[] keys;
    public Object[] values;
    public int count;

    public SimpleMap(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    /**
     * Linear scan with Objects.equals, so a null key is allowed and matches a stored null key.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(keys[i], key)) return i;
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    /**
     * Returns null both for a missing key and for a stored null value; containsKey tells them
     * apart.
     */
    public Object get(Object key) {
        return getOrDefault(key, null);
    }

    public Object getOrDefault(Object key, Object fallback) {
        int i = indexOfKey(key);
        return i < 0 ? fallback : values[i];
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        // An existing key is updated in place, keeping its position.
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        if (count == keys.length) {
            // Grows to count*2+4 slots: 0 becomes 4, 4 becomes 12.
            keys = Arrays.copyOf(keys, count * 2 + 4);
            values = Arrays.copyOf(values, count * 2 + 4);
        }
        keys[count] = key;
        values[count++] = value;
        return null;
    }

    public Object remove(Object key) {
        int i = indexOfKey(key);
        if (i < 0) return null;
        Object old = values[i];
        // Shifts the later pairs one slot left to keep their order; removing index 0 of 3 moves 2
        // pairs.
        System.arraycopy(keys, i + 1, keys, i, count - i - 1);
        System.arraycopy(values, i + 1, values, i, count - i - 1);
        // Clears the freed last slot so the array holds no stale reference.
        keys[--count] = null;
        values[count] = null;
        return old;
    }

    public void clear() {
        // Keeps the arrays' capacity; only the used slots are cleared.
        Arrays.fill(keys, 0, count, null);
        Arrays.fill(values, 0, count, null);
        count = 0;
    }
}
