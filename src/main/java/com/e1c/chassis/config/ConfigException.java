package com.e1c.chassis.config;

/**
 * Signals that a configuration could not be read, copied or updated.
 */
public class ConfigException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Constructs new <code>ConfigException</code> instance.
     *
     * @param message the detail message
     */
    public ConfigException(String message) {
        super(message);
    }

    /**
     * Constructs new <code>ConfigException</code> instance.
     *
     * @param message the detail message
     * @param cause the cause
     */
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
