/*
 * Shows a SimpleMap's keys as a Set, read again from the map on every call.
 */
package collection;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

/** The keys of a SimpleMap, in its order (read-only). */
public final class KeySetView extends AbstractSet {
    public final SimpleMap map;

    public KeySetView(SimpleMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // The iterator's remove throws UnsupportedOperationException, so removal through this view
        // fails.
        return Arrays.asList(map.keys).subList(0, map.count).iterator();
    }

    @Override
    public int size() {
        return map.count;
    }
}
