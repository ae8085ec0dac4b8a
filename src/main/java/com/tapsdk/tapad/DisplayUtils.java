/*
 * Reads the system resources, so callers need no context; a density of 2.0 turns 100 dp into 200
 * px.
 */
package com.tapsdk.tapad;

import android.content.res.Resources;

/**
 * Display helpers.
 */
public final class DisplayUtils {
    /**
     * The display density, the scale from dp to pixels.
     */
    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
