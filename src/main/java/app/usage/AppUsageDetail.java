/*
 * Plain holder for one app's names, icon path and boxed mobile and Wi-Fi counters.
 */
package app.usage;

public final class AppUsageDetail {
    public String packageName;
    public String name;
    public Long mobileRx;
    public Long mobileTx;
    public Long wifiRx;
    public Long wifiTx;
    public String iconPath;
}
