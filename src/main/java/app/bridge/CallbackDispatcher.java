/*
 * Handles Flutter method calls for three channels with one class: mode picks the branch, and owner
 * is cast to that branch's type. Mode 4 sends an HTTP request whose reply TimeCallback answers
 * later. Mode 5 starts the ad SDK, and every other mode drives a SoundChannel. Each branch answers
 * notImplemented for a method name it does not know.
 */
package app.bridge;

import ads.reward.SecurityStateManager;
import ads.reward.SoundChannel;
import ads.reward.SystemChannelHandler;
import ads.reward.TapAdInitializer;
import ads.reward.TimeCallback;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class CallbackDispatcher implements MethodChannel.MethodCallHandler {
    /**
     * Must match owner's type, or the first call fails with ClassCastException.
     */
    public final int mode;
    public final Object owner;

    public CallbackDispatcher(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (mode) {
            case 4:
                // big_money/state: POSTs {} to the url; TimeCallback answers the time in ms or null
                SecurityStateManager manager = (SecurityStateManager) owner;
                if (!"getServerTime".equals(call.method)) {
                    result.notImplemented();
                    return;
                }
                // The body is the literal JSON {} with SecurityStateManager's media type; a test
                // server sees POST application/json; charset=utf-8 {}.
                Request request = new Request.Builder().url((String) call.argument("url"))
                        .post(RequestBody.create("{}", SecurityStateManager.JSON_MEDIA_TYPE)).build();
                // enqueue returns at once, so TimeCallback answers result later from OkHttp's
                // callback thread rather than here.
                manager.client.newCall(request).enqueue(new TimeCallback(manager, result));
                return;
            case 5:
                // big_money/system
                if (!"initAds".equals(call.method)) {
                    result.notImplemented();
                    return;
                }
                // init runs only once, so repeated initAds calls still answer true.
                TapAdInitializer.init(((SystemChannelHandler) owner).activity);
                result.success(true);
                return;
            default:
                // big_money/sound
                SoundChannel soundChannel = (SoundChannel) owner;
                try {
                    if ("playBackground".equals(call.method)) {
                        soundChannel.playBackground(call.argument("asset"));
                    } else if ("stopBackground".equals(call.method)) {
                        soundChannel.stopBackground();
                    } else if ("playSound".equals(call.method)) {
                        soundChannel.playSound(call.argument("asset"));
                    } else {
                        result.notImplemented();
                        return;
                    }
                    // Reached only when one of the three methods returned normally, so each sound
                    // call answers exactly once.
                    result.success(null);
                } catch (IOException e) {
                    // Only IOException from open becomes an error; its message carries the asset
                    // path, e.g. flutter_assets/audio/missing.wav.
                    result.error("sound", e.getMessage(), null);
                }
                return;
        }
    }
}
