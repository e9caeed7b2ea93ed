/*
 * One AppContext holds a single clock, scheduler, settings object and data helper, all created
 * with it, and serves them through the ServiceProvider getters. The EventManager is built last, in
 * the constructor after the field initializers have run, so the host it receives already has those
 * parts.
 */
package app.analytics;

import android.content.Context;

import time.TimeSource;

/** The measurement app: its services and components, and the count of both. */
public final class AppContext implements ServiceProvider {
    public final Context context;
    public final TimeSource clock = new TimeSource();
    public final Scheduler scheduler = new Scheduler();
    public final Settings config = new Settings();
    public final MeasurementHelper dataHelper = new MeasurementHelper();
    public final EventManager eventManager;
    public int componentCount;
    public int initializedCount;

    public AppContext(Context context) {
        this.context = context;
        eventManager = new EventManager(this);
        eventManager.initialize();
    }

    /**
     * Only initializedCount goes up here; componentCount is left as it is.
     */
    public void componentInitialized() {
        ++initializedCount;
    }

    /** A component must exist and be initialized before it is used. */
    public static void ensureInitialized(Initializer component) {
        // A null component and an uninitialized one both raise IllegalStateException, and the
        // second message names the component's class.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    @Override
    public MeasurementHelper getDataHelper() {
        return dataHelper;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public TimeSource getClock() {
        return clock;
    }

    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Settings getSettings() {
        return config;
    }
}
