package app.analytics;

/** Holds the MeasurementContext whose activity changes DispatchTask kind 0 records. */
public final class ListenerHolder {
    public final MeasurementContext context;

    public ListenerHolder(MeasurementContext context) {
        this.context = context;
    }
}
