/*
 * Stands in for Dart in the tests. It launches MainActivity and sends method calls to handlers on
 * the engine's DartExecutor, with itself as the Result. It creates platform views through the
 * registered factories and advances the main looper. Answers and platform-to-Dart calls are all
 * added to received, in order.
 */
package com.example.new_make_money;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Plays the Dart side against a launched MainActivity and records what reaches it. */
public final class DartSide implements MethodChannel.Result {
    /**
     * setup drives the activity through create, start and resume, so configureFlutterEngine has
     * run and the channels exist.
     */
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    public final DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
    public final List<String> received = new ArrayList<>();
    public Object answer;

    public DartSide() {
        // Records each call the native side sends toward Dart as the channel followed by the call.
        dart.dartListener = (channel, call) -> received.add(channel + " " + call);
    }

    public void call(String channel, String method, Object arguments) {
        dart.call(channel, new MethodCall(method, arguments), this);
    }

    /** Creates a view through the registered factory, as the engine does for an AndroidView. */
    public PlatformView view(String viewType, int viewId, Object params) {
        return activity.getFlutterEngine().getPlatformViewsController().getRegistry().factories.get(viewType)
                .create(activity, viewId, params);
    }

    /** Runs the main looper and clock for ms, so that what other threads post arrives. */
    public void idle(long ms) throws InterruptedException {
        // Each step sleeps 10 ms of real time for other threads and advances the looper clock by
        // 10 ms, so ms rounds up to tens: idle(15) runs two steps.
        for (long t = 0; t < ms; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Copies a JSON object's top-level keys; values keep the types JSONObject gives them, so "7"
     * stays a String and 7 an Integer.
     */
    public static Map<String, Object> map(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }

    @Override
    public void success(Object result) {
        answer = result;
        // For example "success true (Boolean)", or plain "success null".
        received.add("success " + result + (result == null ? "" : " (" + result.getClass().getSimpleName() + ")"));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        received.add("error " + errorCode + " " + errorMessage);
    }

    @Override
    public void notImplemented() {
        received.add("not implemented");
    }
}
