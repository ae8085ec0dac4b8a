// Stand-in for an ad SDK internal that DelayedTask modes 5-7 call; the app never runs those modes.
package com.tapsdk.tapad;

import java.util.concurrent.atomic.AtomicReference;

public final class bm {
    public static final class b_2 {
    }

    public static final class d_2 {
        public static void a(d_2 owner, AtomicReference reference) {
        }

        public static void a(b_2 owner, Object value) {
        }

        public static void a(b_2 owner, Exception error) {
        }
    }
}
