/*
 * Hosts an ad banner inside a Flutter platform view. The constructor reads size, ad space and
 * instance id from the creation map, builds a hidden FrameLayout and a per-instance MethodChannel,
 * and then starts BannerLoadTask mode 0. BannerLoadListener and DelayedTask later fill the
 * container and set adLoader and bannerAd, and dispose() starts the teardown mode. Every state
 * change reaches Dart through notifyVisibilityChanged on that channel.
 */
package ads.reward;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.example.new_make_money.MainActivity;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapBannerAd;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BannerPlatformView implements PlatformView {
    /**
     * Set by the load task and cleared by teardown. It is null before loading and after dispose.
     */
    public TapAdNative adLoader;
    /**
     * Replaced by DelayedTask mode 0, which disposes the previous ad first.
     */
    public TapBannerAd bannerAd;
    public final MainActivity activity;
    /**
     * Scales the logical height to pixels, e.g. 60 × 2.5 = 150 px.
     */
    public final float density;
    public final FrameLayout container;
    public final MethodChannel channel;
    public final long spaceId;
    /**
     * width and height are logical sizes clamped to at least 1. Only height is converted to
     * pixels, and the container always spans the full parent width.
     */
    public final int width;
    public final int height;

    public BannerPlatformView(MainActivity activity, BinaryMessenger messenger, Map creationParams) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.activity = activity;
        float f = activity.getResources().getDisplayMetrics().density;
        this.density = f;
        FrameLayout frameLayout = new FrameLayout(activity);
        // A missing or unparsable height gives 60, so at density 3.0 the container is 180 px tall.
        // A zero or negative height is clamped to 1 px.
        int containerHeight = (int) (parseIntOrDefault(60, creationParams.get("height")) * f);
        if (containerHeight < 1) {
            containerHeight = 1;
        }
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, containerHeight));
        // Starts GONE and is made VISIBLE only after a banner has been shown.
        frameLayout.setVisibility(View.GONE);
        frameLayout.setClipToPadding(true);
        frameLayout.setClipChildren(true);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        this.container = frameLayout;
        // The trimmed id makes the channel name unique per view, e.g. " 7 " gives
        // big_money/banner_ad/7. Without an id, every view shares the bare prefix.
        Object instanceId = creationParams.get("instanceId");
        String idText;
        String instanceKey;
        if (instanceId != null && (idText = instanceId.toString()) != null) {
            instanceKey = StringsKt.trim(idText).toString();
        } else {
            instanceKey = null;
        }
        this.channel = new MethodChannel(messenger, "big_money/banner_ad/".concat(instanceKey == null ? "" : instanceKey));
        Object obj2 = creationParams.get("spaceId");
        Number valueOf;
        // Accepts a Number, truncated by longValue, or a numeric string. Any other type or an
        // unparsable string falls back to the built-in default id.
        if (obj2 instanceof Number) {
            valueOf = (Number) obj2;
        } else if (obj2 instanceof String) {
            Long longOrNull = StringsKt.toLongOrNull((String) obj2);
            valueOf = longOrNull != null ? longOrNull : 1055330L;
        } else {
            valueOf = 1055330L;
        }
        this.spaceId = valueOf.longValue();
        int parsedWidth = parseIntOrDefault(320, creationParams.get("width"));
        this.width = parsedWidth < 1 ? 1 : parsedWidth;
        int parsedHeight = parseIntOrDefault(60, creationParams.get("height"));
        this.height = parsedHeight >= 1 ? parsedHeight : 1;
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new BannerLoadTask(this, 0));
    }

    /**
     * Converts a creation-map value to int and returns defaultValue for null, other types and
     * invalid strings. Long is narrowed by a plain cast, so the high 32 bits are dropped. Double
     * and Float truncate toward zero, e.g. 59.9 gives 59.
     */
    public static int parseIntOrDefault(int defaultValue, Object obj) {
        if (obj instanceof Integer) {
            return ((Number) obj).intValue();
        }
        if (obj instanceof Long) {
            return (int) ((Number) obj).longValue();
        }
        if (obj instanceof Double) {
            return (int) ((Number) obj).doubleValue();
        }
        if (obj instanceof Float) {
            return (int) ((Number) obj).floatValue();
        }
        if (obj instanceof Number) {
            return ((Number) obj).intValue();
        }
        // Strings are parsed as signed base-10 integers without trimming, so " 50" or "5.0" return
        // the default.
        if (obj instanceof String) {
            String str = (String) obj;
            Integer intOrNull = null;
            int length = str.length();
            if (length != 0) {
                char firstChar = str.charAt(0);
                int index = 1;
                int limit = -Integer.MAX_VALUE;
                boolean negative = false;
                boolean valid = true;
                // A first character below '0' must be a sign followed by at least one digit. A '-'
                // lowers the limit to Integer.MIN_VALUE so the most negative value still fits.
                // Letters go straight to the digit loop and fail there.
                if (firstChar < '0') {
                    if (length == 1) {
                        valid = false;
                    } else if (firstChar == '-') {
                        limit = Integer.MIN_VALUE;
                        negative = true;
                    } else if (firstChar != '+') {
                        valid = false;
                    }
                } else {
                    index = 0;
                }
                // Digits are accumulated as a negative number so that Integer.MIN_VALUE fits without overflow
                int result = 0;
                int limitBeforeMul = -59652323;
                while (valid && index < length) {
                    int digit = Character.digit(str.charAt(index), 10);
                    if (digit < 0) {
                        valid = false;
                        break;
                    }
                    // Checks before multiplying. On the first crossing of the coarse bound, the
                    // bound is tightened to limit / 10. A result below that bound, or any later
                    // crossing, means result * 10 would overflow.
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != -59652323) {
                            valid = false;
                            break;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            valid = false;
                            break;
                        }
                    }
                    result *= 10;
                    // Rejects a digit whose subtraction would pass the limit. For "2147483648",
                    // -2147483640 < -2147483639, so the default is returned. For "-2147483648",
                    // the result meets its limit exactly and yields Integer.MIN_VALUE.
                    if (result < limit + digit) {
                        valid = false;
                        break;
                    }
                    result -= digit;
                    index++;
                }
                if (valid) {
                    // Unsigned and '+' inputs flip the negative accumulator back, e.g. "42" → -42
                    // → 42.
                    intOrNull = negative ? result : -result;
                }
            }
            return intOrNull != null ? intOrNull.intValue() : defaultValue;
        }
        return defaultValue;
    }

    public final void notifyVisibilityChanged(boolean visible) {
        // Dart receives the method visibilityChanged with the single-entry map {visible: bool} on
        // this view's own channel.
        this.channel.invokeMethod("visibilityChanged", Collections.singletonMap("visible", Boolean.valueOf(visible)));
    }

    @Override // io.flutter.plugin.platform.PlatformView
    public final void dispose() {
        // Teardown goes through runOnUiThread like loading: it runs at once on the UI thread and
        // is posted from any other thread.
        this.activity.runOnUiThread(new BannerLoadTask(this, 1));
    }

    @Override // io.flutter.plugin.platform.PlatformView
    public final View getView() {
        // The same container is returned for the whole life of the view, and banners are swapped
        // inside it.
        return this.container;
    }
}
