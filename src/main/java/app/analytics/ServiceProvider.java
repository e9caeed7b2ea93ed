/*
 * Gives access to a measurement helper, Android context, clock, scheduler and settings.
 */
package app.analytics;

import android.content.Context;

import time.TimeSource;

public interface ServiceProvider {
    MeasurementHelper getDataHelper();

    Context getContext();

    TimeSource getClock();

    Scheduler getScheduler();

    Settings getSettings();
}
