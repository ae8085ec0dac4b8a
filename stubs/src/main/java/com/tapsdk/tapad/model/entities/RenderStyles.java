// Stand-in for the ad service's render styles.
package com.tapsdk.tapad.model.entities;

public final class RenderStyles {
    public int type;
    public int orientation;
}
