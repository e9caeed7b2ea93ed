package app.analytics;

/** The measurement settings: whether a boolean flag is on (no app has its own values here). */
public final class Settings {
    public boolean isEnabled(String appId, ConfigFlags flag) {
        return Boolean.TRUE.equals(flag.get());
    }
}
