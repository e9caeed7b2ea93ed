package time;

/** The clock of the measurement app. */
public class TimeSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
