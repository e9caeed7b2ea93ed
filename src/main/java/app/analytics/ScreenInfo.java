package app.analytics;

/** A screen: its name, class and the time (ms) it was shown. */
public final class ScreenInfo {
    public final String name;
    public final String className;
    public final long timestamp;

    public ScreenInfo(String name, String className, long timestamp) {
        this.name = name;
        this.className = className;
        this.timestamp = timestamp;
    }
}
