// Stand-in for the ad service's permission check: allows unless the host turns it off.
package com.tapsdk.tapad;

public final class AdPermissionChecker {
    public static boolean allowed = true;

    public static boolean check(AdType type, String trackId) {
        return allowed;
    }
}
