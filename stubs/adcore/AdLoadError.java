/* Stand-in for the ad SDK's LoadAdError: message says why a load failed. */
package adcore;

public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
