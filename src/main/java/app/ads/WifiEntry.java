/*
 * One scanned network's signal level, BSSID, security and SSID, all strings.
 */
package app.ads;

public final class WifiEntry {
    public String level;
    public String bssid;
    public String security;
    public String ssid;
}
