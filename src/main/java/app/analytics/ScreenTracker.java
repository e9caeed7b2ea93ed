package app.analytics;

import android.os.Bundle;

import component.AppComponent;

/** Tracks the current screen and logs each screen change as a screen_view event. */
public final class ScreenTracker extends AppComponent {
    public ScreenInfo currentScreen;
    public ScreenInfo previousScreen;

    public ScreenTracker(AppContext appContext) {
        super(appContext);
    }

    /** Logs screen_view with params, from source "app" when manual, else "auto". */
    public void logScreenView(ScreenInfo screen, ScreenInfo previous, long timestamp, boolean manual, Bundle params) {
        currentScreen = screen;
        previousScreen = previous;
        ((AppContext) host).eventManager.dispatch(timestamp, params, manual ? "app" : "auto", "screen_view");
    }
}
