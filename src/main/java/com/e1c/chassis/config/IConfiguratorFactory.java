package com.e1c.chassis.config;

/**
 * Supplies configurators by configuration name and configuration class.
 */
public interface IConfiguratorFactory {

    /**
     * Creates an instance of {@link IConfigurator}.
     *
     * @param <C> configuration type
     * @param configName a name of configuration.
     * @param configClass config class
     * @return new instance of {@link IConfigurator}
     */
	<C> IConfigurator<C> getConfigurator(String configName, Class<C> configClass) throws ConfigException;
}
