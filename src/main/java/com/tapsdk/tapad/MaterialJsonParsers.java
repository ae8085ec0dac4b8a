/*
 * Builds typed material objects from a JSON stream by passing a scale factor, the reader, the
 * parse context and a type-specific field parser to JsonParsers.parse. Native material always uses
 * the display scale, image material always 1, and video material the display scale only when
 * scaled is true.
 */
package com.tapsdk.tapad;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Convenience factory for material parsing from JSON streams.
 * Wraps JsonParsers with the ParseContext.
 */
public final class MaterialJsonParsers {
    public static VideoMaterial parseAnimatedMaterial(
            JsonReader reader, ParseContext ctx, boolean scaled) throws IOException {
        float scale = scaled ? DisplayUtils.getScale() : 1f;
        return new VideoMaterial(JsonParsers.parse(scale, reader, ctx, VideoFieldParser.INSTANCE));
    }

    public static NativeMaterial parseNativeMaterial(JsonReader reader, ParseContext ctx) throws IOException {
        return new NativeMaterial(JsonParsers.parse(DisplayUtils.getScale(), reader, ctx,
                NativeFieldParser.INSTANCE));
    }

    public static ImageMaterial parseImageMaterial(JsonReader reader, ParseContext ctx) throws IOException {
        return new ImageMaterial(JsonParsers.parse(1f, reader, ctx, ImageFieldParser.INSTANCE));
    }
}
