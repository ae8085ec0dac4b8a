/*
 * Checks, under Robolectric at xhdpi, the AdnDeviceManager, the message builder, the material
 * parsers and TapInterstitialAdImpl. The interstitial under test keeps a reference to the ad
 * field, so each test steers it by changing that AdInfo, the static AdPermissionChecker.allowed
 * flag and the shared ConfigCenter values instead of rebuilding it. Calls into
 * InterstitialAdManager and EventDispatcher are observed as TapAd-tagged log lines read back
 * through tapAdLog.
 */
package com.tapsdk.tapad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.JsonReader;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.RenderStyles;
import com.tapsdk.tapad.model.entities.TapAdReq;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.stub.activity.Stub_Landscape_Activity;
import com.tapsdk.tapad.stub.activity.Stub_Portrait_Activity;

import java.io.StringReader;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public final class SdkTest {
    final Context context = RuntimeEnvironment.getApplication();
    final InterstitialAdManager manager = new InterstitialAdManager();
    final AdRequest request = new AdRequest.Builder().withSpaceId(7).build();
    final AdInfo ad = new AdInfo();
    /**
     * Built before resetHost runs; because it holds ad itself, every later change to ad reaches
     * it.
     */
    final TapInterstitialAdImpl interstitial = new TapInterstitialAdImpl(new InterstitialAdManagerCallbacks(manager, request), ad);

    /**
     * JUnit makes a new instance per test, so the fields start fresh, but allowed and ConfigCenter
     * are static and would otherwise carry over from an earlier test.
     */
    @Before
    public void resetHost() {
        AdPermissionChecker.allowed = true;
        ConfigCenter.Holder.INSTANCE.values.clear();
        ad.trackId = "t1";
        ad.materialInfo.format = 2;
        ad.renderStyles = new RenderStyles();
    }

    @Test
    public void adnDeviceCarriesTheSavedIdAndTheDeviceId() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        new AdnDeviceManager(context).saveAdnDeviceId("did-1");
        // A second manager still reads did-1, so the saved id lives outside the manager object.
        AdnDeviceManager fresh = new AdnDeviceManager(context);
        // An empty id must not overwrite the stored one: the build below still gives did-1.
        fresh.saveAdnDeviceId("");
        TapAdReq.AdnDevice device = fresh.buildAdnDevice();
        assertEquals("did-1", device.adnDid);
        assertEquals("dev-1", device.deviceId);
    }

    @Test
    public void aBuiltMessageNeverChanges() {
        GeneratedMessageLite.Builder builder = TapAdReq.AdnDevice.newBuilder();
        TapAdReq.AdnDevice built = (TapAdReq.AdnDevice) builder.build();
        // copyOnWrite gives the builder its own instance, so the set below must leave the built
        // message at its default empty adnDid.
        builder.copyOnWrite();
        TapAdReq.AdnDevice.setAdnDid((TapAdReq.AdnDevice) builder.instance, "later");
        assertEquals("", built.adnDid);
        assertEquals("later", ((TapAdReq.AdnDevice) builder.build()).adnDid);
    }

    @Test
    public void materialsScaleAsTheirKindSaysAndSkipUnknownFields() throws Exception {
        ParseContext ctx = new ParseContext();
        String video = "{\"url\":\"u\",\"width\":100,\"height\":50,\"duration\":15,\"extra\":{\"a\":[1]}}";
        // Scaled video doubles width and height (100 to 200, 50 to 100) but not duration, and the
        // nested extra object is skipped, not read.
        assertEquals(Map.of("url", "u", "width", 200, "height", 100, "duration", 15),
                MaterialJsonParsers.parseAnimatedMaterial(reader(video), ctx, true).fields);
        assertEquals(100, MaterialJsonParsers.parseAnimatedMaterial(reader(video), ctx, false).fields.get("width"));
        // Native materials scale width with no flag; image materials keep height 50 unscaled and
        // skip duration.
        assertEquals(Map.of("title", "t", "icon", "i", "width", 200),
                MaterialJsonParsers.parseNativeMaterial(reader("{\"title\":\"t\",\"icon\":\"i\",\"width\":100}"), ctx).fields);
        assertEquals(Map.of("url", "u", "height", 50),
                MaterialJsonParsers.parseImageMaterial(reader("{\"url\":\"u\",\"height\":50,\"duration\":3}"), ctx).fields);
        // ctx is shared, so skipped lists each parse in call order: extra from both video parses,
        // nothing from native, duration from the image.
        assertEquals(List.of("extra", "extra", "duration"), ctx.skipped);
    }

    static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    @Test
    public void interstitialStartsTheStubActivityOncePerTrackId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Orientation 1 selects the landscape activity; 2 and a null renderStyles both select
        // portrait, as checked further down.
        ad.renderStyles.orientation = 1;
        interstitial.show(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Stub_Landscape_Activity.class.getName(), intent.getComponent().getClassName());
        // The extras are not parcelled on the way to the recorded intent, so the very same objects
        // come back.
        assertSame(ad, intent.getParcelableExtra("data"));
        assertSame(request, intent.getParcelableExtra("request"));
        assertEquals("InterstitialAd", intent.getStringExtra("adType"));
        // c_id is the key under which show stored the activity's callback in CallbackRegistry.
        assertTrue(CallbackRegistry.callbacks.get(intent.getIntExtra("c_id", 0)) instanceof InterstitialActivityCallback);
        interstitial.show(activity);
        // A second show of the same trackId starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.trackId = "t2";
        AdPermissionChecker.allowed = false;
        // A failed permission check starts nothing and does not use up t2: with allowed back on,
        // t2 starts normally.
        interstitial.show(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AdPermissionChecker.allowed = true;
        ad.renderStyles.orientation = 2;
        interstitial.show(activity);
        assertEquals(Stub_Portrait_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ad.materialInfo.format = 1;
        // Format 1 logs a manager launch for t2 even though t2 already started an activity.
        interstitial.show(activity);
        ad.bidPrice = 120;
        interstitial.sendWinNotification(Map.of());
        interstitial.sendLossNotification(Map.of());
        // Format 2 shows log nothing, so only this launch and the two bidding reports with price
        // 120 and the empty map appear.
        assertEquals(List.of("launch t2 format=1", "win InterstitialAd t2 price=120 {}", "loss InterstitialAd t2 price=120 {}"), tapAdLog());
        ad.materialInfo.format = 2;
        ad.trackId = "t3";
        ad.renderStyles = null;
        interstitial.show(activity);
        assertEquals(Stub_Portrait_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disposePostsTheDismissOnlyWithTheSwitchAtOneAndFormatNot2() {
        // Of the four calls only the third, switch at 1 with format 1, posts a Dismiss; the first
        // two lack the switch and the last has format 2.
        interstitial.dispose();
        ad.materialInfo.format = 1;
        interstitial.dispose();
        ConfigCenter.Holder.INSTANCE.values.put("interstitial_dismiss_enable_switch", 1);
        interstitial.dispose();
        ad.materialInfo.format = 2;
        interstitial.dispose();
        assertEquals(List.of("event Dismiss t1"), tapAdLog());
    }

    @Test
    public void validWhileExpireTimeInSecondsIsAhead() {
        // expireTime is in seconds while TimeUtils.now() is in milliseconds, hence the division;
        // one second in the past is already invalid.
        ad.expireTime = TimeUtils.now() / 1000 + 60;
        assertTrue(interstitial.isValid());
        ad.expireTime = TimeUtils.now() / 1000 - 1;
        assertFalse(interstitial.isValid());
    }

    static List<String> tapAdLog() {
        // Returns the messages logged under the TapAd tag, in logging order.
        return ShadowLog.getLogsForTag("TapAd").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
