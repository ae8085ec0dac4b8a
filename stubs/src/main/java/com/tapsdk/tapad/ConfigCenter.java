// Stand-in for the ad service's remote config: values the host has put, else the default.
package com.tapsdk.tapad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigCenter {
    public static final class Holder {
        public static final ConfigCenter INSTANCE = new ConfigCenter();
    }

    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
