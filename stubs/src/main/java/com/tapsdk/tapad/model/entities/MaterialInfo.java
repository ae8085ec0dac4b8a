// Stand-in for the ad service's material info: its format.
package com.tapsdk.tapad.model.entities;

public final class MaterialInfo {
    public int format;
}
