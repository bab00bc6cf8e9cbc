package com.e1c.chassis.config;

/**
 * Signals that a configuration failed validation.
 */
public class InvalidConfigException extends ConfigException {

    private static final long serialVersionUID = 1L;

    /**
     * Constructs new <code>InvalidConfigException</code> instance.
     *
     * @param message the detail message
     */
    public InvalidConfigException(String message) {
        super(message);
    }

    /**
     * Constructs new <code>InvalidConfigException</code> instance.
     *
     * @param message the detail message
     * @param cause the cause
     */
    public InvalidConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
