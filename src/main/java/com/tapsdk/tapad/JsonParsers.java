/*
 * Turns one JSON object into a map from field name to value. parse walks the object's fields and
 * asks a FieldParser to read each one; a field the parser refuses is skipped and its name recorded
 * in the shared ParseContext. Subclasses only choose which names are texts and which are numbers.
 */
package com.tapsdk.tapad;

import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a material's JSON object field by field through its kind's field parser.
 */
public final class JsonParsers {

    /**
     * Knows one kind's fields: its texts, its plain numbers, and the sizes width and height,
     * which it multiplies by the scale.
     */
    public static class FieldParser {
        public final List<String> texts;
        public final List<String> numbers;

        public FieldParser(List<String> texts, List<String> numbers) {
            this.texts = texts;
            this.numbers = numbers;
        }

        /**
         * Reads the named field's value into values; false for a field this kind doesn't know.
         */
        public final boolean read(String name, JsonReader reader, float scale, Map<String, Object> values)
                throws IOException {
            // Checked before the lists, so width and height are always scaled even if listed
            // there; e.g. 33 at scale 1.5 is 49.5, which Math.round turns into 50.
            if (name.equals("width") || name.equals("height")) {
                values.put(name, Math.round(reader.nextInt() * scale));
            } else if (texts.contains(name)) {
                values.put(name, reader.nextString());
            } else if (numbers.contains(name)) {
                values.put(name, reader.nextInt());
            } else {
                // Leaves the value unread, so the caller must consume it before reading the next
                // name.
                return false;
            }
            return true;
        }
    }

    /**
     * Reads one object; a field the parser doesn't know is skipped and noted in ctx.
     */
    public static Map<String, Object> parse(float scale, JsonReader reader, ParseContext ctx,
                                            FieldParser fieldParser) throws IOException {
        Map<String, Object> values = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For a known name that appears twice, the later value replaces the earlier one in the
            // map.
            if (!fieldParser.read(name, reader, scale, values)) {
                // skipValue passes a nested object or array whole, keeping the reader in step.
                reader.skipValue();
                ctx.skipped.add(name);
            }
        }
        // Consumes the closing brace, so the reader is left just after this object.
        reader.endObject();
        return values;
    }
}
