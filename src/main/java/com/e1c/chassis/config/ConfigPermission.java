package com.e1c.chassis.config;

import java.security.BasicPermission;
import java.security.Permission;
import java.util.EnumSet;
import java.util.Set;

/**
 * The Permission class for a permission to get or set configuration.
 *
 */
@SuppressWarnings("all")
public final class ConfigPermission extends BasicPermission {

    /**
     * A holder for possible actions: 'get' and 'set'.
     *
     */
    private enum Action {
        GET, SET;
    }

    /**
     * split takes a regex, and the escaped comma matches a literal comma.
     */
    private static final String SEPARATOR = "\\,";
    private static final String WILDCARD = "*";

    private final Set<Action> actions;

    /**
     * Factory method, that creates permission to get configuration.
     *
     * @param configName a name of configuration
     * @return new permission instance to get configuration
     */
    public static ConfigPermission newGetInstance(String configName) {
        return new ConfigPermission(configName, EnumSet.of(Action.GET));
    }

    /**
     * Factory method, that creates permission to set configuration.
     *
     * @param configName a name of configuration
     * @return new permission instance to set configuration
     */
    public static ConfigPermission newSetInstance(String configName) {
        return new ConfigPermission(configName, EnumSet.of(Action.SET));
    }

    /**
     * Constructs a new <code>ConfigPermission</code> instance with a given name and actions string.
     *
     * @param configName a name of configuration. Can be also ['*']
     * @param actions a list of actions to use. Can be also ["*"]
     */
    public ConfigPermission(String configName, String actions) {
        this(configName, parseActions(actions));
    }

    private ConfigPermission(String configName, Set<Action> actions) {
        super(configName);
        this.actions = actions;
    }

    private static Set<Action> parseActions(String source) {
        Set<Action> actions = EnumSet.noneOf(Action.class);
        // Actions are comma-separated with whitespace trimmed, e.g. "get, set" gives GET and SET.
        for (String action : source.split(SEPARATOR)) {
            String actionToApply = action.trim();
            if (WILDCARD.equals(actionToApply)) {
                // The wildcard grants every action and stops parsing, so later tokens are not
                // checked.
                actions = EnumSet.allOf(Action.class);
                break;
            }
            // Case-insensitive. An unknown or empty token, such as from "", throws
            // IllegalArgumentException.
            actions.add(Action.valueOf(actionToApply.toUpperCase()));
        }
        return actions;
    }

    @Override
    public boolean implies(Permission permission) {
        // BasicPermission.implies returns false for a different class, and && short-circuits, so
        // the cast only runs on a ConfigPermission. "get,set" implies "get", but "get" does not
        // imply "set".
        return super.implies(permission) &&
                actions.containsAll(((ConfigPermission) permission).actions);
    }

}
