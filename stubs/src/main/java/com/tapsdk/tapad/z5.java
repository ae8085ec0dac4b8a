// Stand-in for an ad SDK internal that DelayedTask mode 23 calls; the app never runs that mode.
package com.tapsdk.tapad;

public final class z5 {
    public static final class b_2 {
    }

    public static void a(b_2 owner, Object value) {
    }
}
