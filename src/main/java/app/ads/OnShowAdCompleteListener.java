package app.ads;

/**
 * Callback fired when the app-open ad flow is over and the host should continue.
 */
public interface OnShowAdCompleteListener {
    /**
     * Called when the ad was dismissed, failed to show or was not ready.
     */
    void onShowAdComplete();
}
