package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Logs the app's events (kept in events) and sanitizes their parameters. */
public final class EventManager extends Initializer implements EventDispatcher {
    public final ArrayList<EventEntry> events = new ArrayList<EventEntry>();

    public EventManager(AppContext appContext) {
        super(appContext);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    @Override
    public void dispatch(long timestamp, Object params, String origin, String name) {
        events.add(new EventEntry(name, new EventParams((Bundle) params), origin, timestamp));
    }

    /**
     * A copy of params holding at most 25 parameters, in key order: those with a valid name
     * (a letter, then letters, digits or '_', at most 40; a leading '_' only when keepInternal)
     * or listed in allowedKeys, and a String (cut to 100 chars), integer or floating value.
     */
    public Bundle sanitizeParams(String eventName, Bundle params, List allowedKeys, boolean keepInternal) {
        Bundle result = new Bundle();
        if (params == null) return result;
        for (String key : new TreeSet<String>(params.keySet())) {
            if (result.size() == 25) break;
            if (!(allowedKeys != null && allowedKeys.contains(key)) && !isValidName(key, keepInternal)) continue;
            Object value = params.get(key);
            if (value instanceof String) {
                String text = (String) value;
                result.putString(key, text.length() > 100 ? text.substring(0, 100) : text);
            } else if (value instanceof Long || value instanceof Integer) {
                result.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Double || value instanceof Float) {
                result.putDouble(key, ((Number) value).doubleValue());
            }
        }
        return result;
    }

    static boolean isValidName(String key, boolean keepInternal) {
        if (key.isEmpty() || key.length() > 40) return false;
        char first = key.charAt(0);
        if (!Character.isLetter(first) && !(keepInternal && first == '_')) return false;
        for (int i = 1; i < key.length(); i++) {
            char c = key.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') return false;
        }
        return true;
    }
}
