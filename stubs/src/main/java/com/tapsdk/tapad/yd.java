// Stand-in for an ad SDK internal that DelayedTask modes 21-22 call; the app never runs those modes.
package com.tapsdk.tapad;

import java.io.File;

public final class yd {
    public static void c(yd owner, Exception error) {
    }

    public static void b(yd owner, File file) {
    }
}
