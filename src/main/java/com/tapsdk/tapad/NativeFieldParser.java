/*
 * Shared native-ad parser: title, description and icon are all read as strings, there are no plain
 * numbers, and the base class scales width and height.
 */
package com.tapsdk.tapad;

import java.util.List;

/**
 * Native material's fields: title, description, icon, width and height.
 */
public final class NativeFieldParser extends JsonParsers.FieldParser {
    public static final NativeFieldParser INSTANCE = new NativeFieldParser();

    public NativeFieldParser() {
        super(List.of("title", "description", "icon"), List.of());
    }
}
