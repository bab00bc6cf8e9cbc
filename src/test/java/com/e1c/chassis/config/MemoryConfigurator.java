/*
 * Stands in for a real configurator in the tests. It holds a plain HashMap that tests read and set
 * directly, counts every setConfig call, and throws the preset failure instead of storing when one
 * is set.
 */
package com.e1c.chassis.config;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory configurator for the tests: counts writes, and fails them with {@link #failure} when set.
 */
class MemoryConfigurator implements IConfigurator<Map<String, String>> {

    Map<String, String> config = new HashMap<>(Map.of("key", "old"));
    int writes;
    ConfigException failure;

    @Override
    public Map<String, String> getConfig() {
        // Returns the live map, not a copy.
        return config;
    }

    @Override
    public void setConfig(Map<String, String> newConfig) {
        // Counted before the failure and validation checks, so refused writes are counted too.
        writes++;
        if (failure != null) {
            throw failure;
        }
        validateConfig(newConfig);
        config = newConfig;
    }

    @Override
    public <J> J createJavaBean(Class<J> type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void validateConfig(Map<String, String> newConfig) {
        if (newConfig.containsValue("")) {
            throw new InvalidConfigException("empty value");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <K> K copyConfig(K config) {
        return (K) new HashMap<>((Map<?, ?>) config);
    }
}
