/* Stand-in for the ad SDK's AdError: s is its message. */
package com.google.android.gms.internal.ads;

public final class Tb {
    public final String s;

    public Tb(String message) {
        this.s = message;
    }
}
