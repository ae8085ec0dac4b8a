// Stand-in for the ad SDK's entry: initialisation and the ad loader it hands out.
package com.tapsdk.tapad;

import android.content.Context;

public final class TapAdSdk {
    public static Context context;

    public static void init(Context context) {
        TapAdSdk.context = context;
    }

    /** Null until the SDK is initialised. */
    public static TapAdNative createAdNative(Context context) {
        return TapAdSdk.context == null ? null : new TapAdNative(context);
    }
}
