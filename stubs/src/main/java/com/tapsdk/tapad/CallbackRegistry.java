// Stand-in for the ad SDK's callback registry, where stub activities look their callback up by id.
package com.tapsdk.tapad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {
    public static final Map<Integer, Object> callbacks = new ConcurrentHashMap<>();
}
