package app.analytics;

/** Logs an event (DispatchTask kind 1). */
public interface EventDispatcher {
    void dispatch(long timestamp, Object params, String origin, String name);
}
