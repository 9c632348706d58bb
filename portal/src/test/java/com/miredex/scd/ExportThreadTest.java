/*
 * Runs ExportThread on shell commands and waits for it with join, so the status code is read only
 * after the thread ends. The tests check how exit codes map to ExportStatusCode values and their
 * messages.
 */
package com.miredex.scd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ExportThreadTest {

    private static ExportStatusCode export(String... command) throws InterruptedException {
        ExportThread t = new ExportThread(command);
        t.start();
        t.join();
        return t.getStatusCode();
    }

    @Test
    public void mapsTheProgramsExitCodeToAStatusCode() throws Exception {
        // Exit status 9 maps to SCCERR_BADFILE, 10 to the empty-input message, and 0 to SCCERR_OK.
        ExportStatusCode code = export("sh", "-c", "exit 9");
        assertEquals(ExportStatusCode.SCCERR_BADFILE, code);
        assertTrue(new HashSet<>(Arrays.asList(ExportStatusCode.SCCERR_BADFILE)).contains(code));
        assertEquals("The format of the input file is not valid.", code.toString());
        assertEquals("The format of the input file is not valid since it is empty.",
            export("sh", "-c", "exit 10").toString());
        assertEquals(ExportStatusCode.SCCERR_OK, export("sh", "-c", "exit 0"));
    }

    @Test
    public void aProgramThatCannotStartIsAnIoError() throws Exception {
        // A path that doesn't exist fails when the process starts, which the thread reports as an
        // I/O error rather than an exit code.
        assertEquals(ExportStatusCode.SCCERR_JAVA_IO_ERROR, export("/nonexistent/exporter"));
    }
}
