/*
 * Wires the native side into the Flutter engine as it is configured. It registers the banner
 * platform view factory under big_money/banner_ad and creates the three objects that serve the
 * state, system and sound channels. Each constructor registers its own channel on the engine's
 * messenger, so no reference is kept here.
 */
package com.example.new_make_money;

import ads.reward.BannerViewFactory;
import ads.reward.SecurityStateManager;
import ads.reward.SoundChannel;
import ads.reward.SystemChannelHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public final class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        flutterEngine.getPlatformViewsController().getRegistry()
                .registerViewFactory("big_money/banner_ad", new BannerViewFactory(this, messenger));
        new SecurityStateManager(this, messenger);
        new SystemChannelHandler(this, messenger);
        new SoundChannel(this, messenger);
    }
}
