package app.analytics;

/** The data helper a ServiceProvider gives; no part here needs more of it. */
public final class MeasurementHelper {
}
