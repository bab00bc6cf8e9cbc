/*
 * Pins down how AbstractUpdateConfigProcedure and AbstractUpdateConfigFunction drive a
 * MemoryConfigurator. PutProcedure and PutFunction only change the map they are given and record
 * which handler caught a failure, and the tests then check store.config and store.writes. They
 * expect execute to write the change and revert to put back the map held before. A failed write
 * should go to the handler for its exception type, and nothing should be written when doExecute
 * throws or before any execute. A failed restore should be logged rather than thrown.
 */
package com.e1c.chassis.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.Objects;

import org.junit.jupiter.api.Test;

class UpdateConfigTest {

    /**
     * JUnit creates a new test instance per test method, so every test starts from a fresh store
     * holding key=old and zero writes.
     */
    private final MemoryConfigurator store = new MemoryConfigurator();

    /**
     * Puts the context into "key"; a null context makes doExecute throw.
     */
    private final class PutProcedure extends AbstractUpdateConfigProcedure<String, Map<String, String>, RuntimeException> {
        ConfigException handled;
        String handler;

        PutProcedure() {
            super(store);
        }

        @Override
        protected void doExecute(String context, Map<String, String> config) {
            // requireNonNull throws for a null context before the map changes.
            config.put("key", Objects.requireNonNull(context));
        }

        @Override
        protected void handleInvalidConfigException(String context, Map<String, String> config, InvalidConfigException e) {
            handled = e;
            handler = "invalid";
        }

        @Override
        protected void handleConfigException(String context, Map<String, String> config, ConfigException e) {
            handled = e;
            handler = "config";
        }
    }

    /**
     * Puts the context into "key" and returns the value it replaced.
     */
    private final class PutFunction extends AbstractUpdateConfigFunction<String, String, Map<String, String>, RuntimeException> {
        ConfigException handled;

        PutFunction() {
            super(store);
        }

        @Override
        protected String doExecute(String context, Map<String, String> config) {
            // Map.put returns the replaced value, so the first call returns old.
            return config.put("key", context);
        }

        @Override
        protected void handleInvalidConfigException(String context, Map<String, String> config, InvalidConfigException e) {
            handled = e;
        }

        @Override
        protected void handleConfigException(String context, Map<String, String> config, ConfigException e) {
            handled = e;
        }
    }

    @Test
    void procedureWritesChangeAndRevertRestoresBackup() {
        PutProcedure procedure = new PutProcedure();
        procedure.execute("new");
        assertEquals(Map.of("key", "new"), store.config);

        // Restores key=old, the value held before the execute call.
        procedure.revert("new");
        assertEquals(Map.of("key", "old"), store.config);
    }

    @Test
    void functionReturnsResultEvenWhenHandlerAbsorbsFailedWrite() {
        PutFunction function = new PutFunction();
        assertEquals("old", function.execute("new"));
        assertEquals(Map.of("key", "new"), store.config);

        store.failure = new ConfigException("disk full");
        // The write of newer throws disk full and the handler absorbs it, yet execute still
        // returns new, the value doExecute replaced in its map.
        assertEquals("new", function.execute("newer"));
        assertSame(store.failure, function.handled);
    }

    @Test
    void writeFailuresReachTheirHandlers() {
        PutProcedure procedure = new PutProcedure();
        // The empty value passes doExecute but fails validateConfig inside setConfig.
        procedure.execute("");
        assertEquals("invalid", procedure.handler);
        assertTrue(procedure.handled instanceof InvalidConfigException);

        store.failure = new ConfigException("disk full");
        procedure.execute("new");
        assertEquals("config", procedure.handler);
        assertSame(store.failure, procedure.handled);
    }

    @Test
    void nothingIsWrittenWhenDoExecuteThrows() {
        assertThrows(NullPointerException.class, () -> new PutProcedure().execute(null));
        assertEquals(0, store.writes);
    }

    @Test
    void revertWritesNothingWhenNotExecuted() {
        new PutProcedure().revert("new");
        assertEquals(0, store.writes);
    }

    @Test
    void failedRestoreIsLoggedAndNotThrown() {
        PutFunction function = new PutFunction();
        function.execute("new");
        store.failure = new ConfigException("disk full");

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is swapped for a buffer that captures the log line, and it is put back in
        // finally so later tests write to the real stream.
        System.setErr(new PrintStream(log, true));
        try {
            function.revert("new");
        } finally {
            System.setErr(err);
        }
        // The log line must carry the WARN level, the fixed message and the cause's text.
        assertTrue(log.toString().contains("WARN"), log::toString);
        assertTrue(log.toString().contains("Failed to revert configuration."), log::toString);
        assertTrue(log.toString().contains("disk full"), log::toString);
    }
}
