// Stand-in for Flutter's BinaryMessenger: method calls pass as objects within this process.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * Takes a MethodCall, not Flutter's ByteBuffer.
     */
    void send(String channel, MethodCall call);
}
