// Stand-in for an ad SDK internal that DelayedTask mode 19 calls; the app never runs that mode.
package com.tapsdk.tapad;

import android.view.ViewGroup;

public final class ul {
    public static void a(ul owner, ViewGroup parent) {
    }
}
