/*
 * Builds text such as "Wifi{ssid=home, level=-50}": the constructor opens with the target's simple
 * class name and a brace, each add appends one pair, and toString closes the brace.
 */
package app.objects;

/** Builds "ClassName{name=value, ...}" for toString. */
public final class PrefsHelper {
    public final StringBuilder text;
    public boolean empty = true;

    public PrefsHelper(Object target) {
        text = new StringBuilder(target.getClass().getSimpleName()).append('{');
    }

    public PrefsHelper add(Object value, String name) {
        // The empty flag leaves out the separator before the first pair only.
        text.append(empty ? "" : ", ").append(name).append('=').append(value);
        empty = false;
        return this;
    }

    @Override
    public String toString() {
        // The brace goes on a copy, so toString can be called again and later adds still land
        // inside it.
        return text.toString() + '}';
    }
}
