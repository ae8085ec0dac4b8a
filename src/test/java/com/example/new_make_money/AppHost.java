/*
 * Drives MainActivity through DartSide from a text script, as the Dart side would. Each line
 * becomes a channel call, a view creation, a click, a dispose, a clock advance or a sound-state
 * dump. After every line it prints what reached Dart and, for a known view id, the container's
 * visibility and child count.
 */
package com.example.new_make_money;

import ads.reward.SoundChannel;

import android.view.ViewGroup;

import app.bridge.CallbackDispatcher;

import io.flutter.plugin.platform.PlatformView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts MainActivity and plays the Dart side from the script named by -Dscript (see README).
 * Lines: view, call, close, dispose, idle, sound; it prints what each handler answers and what
 * the platform side sends to Dart.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppHost {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The device's decoder is the host's part: every sound is one second long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DartSide dart = new DartSide();
        Map<Integer, PlatformView> views = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            // Splits into at most four words, so the fourth, a JSON object, may contain spaces.
            String[] w = line.trim().split(" +", 4);
            // Blank lines and lines starting with # are skipped.
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The second word is the id only if it is all digits: "close 3" gives 3, "call
            // big_money/system initAds" gives 0, and "idle 200" gives 200 milliseconds.
            int id = w.length > 1 && w[1].matches("\\d+") ? Integer.parseInt(w[1]) : 0;
            switch (w[0]) {
                case "view":
                    // For view, the second word is the view type, so the id comes from the third
                    // word.
                    id = Integer.parseInt(w[2]);
                    views.put(id, dart.view(w[1], id, DartSide.map(w[3])));
                    break;
                case "call":
                    dart.call(w[1], w[2], w.length > 3 ? DartSide.map(w[3]) : null);
                    break;
                case "close":
                    // Clicks the child tagged close, as a user tapping the banner's close button.
                    views.get(id).getView().findViewWithTag("close").performClick();
                    break;
                case "dispose":
                    views.get(id).dispose();
                    break;
                case "idle":
                    dart.idle(id);
                    break;
                case "sound":
                    SoundChannel sound = (SoundChannel) ((CallbackDispatcher) dart.dart.handlers.get("big_money/sound")).owner;
                    System.out.println("  background " + sound.backgroundAsset + (sound.backgroundPlayer == null ? ""
                            : " looping=" + sound.backgroundPlayer.isLooping() + " playing=" + sound.backgroundPlayer.isPlaying())
                            + ", effects playing " + sound.soundQueue.size());
                    break;
                default:
                    throw new IllegalArgumentException("unknown line: " + line);
            }
            for (String message : dart.received) {
                System.out.println("  " + message);
            }
            // Cleared so that each line prints only what it caused.
            dart.received.clear();
            // After idle the id is a duration, not a view id, so the container line is skipped.
            if (views.containsKey(id) && !w[0].equals("idle")) {
                ViewGroup container = (ViewGroup) views.get(id).getView();
                // Visibility 0 is View.VISIBLE.
                System.out.println("  view " + id + " container: " + (container.getVisibility() == 0 ? "shown" : "gone")
                        + ", " + container.getChildCount() + " child view(s)");
            }
        }
    }
}
