// Stand-in for Flutter's PlatformViewsController.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
