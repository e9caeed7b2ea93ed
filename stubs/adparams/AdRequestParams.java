/* Stand-in for the ad SDK's AdRequest.Builder; the int is the caller's request kind, kept as given. */
package adparams;

public final class AdRequestParams {
    public final int kind;

    public AdRequestParams(int kind) {
        this.kind = kind;
    }
}
