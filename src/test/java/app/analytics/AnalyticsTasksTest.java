/*
 * Checks the Initializer lifecycle that AppContext tracks in componentCount and initializedCount,
 * along with the three kinds of DispatchTask. Kind 0 records the current activity and screen on a
 * MeasurementContext, and kind 1 logs an event through the app's EventManager. Kind 2 moves a
 * ScreenTracker to a new screen and logs a screen_view. Each test uses a fresh AppContext.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTasksTest {
    AppContext app;

    @Before
    public void newApp() {
        app = new AppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initializerCountsItselfAndInitializesOnce() {
        // Creating the AppContext already counts one component and one completed initialization.
        assertEquals(1, app.componentCount);
        assertEquals(1, app.initializedCount);
        EventManager manager = new EventManager(app);
        // Constructing a component adds to componentCount, but not to initializedCount until
        // initialize runs.
        assertEquals(2, app.componentCount);
        assertEquals(1, app.initializedCount);
        // Using a component before initialize throws.
        assertThrows(IllegalStateException.class, manager::checkInitialized);

        manager.initialize();
        manager.checkInitialized();
        assertEquals(2, app.initializedCount);
        // A second initialize throws and leaves the count as it was.
        IllegalStateException twice = assertThrows(IllegalStateException.class, manager::initialize);
        assertEquals("Can't initialize twice", twice.getMessage());
        assertEquals(2, app.initializedCount);
    }

    @Test
    public void aTrueOnInitializeLeavesTheComponentToBeInitializedAgain() {
        final int[] calls = {0};
        Initializer component = new Initializer(app) {
            @Override
            public boolean onInitialize() {
                // Returns true only on its first call.
                return calls[0]++ == 0;
            }
        };
        component.initialize();
        // A true from onInitialize leaves initialized false and the count unchanged, so the next
        // call runs onInitialize again, and its false return completes the initialization.
        assertFalse(component.initialized);
        assertEquals(1, app.initializedCount);
        component.initialize();
        assertTrue(component.initialized);
        assertEquals(2, app.initializedCount);
    }

    @Test
    public void dispatchTasksRecordTheActivityLogAnEventAndLogAScreenView() throws Exception {
        MeasurementContext context = new MeasurementContext(app);
        ListenerHolder holder = new ListenerHolder(context);
        // get() waits for the posted task, so the assertions see its effect.
        context.getScheduler().post(new DispatchTask(holder, "MainActivity", "a1", "home", 5L, 0)).get();
        assertEquals("a1", context.currentActivityId);
        assertEquals("home", context.currentScreen.name);
        assertEquals("MainActivity", context.currentScreen.className);
        assertEquals(5L, context.currentScreen.timestamp);
        // Without a class name: another activity changes nothing, the same one clears its screen.
        ScreenInfo home = context.currentScreen;
        context.getScheduler().post(new DispatchTask(holder, null, "a2", null, 6L, 0)).get();
        assertEquals("a1", context.currentActivityId);
        assertSame(home, context.currentScreen);
        context.getScheduler().post(new DispatchTask(holder, null, "a1", null, 6L, 0)).get();
        assertNull(context.currentScreen);
        // Run directly instead of posted to the scheduler, the same task throws.
        assertThrows(IllegalStateException.class, new DispatchTask(holder, null, "a1", null, 6L, 0)::run);

        Bundle extras = new Bundle();
        new DispatchTask(app.eventManager, "origin", "page_view", extras, 6L, 1).run();
        EventEntry event = app.eventManager.events.get(0);
        assertEquals("page_view", event.name);
        assertEquals("origin", event.source);
        assertEquals(6L, event.timestamp);
        // The logged event keeps the caller's Bundle instance.
        assertSame(extras, event.params.bundle);

        ScreenTracker tracker = new ScreenTracker(app);
        Bundle args = new Bundle();
        args.putString("screen_name", "n");
        args.putString("screen_class", "c");
        args.putLong("level", 3L);
        ScreenInfo screen = new ScreenInfo("home", "MainActivity", 7L);
        ScreenInfo previous = new ScreenInfo("help", "M_Help", 1L);
        // Kind 2 sets the tracker's current and previous screens and strips screen_name and
        // screen_class from args, leaving only level.
        new DispatchTask(tracker, args, screen, previous, 7L, 2).run();
        assertSame(screen, tracker.currentScreen);
        assertSame(previous, tracker.previousScreen);
        assertEquals(Collections.singleton("level"), args.keySet());
        event = app.eventManager.events.get(1);
        assertEquals("screen_view", event.name);
        // The screen_view is logged with source "app" and the task's timestamp, carrying only the
        // remaining params.
        assertEquals("app", event.source);
        assertEquals(7L, event.timestamp);
        assertEquals(Collections.singleton("level"), event.params.bundle.keySet());
        assertEquals(3L, event.params.bundle.getLong("level"));
    }
}
