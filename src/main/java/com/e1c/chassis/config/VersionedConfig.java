/*
 * Pairs a non-null configuration with a long version; of is the only public way to build one.
 */
package com.e1c.chassis.config;

import com.e1c.annotations.Nonnull;

import net.jcip.annotations.Immutable;

/**
 * Immutable value-object representing configuration with its version.
 *
 * @param <C> config type
 */
@Immutable
public final class VersionedConfig<C> {

    @Nonnull
    public static <C> VersionedConfig<C> of(C config, long version) {
        return new VersionedConfig<>(config, version);
    }

    private final C config;
    /**
     * Not checked, so any value is kept, including the -1L used by the default methods of
     * IConfigurator.
     */
    private final long version;

    private VersionedConfig(C config, long version) {
        // Rejecting null here lets getConfig keep its Nonnull promise.
        if (config == null) {
            throw new IllegalArgumentException("config must not be null");
        }
        this.config = config;
        this.version = version;
    }

    @Nonnull
    public C getConfig() {
        return config;
    }

    public long getVersion() {
        return version;
    }
}
