/*
 * Shared image parser: url is read as text, there are no plain numbers, and the base class scales
 * width and height.
 */
package com.tapsdk.tapad;

import java.util.List;

/**
 * Image material's fields: url, width and height.
 */
public final class ImageFieldParser extends JsonParsers.FieldParser {
    public static final ImageFieldParser INSTANCE = new ImageFieldParser();

    public ImageFieldParser() {
        super(List.of("url"), List.of());
    }
}
