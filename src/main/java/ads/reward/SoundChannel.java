/*
 * Serves the big_money/sound channel with one looping background player at a time and any number
 * of one-shot effect players. open builds every player from the app's bundled Flutter assets. The
 * dispatcher registered in the constructor routes playBackground, stopBackground and playSound
 * here. backgroundPlayer and backgroundAsset always change together, and soundQueue holds effect
 * players while they play.
 */
package ads.reward;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.example.new_make_money.MainActivity;

import app.bridge.CallbackDispatcher;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.ArrayDeque;

public final class SoundChannel {
    public final MainActivity activity;
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread whatever thread posted
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayDeque<MediaPlayer> soundQueue = new ArrayDeque<>();
    public MediaPlayer backgroundPlayer;
    public String backgroundAsset;

    public SoundChannel(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        // Mode 6 is neither 4 nor 5, so CallbackDispatcher sends every call on this channel to its
        // sound branch, with this object as owner.
        new MethodChannel(messenger, "big_money/sound").setMethodCallHandler(new CallbackDispatcher(6, this));
    }

    // Loops one background asset at a time; the same asset again does nothing
    public final void playBackground(String asset) throws IOException {
        // Asking again for the asset already playing leaves the running loop untouched.
        if (asset.equals(backgroundAsset)) {
            return;
        }
        // The new asset is opened before the old loop stops, so a missing asset throws IOException
        // while the current background keeps playing.
        MediaPlayer player = open(asset);
        stopBackground();
        player.setLooping(true);
        player.setOnErrorListener(new SoundErrorListener(this, 0));
        player.setOnInfoListener(new SoundInfoListener(asset));
        player.setOnCompletionListener(new SoundLoopCompletionListener(asset, true));
        player.start();
        backgroundPlayer = player;
        backgroundAsset = asset;
        handler.postDelayed(new DelayedTask(2, this, "start " + asset), 500);
    }

    public final void stopBackground() {
        MediaPlayer player = backgroundPlayer;
        if (player != null) {
            player.stop();
            player.release();
        }
        // Cleared even when nothing was playing, so the same asset can start again after a stop.
        backgroundPlayer = null;
        backgroundAsset = null;
    }

    // Effects play once each, several at a time
    public final void playSound(String asset) throws IOException {
        MediaPlayer player = open(asset);
        player.setOnCompletionListener(new SoundCompletionListener(this));
        player.setOnErrorListener(new SoundErrorListener(this, 1));
        // Queued before start, so the player is tracked from the moment it can complete or fail.
        soundQueue.add(player);
        player.start();
    }

    // A prepared player for the Flutter asset
    public final MediaPlayer open(String asset) throws IOException {
        // Flutter packs its assets under flutter_assets, so "audio/coin.wav" opens
        // flutter_assets/audio/coin.wav. prepare is synchronous, so the player is ready before the
        // descriptor closes.
        try (AssetFileDescriptor fd = activity.getAssets().openFd("flutter_assets/" + asset)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(fd);
            player.prepare();
            return player;
        }
    }
}
