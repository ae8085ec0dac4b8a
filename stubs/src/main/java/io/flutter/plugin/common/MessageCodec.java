// Stand-in for Flutter's MessageCodec: no bytes cross, so it encodes nothing.
package io.flutter.plugin.common;

/**
 * No encodeMessage or decodeMessage, unlike Flutter.
 */
public interface MessageCodec<T> {
}
