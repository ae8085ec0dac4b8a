/*
 * Stores an ad-network device id string in SharedPreferences and keeps a volatile in-memory copy,
 * then builds a TapAdReq.AdnDevice message from that id plus the id from DeviceIdProvider.
 * saveAdnDeviceId writes to both prefs and the cache, and loadAdnDeviceId fills the cache from
 * prefs on first use; both hold the same lock. buildAdnDevice reads through loadAdnDeviceId and
 * sets each field only when its value is non-empty.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.text.TextUtils;

import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.TapAdReq;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

/**
 * Caches the ADN device ID and builds the AdnDevice message sent with ad requests.
 */
public final class AdnDeviceManager {

    public final Context context;
    public volatile String adnDeviceId;
    public static volatile AdnDeviceManager instance;

    /**
     * Double-checked creation: the context passed on the first call is the one kept, and later
     * contexts are ignored; the volatile field makes the new instance visible to other threads.
     */
    public static AdnDeviceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdnDeviceManager.class) {
                if (instance == null) {
                    instance = new AdnDeviceManager(context);
                }
            }
        }
        return instance;
    }

    public AdnDeviceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public final Object lock = new Object();

    /**
     * Save adn_did to the local cache.
     */
    public final void saveAdnDeviceId(String adnDid) {
        // Null or empty ids are dropped, so this method can never clear a stored id.
        if (TextUtils.isEmpty(adnDid)) return;

        synchronized (lock) {
            if (context == null) return;

            try {
                context.getSharedPreferences("dirichlet_device_http_infos_cache", Context.MODE_PRIVATE)
                        .edit()
                        .putString("deviceInfo_adn_did", adnDid)
                        .apply();
                // The cache is set only after the write is queued; if getting the prefs throws,
                // the cached value stays as it was.
                adnDeviceId = adnDid;
            } catch (Throwable t) {
                TapADLogger.e("AdnDeviceManager: Error saving adn_did to SP", t);
            }
        }
    }

    /**
     * Build an AdnDevice proto message from the cached device info.
     * Returns null if there is no context or building fails.
     */
    public final TapAdReq.AdnDevice buildAdnDevice() {
        if (context == null) return null;

        try {
            GeneratedMessageLite.Builder builder = TapAdReq.AdnDevice.newBuilder();

            // Read adn_did from SP
            String adnDid = loadAdnDeviceId();
            if (!TextUtils.isEmpty(adnDid)) {
                // copyOnWrite is called before each direct write to builder.instance so the setter
                // changes the builder's own message rather than one already returned by build.
                builder.copyOnWrite();
                TapAdReq.AdnDevice.setAdnDid((TapAdReq.AdnDevice) builder.instance, adnDid);
            }

            // Read the device id from DeviceIdProvider
            if (DeviceIdProvider.instance == null) {
                // Same double-checked lazy creation as getInstance, using the application context
                // held here.
                synchronized (DeviceIdProvider.class) {
                    if (DeviceIdProvider.instance == null) {
                        DeviceIdProvider.instance = new DeviceIdProvider(context);
                    }
                }
            }
            String deviceId = DeviceIdProvider.instance.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                builder.copyOnWrite();
                TapAdReq.AdnDevice.setDeviceId((TapAdReq.AdnDevice) builder.instance, deviceId);
            }

            return (TapAdReq.AdnDevice) builder.build();
        } catch (Throwable t) {
            TapADLogger.e("AdnDeviceManager: Error building AdnDevice", t);
            // Any failure, including one inside DeviceIdProvider, yields null rather than a partly
            // built message.
            return null;
        }
    }

    public final String loadAdnDeviceId() {
        // Lock-free fast path; an empty string read earlier also counts as cached because it is
        // non-null.
        if (adnDeviceId != null) return adnDeviceId;

        synchronized (lock) {
            if (adnDeviceId != null) return adnDeviceId;

            // Returns "" without caching it, so a later call tries again.
            if (context == null) return "";

            try {
                String value = context.getSharedPreferences(
                        "dirichlet_device_http_infos_cache", Context.MODE_PRIVATE)
                        .getString("deviceInfo_adn_did", "");
                // Even "" is cached, so prefs are not read again until saveAdnDeviceId replaces
                // the value.
                adnDeviceId = value;
                return value;
            } catch (Throwable t) {
                TapADLogger.e("AdnDeviceManager: Error reading adn_did from SP", t);
                return "";
            }
        }
    }
}
