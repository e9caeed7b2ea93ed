/* Stand-in for the ad SDK's background executors: b runs ad loads off the main thread. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Id {
    public static final Executor b = Executors.newCachedThreadPool();
}
