// Stand-in for the Flutter engine: its Dart executor and platform views controller.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;

/**
 * Built without a Context, unlike Flutter's FlutterEngine constructors.
 */
public class FlutterEngine {
    public final DartExecutor dartExecutor = new DartExecutor();
    public final PlatformViewsController platformViewsController = new PlatformViewsController();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }
}
