// Stand-in for an ad SDK internal that DelayedTask mode 20 calls; no job reaches it.
package com.tapsdk.tapad;

import android.content.Context;

public final class w6 {
    public static void c(Context context, String value) {
    }
}
