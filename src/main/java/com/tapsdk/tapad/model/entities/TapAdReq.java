/*
 * Holds the SDK's request message types. AdnDevice starts with both strings empty. newBuilder
 * wraps a fresh instance, and the static setters write directly to whichever instance they are
 * given.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

/**
 * The SDK's ad request messages.
 */
public final class TapAdReq {

    /**
     * The ADN device: its adn_did and the device id.
     */
    public static final class AdnDevice extends GeneratedMessageLite {
        public String adnDid = "";
        public String deviceId = "";

        public static GeneratedMessageLite.Builder newBuilder() {
            return new GeneratedMessageLite.Builder(new AdnDevice());
        }

        public static void setAdnDid(AdnDevice device, String adnDid) {
            device.adnDid = adnDid;
        }

        public static void setDeviceId(AdnDevice device, String deviceId) {
            device.deviceId = deviceId;
        }
    }
}
