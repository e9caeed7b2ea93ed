/* Stand-in for the ad SDK's client flag store: flags maps a flag key (see w7) to its value. */
package adclient;

import java.util.concurrent.ConcurrentHashMap;

public final class AdClientConfig {
    public static final AdClientConfig instance = new AdClientConfig();
    public final ConcurrentHashMap<Object, Object> flags = new ConcurrentHashMap<>();
}
