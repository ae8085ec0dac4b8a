/*
 * Creates one BannerPlatformView for each Flutter platform-view request, passing it the activity
 * and messenger given at construction. Arguments arrive decoded by StandardMessageCodec, so a Map
 * sent from Dart is forwarded as it is.
 */
package ads.reward;

import android.content.Context;

import com.example.new_make_money.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BannerViewFactory extends PlatformViewFactory {
    public final MainActivity activity;
    public final BinaryMessenger messenger;

    public BannerViewFactory(MainActivity activity, BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.activity = activity;
        this.messenger = messenger;
    }

    @Override // io.flutter.plugin.platform.PlatformViewFactory
    public final PlatformView create(Context context, int viewId, Object args) {
        Map map;
        Intrinsics.checkNotNullParameter(context, "context");
        // Missing or non-map arguments become an empty map, so the view never sees null and every
        // size, space and id default applies.
        if (args instanceof Map) {
            map = (Map) args;
        } else {
            map = null;
        }
        if (map == null) {
            map = Collections.emptyMap();
        }
        return new BannerPlatformView(this.activity, this.messenger, map);
    }
}
