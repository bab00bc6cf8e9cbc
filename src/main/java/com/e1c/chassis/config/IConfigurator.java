package com.e1c.chassis.config;

import com.e1c.annotations.Nonnull;

import java.util.Optional;

/**
 * Reads, validates, copies and replaces a configuration of type C.
 */
public interface IConfigurator<C> {

    /**
     * Returns current configuration.
     *
     * @return current configuration
     */
    @Nonnull
    C getConfig();

    /**
     * Returns current versioned configuration. The version of this configuration will be {@code -1L}.
     *
     * @return versioned configuration
     */
    @Nonnull
    default VersionedConfig<C> getVersionedConfig() {
        // -1L marks an unversioned value, and the default never tracks versions.
        return VersionedConfig.of(this.getConfig(), -1L);
    }

    /**
     * Returns current versioned configuration if its version differs from {@code oldVersion}.
     *
     * The default implementation always returns the current configuration with version {@code -1L}.
     *
     * @param oldVersion old version of configuration
     * @return versioned configuration
     */
    @Nonnull
    default Optional<VersionedConfig<C>> getConfigIfVersionChanged(long oldVersion) {
        // The default ignores oldVersion and never returns empty, so a caller polling for changes
        // sees one on every call.
        return Optional.of(VersionedConfig.of(this.getConfig(), -1L));
    }

    /**
     * Updates configuration.
     *
     * @param newConfig new configuration
     * @throws InvalidConfigException if validation fails
     * @throws ConfigException if configuration update fails for another reasons
     */
    void setConfig(C newConfig) throws InvalidConfigException, ConfigException;

    /**
     * Creates new instance of configuration JavaBean
     *
     * @param <J> java bean type
     * @param type Java Bean type
     * @return instance
     * @throws ConfigException if some error occur
     */
    <J> J createJavaBean(Class<J> type) throws ConfigException;

    /**
     * Validates configuration.
     *
     * @param newConfig configuration to validate
     * @throws InvalidConfigException if new configuration is not valid
     */
    void validateConfig(C newConfig) throws InvalidConfigException;

    /**
     * Creates a copy of the argument to pass to {@link #validateConfig(Object)} and {@link #setConfig(Object)}
     * methods.
     *
     * @param config config to copy
     * @return copy of {@code config}
     */
    <K> K copyConfig(K config) throws ConfigException;

}
