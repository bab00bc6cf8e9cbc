/*
 * Checks that VersionedConfig.of refuses a null configuration. It also checks that the version
 * methods IConfigurator supplies by default, which MemoryConfigurator does not override, report
 * version -1.
 */
package com.e1c.chassis.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class VersionedConfigTest {

    @Test
    void nullConfigIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> VersionedConfig.of(null, 1L));
    }

    @Test
    void configuratorDefaultsReadVersionMinusOneEveryTime() {
        MemoryConfigurator configurator = new MemoryConfigurator();
        assertEquals(-1L, configurator.getVersionedConfig().getVersion());
        // Asking with -1 still returns a value, and that value wraps the live map itself, not a
        // copy.
        VersionedConfig<?> changed = configurator.getConfigIfVersionChanged(-1L).orElseThrow();
        assertSame(configurator.config, changed.getConfig());
        assertEquals(-1L, changed.getVersion());
    }
}
