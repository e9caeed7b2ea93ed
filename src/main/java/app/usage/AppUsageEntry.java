package app.usage;

/**
 * Byte counts for one package. The boxed Long fields start as null.
 */
public final class AppUsageEntry {
    public String packageName;
    public Long mobileBytes;
    public Long wifiBytes;
}
