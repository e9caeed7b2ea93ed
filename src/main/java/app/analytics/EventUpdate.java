package app.analytics;

/** The result of evaluating one audience filter against an event. */
public final class EventUpdate {
    public final int filterId;
    // Non-null when the filter was evaluated.
    public Boolean result;
    public Boolean value;
    public Long timestamp;
    public Long sequenceTimestamp;
    public boolean reset;
    public boolean resetWhenUnique;

    public EventUpdate(int filterId) {
        this.filterId = filterId;
    }

    public int getFilterId() {
        return filterId;
    }

    public boolean shouldReset() {
        return reset;
    }

    public boolean shouldResetWhenUnique() {
        return resetWhenUnique;
    }
}
