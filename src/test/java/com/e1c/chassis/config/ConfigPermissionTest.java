/*
 * Checks how ConfigPermission parses its actions string and how it decides implies. Actions match
 * regardless of case, and an empty or unknown action is rejected at construction. Names match
 * exactly or through a trailing wildcard, and the implying permission's actions must include the
 * other's.
 */
package com.e1c.chassis.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfigPermissionTest {

    @Test
    void actionsStringGrantsListedActionsInAnyCase() {
        ConfigPermission permission = new ConfigPermission("db", "GET, Set");
        assertTrue(permission.implies(ConfigPermission.newGetInstance("db")));
        assertTrue(permission.implies(ConfigPermission.newSetInstance("db")));
        assertTrue(new ConfigPermission("db", "*").implies(permission));
    }

    @Test
    void emptyOrUnknownActionIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new ConfigPermission("db", ""));
        // One unknown action among known ones rejects the whole string.
        assertThrows(IllegalArgumentException.class, () -> new ConfigPermission("db", "get, delete"));
    }

    @Test
    void impliesByNameWildcardAndActionsSubset() {
        assertTrue(new ConfigPermission("app.*", "get").implies(ConfigPermission.newGetInstance("app.db")));
        assertFalse(new ConfigPermission("app.*", "get").implies(ConfigPermission.newGetInstance("other")));
        assertFalse(ConfigPermission.newGetInstance("db").implies(ConfigPermission.newSetInstance("db")));
        // A permission of another class is not implied, even by the all-wildcard one.
        assertFalse(new ConfigPermission("*", "*").implies(new RuntimePermission("db")));
    }
}
