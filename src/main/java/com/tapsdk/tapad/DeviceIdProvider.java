/*
 * Reads ANDROID_ID afresh on every call through the stored context's content resolver; nothing is
 * cached.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.provider.Settings;

/**
 * Gives the device id: the device's ANDROID_ID.
 */
public final class DeviceIdProvider {
    /**
     * Volatile, so a provider stored from one thread is seen at once by the others.
     */
    public static volatile DeviceIdProvider instance;
    public final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public final String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
