/*
 * Keeps one AudienceFilterState per filter id, creating each state the first time it is requested.
 */
package app.analytics;

import collection.IndexedMap;

import java.util.HashSet;

public final class AudienceStore extends BaseStore {
    public IndexedMap filters;
    public String appId;
    public Long minTime;
    public Long maxTime;
    public HashSet seenKeys;

    public AudienceStore(MeasurementContext context) {
        super(context);
    }
    
    @Override
    public final void onInit() {}

    /**
     * filters must be assigned before this is called. A new state takes the appId current at that
     * moment, and a key already mapped to null returns null instead of creating a state.
     */
    public final AudienceFilterState getOrCreateFilter(Integer num) {
        if (this.filters.containsKey(num)) {
            return (AudienceFilterState) this.filters.getOrDefault(num, null);
        }
        AudienceFilterState filterState = new AudienceFilterState(this, this.appId);
        this.filters.put(num, filterState);
        return filterState;
    }

}
