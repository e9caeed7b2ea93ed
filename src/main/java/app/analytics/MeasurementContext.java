package app.analytics;

/** The measurement service of an AppContext, with the current activity and screen. */
public final class MeasurementContext {
    public final AppContext appContext;
    public String currentActivityId;
    public ScreenInfo currentScreen;

    public MeasurementContext(AppContext appContext) {
        this.appContext = appContext;
    }

    public Scheduler getScheduler() {
        return appContext.scheduler;
    }
}
