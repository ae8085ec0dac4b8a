// Stand-in for the ad SDK's clock.
package com.tapsdk.tapad;

public final class TimeUtils {
    public static long now() {
        return System.currentTimeMillis();
    }
}
