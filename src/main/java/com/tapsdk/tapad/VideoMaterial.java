/*
 * Wraps the field map from a video parse without copying it, keyed by field name.
 */
package com.tapsdk.tapad;

import java.util.Map;

/**
 * Video material: the fields read, by name.
 */
public final class VideoMaterial {
    public final Map<String, Object> fields;

    public VideoMaterial(Map<String, Object> fields) {
        this.fields = fields;
    }
}
