/*
 * Runs one update of an in-memory configuration from the command line, prints the result, reverts
 * it and prints again, then checks one permission. MapConfigurator holds a sorted map and hands
 * out copies, while SetGreeting only changes the map it is given and prints any configuration
 * failure instead of passing it on. main builds the configurator first, because the procedure is
 * constructed around it, and calls execute before revert.
 */
import com.e1c.chassis.config.AbstractUpdateConfigProcedure;
import com.e1c.chassis.config.ConfigException;
import com.e1c.chassis.config.ConfigPermission;
import com.e1c.chassis.config.IConfigurator;
import com.e1c.chassis.config.InvalidConfigException;

import java.util.Map;
import java.util.TreeMap;

/**
 * A caller of the library: puts the value given on the command line into an in-memory configuration,
 * then reverts the update.
 */
public class Example {

    /**
     * Keeps the configuration in a map and refuses an empty value.
     */
    static class MapConfigurator implements IConfigurator<Map<String, String>> {
        /**
         * A TreeMap prints its keys in sorted order, and copying Map.of into it makes the starting
         * map mutable.
         */
        private Map<String, String> config = new TreeMap<>(Map.of("greeting", "hello"));

        public Map<String, String> getConfig() {
            // Callers get a separate map, so editing it leaves config untouched until setConfig is
            // called.
            return copyConfig(config);
        }

        public void setConfig(Map<String, String> newConfig) {
            validateConfig(newConfig);
            // Validation runs before the assignment, so a refused map never replaces the current
            // one.
            config = newConfig;
        }

        public void validateConfig(Map<String, String> newConfig) {
            // Every value is checked, not only the greeting, so any empty value fails.
            if (newConfig.containsValue("")) {
                throw new InvalidConfigException("greeting must not be empty");
            }
        }

        @SuppressWarnings("unchecked")
        public <K> K copyConfig(K config) {
            // The unchecked cast needs a Map argument; anything else fails with
            // ClassCastException.
            return (K) new TreeMap<>((Map<String, String>) config);
        }

        public <J> J createJavaBean(Class<J> type) {
            throw new ConfigException("no Java beans here");
        }
    }

    /**
     * Sets the greeting to the context.
     */
    static class SetGreeting extends AbstractUpdateConfigProcedure<String, Map<String, String>, RuntimeException> {
        SetGreeting(IConfigurator<Map<String, String>> configurator) {
            super(configurator);
        }

        protected void doExecute(String greeting, Map<String, String> config) {
            config.put("greeting", greeting);
        }

        protected void handleInvalidConfigException(String greeting, Map<String, String> config,
                InvalidConfigException e) {
            System.out.println("invalid configuration: " + e.getMessage());
        }

        protected void handleConfigException(String greeting, Map<String, String> config, ConfigException e) {
            System.out.println("configuration failure: " + e.getMessage());
        }
    }

    public static void main(String[] args) {
        MapConfigurator configurator = new MapConfigurator();
        SetGreeting update = new SetGreeting(configurator);
        // With no argument the empty string is passed, which validateConfig refuses;
        // UpdateConfigTest expects such a refusal to reach handleInvalidConfigException.
        update.execute(args.length > 0 ? args[0] : "");
        System.out.println("after execute: " + configurator.getConfig());
        update.revert(null);
        System.out.println("after revert: " + configurator.getConfig());
        boolean implied = new ConfigPermission("*", "get, set").implies(ConfigPermission.newGetInstance("greeting"));
        System.out.println("\"get, set\" on * implies get on greeting: " + implied);
    }
}
