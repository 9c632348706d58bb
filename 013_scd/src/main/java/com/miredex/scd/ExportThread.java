/*
 * Runs an external command on its own thread, waits for it to end, and turns the result into an
 * ExportStatusCode that callers read with getStatusCode once the thread has finished.
 */
package com.miredex.scd;

import java.io.IOException;

public class ExportThread extends Thread {
	
	private String[] execParams = null;
	
	/**
	 * Stays SCCERR_UNKNOWN until run completes, so a read made too early gets code 18.
	 */
	private ExportStatusCode statusCode = ExportStatusCode.SCCERR_UNKNOWN;
	
    public ExportThread (String[] execParams) {
        this.execParams = execParams;
    }

    public void run () {
    	Process process = null;
    	
        try {
            process = Runtime.getRuntime().exec(this.execParams);
        	process.waitFor();
        } catch (IOException ex) {
        	statusCode = ExportStatusCode.SCCERR_JAVA_IO_ERROR;
        	return;
        } catch (InterruptedException ex) {
        	process.destroy();
        	statusCode = ExportStatusCode.SCCERR_JAVA_INTERRUPTED;
        	return;
        }
    	// Wraps the exit value as is, so an exit of 0 equals SCCERR_OK by code number.
    	statusCode = new ExportStatusCode(process.exitValue());
    }
	
    public ExportStatusCode getStatusCode () {
    	return this.statusCode;
    }
}
/* EOF ExportThread.java */
