/*
 * Stores one of three actions, chosen by kind, and performs it when run() executes. target and the
 * three Object arguments are cast to different types in each case, so the caller must pass objects
 * matching the chosen kind or run() throws ClassCastException. timestamp is forwarded to whichever
 * action runs.
 */
package app.analytics;

import android.os.Bundle;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object arg1;
    public final long timestamp;
    public final int kind;
    public final Object arg2;
    public final Object arg3;

    public DispatchTask(Object t, Object o1, Object o2, Object o3, long l, int k) {
        kind = k;
        target = t;
        arg1 = o1;
        arg2 = o2;
        arg3 = o3;
        timestamp = l;
    }

    @Override
    public final void run() {
        // kind 0: activity change, 1: event dispatch, otherwise: screen_view logging
        switch (kind) {
            case 0: {
                String activityId = (String) arg2;
                ListenerHolder holder = (ListenerHolder) target;
                String className = (String) arg1;
                // With no class name, only the activity id is recorded. It replaces the current id
                // when none is set or the ids already match, and currentScreen is then cleared.
                if (className == null) {
                    MeasurementContext ctx = holder.context;
                    // Both branches check that they are on the worker thread before they read or
                    // write ctx state.
                    ctx.getScheduler().checkOnWorkerThread();
                    String currentActivity = ctx.currentActivityId;
                    if (currentActivity == null || currentActivity.equals(activityId)) {
                        ctx.currentActivityId = activityId;
                        ctx.currentScreen = null;
                    }
                } else {
                    // ScreenInfo is built from arg3, the class name and timestamp, and both
                    // current values are then replaced with no condition.
                    ScreenInfo screenInfo = new ScreenInfo((String) arg3, className, timestamp);
                    MeasurementContext ctx = holder.context;
                    ctx.getScheduler().checkOnWorkerThread();
                    String currentActivity = ctx.currentActivityId;
                    if (currentActivity != null) {
                        currentActivity.equals(activityId);
                    }
                    ctx.currentActivityId = activityId;
                    ctx.currentScreen = screenInfo;
                }
                break;
            }
            case 1: {
                Object extras = arg3;
                long ts = timestamp;
                EventDispatcher dispatcher = (EventDispatcher) target;
                String sourceActivity = (String) arg1;
                String pageView = (String) arg2;
                // The arguments are reordered for dispatch: timestamp first, then arg3, arg1 and
                // arg2.
                dispatcher.dispatch(ts, extras, sourceActivity, pageView);
                break;
            }
            default: {
                Bundle args = (Bundle) arg1;
                // Both keys are removed from the passed Bundle in place, so the object the caller
                // handed over loses them too.
                args.remove("screen_name");
                args.remove("screen_class");
                ScreenTracker screenTracker = (ScreenTracker) target;
                EventManager eventManager = ((AppContext) screenTracker.host).eventManager;
                // The event manager is initialized before sanitizeParams runs on the trimmed
                // bundle under the name screen_view.
                AppContext.ensureInitialized(eventManager);
                Bundle processedBundle = eventManager.sanitizeParams("screen_view", args, null, false);
                ScreenInfo currentScreen = (ScreenInfo) arg3;
                long ts = timestamp;
                // arg2 and arg3 are passed as the two ScreenInfo values in that order, followed by
                // true and the sanitized bundle.
                screenTracker.logScreenView((ScreenInfo) arg2, currentScreen, ts, true, processedBundle);
            }
        }
    }
}
