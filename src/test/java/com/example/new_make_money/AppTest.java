/*
 * Robolectric tests that launch MainActivity through DartSide and check each channel from the Dart
 * side. They cover channel registration and banner visibility across init, close, dispose and load
 * errors. They also cover number parsing, server time from a local HTTP server, stored time
 * formats, and sound playback and errors.
 */
package com.example.new_make_money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.reward.BannerPlatformView;
import ads.reward.BannerViewFactory;
import ads.reward.SecurityStateManager;
import ads.reward.SoundChannel;
import ads.reward.TapAdInitializer;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.CallbackDispatcher;

import com.sun.net.httpserver.HttpServer;
import com.tapsdk.tapad.TapAdSdk;

import io.flutter.plugin.platform.PlatformView;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public final class AppTest {
    static final String BANNER = "big_money/banner_ad";
    static final String SOUND = "big_money/sound";
    DartSide dart;

    @Before
    public void launch() {
        // Static fields can outlive a single test, so the SDK flag and context are cleared before
        // each one.
        TapAdInitializer.initialized = false;
        TapAdSdk.context = null;
        // Every media source reports 1000 ms, so an effect completes once the clock passes one
        // second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        dart = new DartSide();
    }

    @Test
    public void registersTheBannerViewTypeAndThreeChannels() {
        assertTrue(dart.activity.getFlutterEngine().getPlatformViewsController().getRegistry().factories.get(BANNER)
                instanceof BannerViewFactory);
        assertEquals(Set.of("big_money/state", "big_money/system", SOUND), dart.dart.handlers.keySet());
        for (String channel : dart.dart.handlers.keySet()) {
            // Sends an unknown method to each channel, and each must answer notImplemented once.
            dart.call(channel, "unknown", null);
        }
        assertEquals(List.of("not implemented", "not implemented", "not implemented"), dart.received);
    }

    @Test
    public void bannerShowsAfterInitAndHidesOnCloseAndDispose() throws Exception {
        dart.call("big_money/system", "initAds", null);
        // The padded instanceId " a " and the string spaceId "7" still work: messages go to
        // big_money/banner_ad/a, so the id is trimmed and the space id parsed.
        ViewGroup closed = (ViewGroup) dart.view(BANNER, 1, DartSide.map("{\"instanceId\":\" a \",\"spaceId\":\"7\"}")).getView();
        assertEquals(View.VISIBLE, closed.getVisibility());
        // One child, the loaded ad view.
        assertEquals(1, closed.getChildCount());
        closed.findViewWithTag("close").performClick();
        assertEquals(View.GONE, closed.getVisibility());
        assertEquals(0, closed.getChildCount());
        // A numeric spaceId is accepted as well as a string.
        PlatformView disposed = dart.view(BANNER, 2, DartSide.map("{\"instanceId\":\"b\",\"spaceId\":7}"));
        disposed.dispose();
        assertEquals(0, ((ViewGroup) disposed.getView()).getChildCount());
        // The initAds answer comes first. Each banner then reports visible twice while showing and
        // not visible once on close or dispose.
        assertEquals(List.of("success true (Boolean)",
                BANNER + "/a visibilityChanged {visible=true}", BANNER + "/a visibilityChanged {visible=true}",
                BANNER + "/a visibilityChanged {visible=false}",
                BANNER + "/b visibilityChanged {visible=true}", BANNER + "/b visibilityChanged {visible=true}",
                BANNER + "/b visibilityChanged {visible=false}"), dart.received);
    }

    @Test
    public void bannerStaysHiddenBeforeInitAndOnLoadError() throws Exception {
        // Created before initAds, so this banner reports not visible straight away.
        dart.view(BANNER, 1, DartSide.map("{\"instanceId\":\"a\",\"spaceId\":7}"));
        dart.call("big_money/system", "initAds", null);
        // A spaceId of 0 ends in a load error, which leaves the container gone.
        View failed = dart.view(BANNER, 2, DartSide.map("{\"instanceId\":\"b\",\"spaceId\":0}")).getView();
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(List.of(BANNER + "/a visibilityChanged {visible=false}", "success true (Boolean)",
                BANNER + "/b visibilityChanged {visible=false}"), dart.received);
    }

    @Test
    public void numbersParseWithSignAndFallBackOnOverflowOrGarbage() {
        // A leading plus sign is accepted, and both int limits parse exactly.
        assertEquals(12, BannerPlatformView.parseIntOrDefault(5, "+12"));
        assertEquals(Integer.MIN_VALUE, BannerPlatformView.parseIntOrDefault(5, "-2147483648"));
        assertEquals(Integer.MAX_VALUE, BannerPlatformView.parseIntOrDefault(5, "2147483647"));
        // A double is truncated toward zero, so 3.9 gives 3.
        assertEquals(3, BannerPlatformView.parseIntOrDefault(5, 3.9));
        // All of these fall back to the default 5: a value one past either limit, trailing junk, a
        // lone sign, an empty string and null.
        for (Object garbage : new Object[] {"2147483648", "-2147483649", "12x", "-", "", null}) {
            assertEquals(5, BannerPlatformView.parseIntOrDefault(5, garbage));
        }
    }

    @Test
    public void serverTimePostsJsonAndAnswersMillisOrNull() throws Exception {
        // A one-element array lets the handler lambda see a body that is set later.
        String[] body = {""};
        List<String> requests = new ArrayList<>();
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/time";
        try {
            body[0] = "{\"code\":200,\"data\":1700000000}";
            // The reply's data is in seconds: 1700000000 s times 1000 is 1700000000000 ms.
            assertEquals(1700000000000L, serverTime(url));
            assertEquals("POST application/json; charset=utf-8 {}", requests.get(0));
            // A reply that is not JSON answers null.
            body[0] = "<html>busy</html>";
            assertNull(serverTime(url));
        } finally {
            server.stop(0);
        }
        // Once the server has stopped, the request fails and the answer is still null.
        assertNull(serverTime(url));
    }

    Object serverTime(String url) throws Exception {
        dart.received.clear();
        dart.call("big_money/state", "getServerTime", Map.of("url", url));
        // Polls for up to 500 steps of 10 ms, about five seconds, until the answer from the OkHttp
        // callback arrives.
        for (int i = 0; i < 500 && dart.received.isEmpty(); i++) {
            dart.idle(10);
        }
        // answer keeps the last success value, so these null checks pass only because failures are
        // answered with success null.
        return dart.answer;
    }

    @Test
    public void storedTimeParsingRules() throws Exception {
        // Built only so it can be passed to parseStoredLong.
        SecurityStateManager state = new SecurityStateManager(dart.activity, dart.dart);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("6859505890402435".getBytes(StandardCharsets.UTF_8)));
        // sealed is the seconds JSON, encrypted with AES/CBC and then Base64-encoded, one of the
        // stored forms the parser accepts.
        String sealed = Base64.getEncoder().encodeToString(cipher.doFinal("{\"data\":1700000000}".getBytes(StandardCharsets.UTF_8)));
        // Accepted forms: padded JSON with code 0 and data as a padded string, JSON wrapped in
        // quotes, the sealed form, and code 500 when success is true.
        for (String seconds : new String[] {" {\"code\":0,\"data\":\" 1700000000 \"} ", "\"{\"data\":1700000000}\"", sealed,
                "{\"code\":500,\"success\":true,\"data\":1700000000}"}) {
            assertEquals(seconds, 1700000000000L, (long) SecurityStateManager.parseStoredLong(state, seconds));
        }
        // A 13-digit value is already in milliseconds and is kept as it is, not multiplied.
        assertEquals(1700000000123L, (long) SecurityStateManager.parseStoredLong(state, "{\"data\":1700000000123}"));
        // Refused: code 500 without success, zero, a negative, missing, null or non-numeric data,
        // blank input and null.
        for (String refused : new String[] {"{\"code\":500,\"data\":1700000000}", "{\"data\":0}", "{\"data\":-5}",
                "{\"code\":200}", "{\"data\":null}", "{\"data\":\"soon\"}", "  ", null}) {
            assertNull(refused, SecurityStateManager.parseStoredLong(state, refused));
        }
    }

    @Test
    public void soundLoopsOneBackgroundAndQueuesEffectsUntilTheyComplete() {
        SoundChannel sound = (SoundChannel) ((CallbackDispatcher) dart.dart.handlers.get(SOUND)).owner;
        dart.call(SOUND, "playBackground", Map.of("asset", "audio/bgm_home.wav"));
        // The next call replaces this player, and the check below expects it released, in the END
        // state.
        MediaPlayer first = sound.backgroundPlayer;
        dart.call(SOUND, "playBackground", Map.of("asset", "audio/bgm_game.wav"));
        MediaPlayer second = sound.backgroundPlayer;
        // The same asset again keeps the second player.
        dart.call(SOUND, "playBackground", Map.of("asset", "audio/bgm_game.wav"));
        assertSame(second, sound.backgroundPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(second.isLooping() && second.isPlaying());
        dart.call(SOUND, "playSound", Map.of("asset", "audio/coin.wav"));
        // The same effect twice gives two separate players, both queued.
        dart.call(SOUND, "playSound", Map.of("asset", "audio/coin.wav"));
        assertEquals(2, sound.soundQueue.size());
        // 1500 ms covers the 1000 ms effects and the 500 ms delayed task, whose BigMoneySound log
        // is checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Both effects left the queue when they completed.
        assertEquals(0, sound.soundQueue.size());
        assertTrue(ShadowLog.getLogsForTag("BigMoneySound").stream().anyMatch(log -> log.msg.contains("isPlaying=true")));
        dart.call(SOUND, "stopBackground", null);
        assertNull(sound.backgroundPlayer);
        // A missing file answers error code sound with the full asset path as the message.
        dart.call(SOUND, "playSound", Map.of("asset", "audio/missing.wav"));
        assertEquals("error sound flutter_assets/audio/missing.wav", dart.received.get(dart.received.size() - 1));
    }

    @Test
    public void soundErrorsClearTheBackgroundAndLeaveTheQueue() {
        SoundChannel sound = (SoundChannel) ((CallbackDispatcher) dart.dart.handlers.get(SOUND)).owner;
        dart.call(SOUND, "playBackground", Map.of("asset", "audio/bgm_home.wav"));
        dart.call(SOUND, "playSound", Map.of("asset", "audio/coin.wav"));
        // Fires each player's error listener directly.
        shadowOf(sound.backgroundPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        shadowOf(sound.soundQueue.peek()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // A background error clears both background fields, and an effect error removes that
        // player from the queue.
        assertNull(sound.backgroundPlayer);
        assertNull(sound.backgroundAsset);
        assertTrue(sound.soundQueue.isEmpty());
    }
}
