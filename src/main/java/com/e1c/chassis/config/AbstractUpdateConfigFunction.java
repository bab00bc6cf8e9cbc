package com.e1c.chassis.config;

import com.e1c.chassis.gears.operation.AbstractReversibleFunction;
import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A reversible function that gets configuration, passes it to {@link #doExecute(Object, Object)} for processing,
 * and sets it back afterwards. Backs up the current configuration to restore it on revert.
 *
 */
public abstract class AbstractUpdateConfigFunction<CTX, R, CFG, E extends RuntimeException>
        extends AbstractReversibleFunction<CTX, R> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractUpdateConfigFunction.class);

    protected final IConfigurator<CFG> configurator;
    /**
     * Overwritten on every execute, so an instance holds only the latest backup.
     */
    private CFG backup;

    /**
     * Constructs new <code>AbstractUpdateConfigFunction</code> instance.
     *
     * @param configurator Configurator to be used
     */
    public AbstractUpdateConfigFunction(IConfigurator<CFG> configurator) {
        this.configurator = configurator;
    }

    @Override
    protected final R doExecute(CTX context) throws E {
        CFG config = configurator.getConfig();
        // The copy is taken before doExecute sees config, so backup holds the state from before
        // this operation's changes.
        backup = configurator.copyConfig(config);
        // If this throws, setConfig is skipped and nothing is written back.
        R result = doExecute(context, config);
        try {
            // Validation failures go to their own handler. Any other ConfigException goes to
            // handleConfigException.
            configurator.setConfig(config);
        } catch (InvalidConfigException e) {
            handleInvalidConfigException(context, config, e);
        } catch (ConfigException e) {
            handleConfigException(context, config, e);
        }
        // The result is returned even when a handler absorbs a failed write. Only a handler that
        // throws E stops it.
        return result;
    }

    @Override
    protected final void doRevert(CTX context, boolean executed) {
        // backup is assigned only in doExecute, so it is read only when executed is true.
        if (executed) {
            try {
                configurator.setConfig(backup);
            } catch (ConfigException e) {
                // A failed restore is logged and not rethrown, so revert does not surface
                // ConfigException.
                LOGGER.warn(IMessagesList.Messages.failed_to_revert(), e);
            }
        }
    }

    /**
     * Override this method in subclass if {@link InvalidConfigException} should be handled
     * during {@link #execute(Object) execute} operation.
     *
     * @param context context
     * @param config current configuration
     * @param e an exception to handle
     * @throws E an exception of generic type
     */
    protected abstract void handleInvalidConfigException(CTX context, CFG config, InvalidConfigException e) throws E;

    /**
     * Override this method in subclass if {@link ConfigException} should be handled
     * during {@link #execute(Object) execute} operation.
     *
     * @param context context
     * @param config current configuration
     * @param e an exception to handle
     * @throws E an exception of generic type
     */
    protected abstract void handleConfigException(CTX context, CFG config, ConfigException e) throws E;

    /**
     * Implements operation logic. Called from {@link #execute(Object) execute} operation.
     * Please make sure that context is unchanged if exception is thrown.
     *
     * @param context context
     * @param config current configuration
     * @return result
     * @throws E an exception of generic type
     */
    protected abstract R doExecute(CTX context, CFG config) throws E;

    @Localizable
    interface IMessagesList {
        /**
         * The localized proxy is created once, when the interface is initialized.
         */
        IMessagesList Messages = (IMessagesList) LocalizableFactory.create(IMessagesList.class);

        /**
         * Failed to revert configuration.
         *
         * @return localized message
         */
        @DefaultString("Failed to revert configuration.")
        String failed_to_revert();
    }


}
