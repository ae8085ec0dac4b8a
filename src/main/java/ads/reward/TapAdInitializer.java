/*
 * Starts the ad SDK at most once per process, guarded by a static flag, and hands out ad loaders
 * for an activity.
 */
package ads.reward;

import android.app.Activity;

import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapAdSdk;

public final class TapAdInitializer {
    public static boolean initialized;

    // Initialises the ad SDK once
    public static void init(Activity activity) {
        if (initialized) {
            return;
        }
        // The flag is set only after init returns, so an init that throws is tried again on the
        // next call.
        TapAdSdk.init(activity.getApplicationContext());
        initialized = true;
    }

    // Null when the SDK can't give one
    public static TapAdNative createAdNative(Activity activity) {
        return TapAdSdk.createAdNative(activity);
    }
}
