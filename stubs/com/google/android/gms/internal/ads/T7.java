/*
 * Stand-in for one of the ad SDK's feature flags: q() is its value. d gates loading app-open ads on
 * the SDK's background executor; off here, as the SDK has no server to enable it.
 */
package com.google.android.gms.internal.ads;

public final class T7 {
    public static final T7 d = new T7(Boolean.FALSE);
    public final Object value;

    public T7(Object value) {
        this.value = value;
    }

    public final Object q() {
        return value;
    }
}
