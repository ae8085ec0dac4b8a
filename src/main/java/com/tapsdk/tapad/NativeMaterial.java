/*
 * Wraps the field map from a native parse without copying it, keyed by field name.
 */
package com.tapsdk.tapad;

import java.util.Map;

/**
 * Native material: the fields read, by name.
 */
public final class NativeMaterial {
    public final Map<String, Object> fields;

    public NativeMaterial(Map<String, Object> fields) {
        this.fields = fields;
    }
}
