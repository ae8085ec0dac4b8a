/*
 * Shared video parser: url is text, duration is a raw int, so 15 stays 15 at scale 2, while width
 * and height are scaled.
 */
package com.tapsdk.tapad;

import java.util.List;

/**
 * Video material's fields: url, duration in seconds (not scaled), width and height.
 */
public final class VideoFieldParser extends JsonParsers.FieldParser {
    public static final VideoFieldParser INSTANCE = new VideoFieldParser();

    public VideoFieldParser() {
        super(List.of("url"), List.of("duration"));
    }
}
