/*
 * Binds the big_money/system Flutter channel to a CallbackDispatcher in mode 5, handing it this
 * object, which holds the activity.
 */
package ads.reward;

import com.example.new_make_money.MainActivity;

import app.bridge.CallbackDispatcher;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class SystemChannelHandler {
    public final MainActivity activity;

    public SystemChannelHandler(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        new MethodChannel(messenger, "big_money/system").setMethodCallHandler(new CallbackDispatcher(5, this));
    }
}
