/*
 * Stand-in for the ad SDK's flag registry: a(context) loads the flags into AdClientConfig once;
 * K9 is the key of the background-load flag.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdClientConfig;

public final class w7 {
    public static final String K9 = "gads:app_open_background_load:enabled";

    public static void a(Context context) {
        AdClientConfig.instance.flags.putIfAbsent(K9, Boolean.FALSE);
    }
}
