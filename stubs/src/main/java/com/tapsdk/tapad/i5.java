// Stand-in for an ad SDK internal that DelayedTask mode 10 calls; the app never runs that mode.
package com.tapsdk.tapad;

public final class i5 {
    public static final class k_2 {
    }

    public static void a(i5 owner, k_2 value) {
    }
}
