/* Stand-in for the ad SDK's OnInitializationCompleteListener. */
package adclient;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
