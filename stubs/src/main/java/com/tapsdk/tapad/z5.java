// Stand-in for an ad SDK internal that DelayedTask mode 23 calls; no job reaches it.
package com.tapsdk.tapad;

public final class z5 {
    public static final class b_2 {
    }

    public static void a(b_2 owner, Object value) {
    }
}
