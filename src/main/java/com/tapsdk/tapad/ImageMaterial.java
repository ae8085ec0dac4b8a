/*
 * Wraps the field map from an image parse without copying it, so later changes to that map show
 * here.
 */
package com.tapsdk.tapad;

import java.util.Map;

/**
 * Image material: the fields read, by name.
 */
public final class ImageMaterial {
    public final Map<String, Object> fields;

    public ImageMaterial(Map<String, Object> fields) {
        this.fields = fields;
    }
}
