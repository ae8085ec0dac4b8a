/*
 * Runs the SDK classes under Robolectric and prints what they return instead of asserting. The
 * AsyncTasks part needs no input; everything after it reads one JSON object whose androidId,
 * adnDid, video, native and image members feed the later sections. One ParseContext is shared by
 * all four material parses, so its skipped list collects their unknown fields in call order. The
 * interstitial part changes a single AdInfo between calls, so the order of show, notification and
 * dispose decides what gets printed.
 */
package com.tapsdk.tapad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.JsonReader;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.RenderStyles;
import com.tapsdk.tapad.model.entities.TapAdReq;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The SDK classes' example; the AdnDevice and material parts read the file named by -Dinput (see README). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public final class SdkExample {
    @Test
    public void run() throws Exception {
        System.out.println("== AsyncTasks");
        System.out.println("submit + await: " + AsyncTasks.submit(() -> 6 * 7).await());
        AsyncTasks.AsyncTask<Integer> task = AsyncTasks.submit(() -> 21);
        // Robolectric runs main-looper messages only when the looper is idled, so this callback
        // prints during the loop below; the flag shows whether AsyncTasks delivered it on the main
        // thread.
        task.enqueue(new AsyncTasks.Callback<Integer>() {
            public void onSuccess(Integer result) {
                System.out.println("enqueue: " + result + " on the main thread: " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void onError(Exception e) {
                System.out.println("enqueue failed: " + e);
            }
        });
        // Fifty rounds of a 10 ms sleep plus an idle give the pool about half a second to finish
        // and post its result; one immediate idle could run before anything was posted.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The future is already done, so the pool applies v * 2 to 21 and await returns 42.
        System.out.println("then (x2 on the pool): " + AsyncTasks.then(task.future, v -> v * 2).await());
        try {
            // The IOException is expected to pass through then without v -> v running and to
            // surface from await, where the catch prints it.
            AsyncTasks.then(AsyncTasks.submit(() -> { throw new IOException("server down"); }).future, v -> v).await();
        } catch (Exception e) {
            System.out.println("failing task, chained: " + e);
        }

        // -Dinput must name a readable JSON file; without the property Paths.get throws
        // NullPointerException and no later section runs.
        JSONObject input = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("input")))));
        System.out.println("== AdnDevice");
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, input.getString("androidId"));
        // Saving through getInstance and building through a new manager shows the saved id is not
        // held by one instance.
        AdnDeviceManager.getInstance(context).saveAdnDeviceId(input.getString("adnDid"));
        TapAdReq.AdnDevice device = new AdnDeviceManager(context).buildAdnDevice();
        System.out.println("adn_did=" + device.adnDid + " device_id=" + device.deviceId);

        // With the xhdpi qualifier the tests expect scaled sizes to double, e.g. a width of 100
        // becomes 200.
        System.out.println("== materials, display scale " + DisplayUtils.getScale());
        ParseContext ctx = new ParseContext();
        // Each parse consumes its JsonReader, so every call gets a fresh one; the flag chooses
        // whether width and height are scaled.
        System.out.println("video, scaled: " + MaterialJsonParsers.parseAnimatedMaterial(reader(input, "video"), ctx, true).fields);
        System.out.println("video, unscaled: " + MaterialJsonParsers.parseAnimatedMaterial(reader(input, "video"), ctx, false).fields);
        System.out.println("native: " + MaterialJsonParsers.parseNativeMaterial(reader(input, "native"), ctx).fields);
        System.out.println("image: " + MaterialJsonParsers.parseImageMaterial(reader(input, "image"), ctx).fields);
        System.out.println("skipped: " + ctx.skipped);

        System.out.println("== interstitial");
        // Sends android.util.Log output, including the TapAd lines from InterstitialAdManager and
        // EventDispatcher, to standard out.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager();
        AdInfo ad = new AdInfo();
        ad.trackId = "track-1";
        // Format 2 makes show start a stub activity; format 1, set further down, goes to
        // InterstitialAdManager.launch instead.
        ad.materialInfo.format = 2;
        ad.renderStyles = new RenderStyles();
        ad.bidPrice = 120;
        // expireTime is in seconds, so now plus 600 keeps the ad valid for ten minutes.
        ad.expireTime = System.currentTimeMillis() / 1000 + 600;
        TapInterstitialAdImpl interstitial = new TapInterstitialAdImpl(
                new InterstitialAdManagerCallbacks(manager, new AdRequest.Builder().withSpaceId(1055330).build()), ad);
        System.out.println("valid: " + interstitial.isValid() + ", price: " + interstitial.getPrice());
        interstitial.show(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // TreeSet sorts the extra keys so the printed order does not depend on the Bundle's map.
        System.out.println("started " + started.getComponent().getClassName() + " extras " + new TreeSet<>(started.getExtras().keySet())
                + " adType=" + started.getStringExtra("adType"));
        ad.materialInfo.format = 1;
        interstitial.show(activity);
        interstitial.sendWinNotification(Collections.singletonMap("second_price", 100));
        // With the switch at 1 and format still 1, dispose posts a Dismiss event, logged as "event
        // Dismiss track-1".
        ConfigCenter.Holder.INSTANCE.values.put("interstitial_dismiss_enable_switch", 1);
        interstitial.dispose();
    }

    /**
     * Turns one member back into text so each parse reads a new, unread stream; a missing member
     * makes getJSONObject throw JSONException.
     */
    static JsonReader reader(JSONObject input, String kind) throws Exception {
        return new JsonReader(new StringReader(input.getJSONObject(kind).toString()));
    }
}
