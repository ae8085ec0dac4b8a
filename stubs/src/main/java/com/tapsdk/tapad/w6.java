// Stand-in for an ad SDK internal that DelayedTask mode 20 calls; the app never runs that mode.
package com.tapsdk.tapad;

import android.content.Context;

public final class w6 {
    public static void c(Context context, String value) {
    }
}
