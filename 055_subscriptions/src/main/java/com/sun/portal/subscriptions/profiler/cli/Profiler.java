/*
 * Command-line entry point for the profiler. It sets up the debug log named by LOG_FILENAME, then
 * builds a ProfilerCmd from the shared argument parser and runs it. The process exits with status
 * 0 when run returns, and with 1 after any exception, which is written to the debug log.
 */
package com.sun.portal.subscriptions.profiler.cli;

import com.iplanet.am.util.Debug;
import com.sun.portal.desktop.dp.cli.CLIPParser;
import com.sun.portal.subscriptions.profiler.ProfilerException;

class Profiler {
    
    public static final String COMMANDNAME = "Profiler";
    public static final String COMMANDVERSION = "1.0";
    public static final String LOG_FILENAME = "profiler.debug";
    public static final String DSAME_CACHEON = "com.iplanet.am.sdk.caching.enabled";
    
    private static Debug debug = null;
    
    /**
     * Building a Profiler sets the static debug field that main's error handlers use, so main
     * creates one before anything else can fail.
     */
    Profiler(String[] args) {
        debug = Debug.getInstance(LOG_FILENAME);
        if (debug == null) {
            Object tokens[] = { LOG_FILENAME };
        } else {
            debug.setDebug(1);
        }
    }
    
    public static void main(String args[]) {
        
        new Profiler(args);

        CLIPParser clipp = null;
        
        try {
            clipp = ProfilerCmd.getCLIPParser();
            ProfilerCmd cmd = new ProfilerCmd(clipp, args);
            cmd.run();
            // System.exit ends the JVM at once, even if other non-daemon threads are still
            // running.
            System.exit(0);
        } catch (ProfilerException pex) {
            String wrappedMsg = pex.getWrappedMessage();
            if ((wrappedMsg != null) && (wrappedMsg.length() > 0)) {
                Object tokens[] = {
                    pex.getLocalizedMessage(),
                    wrappedMsg
                };
            } else {
                Object tokens[] = {
                    pex.getLocalizedMessage()
                };
            }
            
        	debug.setDebug(1);
        	debug.error("Profiler: Failed executing Profiler command ", (Throwable) pex);
            System.exit(1);
        } catch (Exception ex) {
            Object tokens[] = {
                ex.getLocalizedMessage()
            };
            debug.setDebug(1);
            debug.error("Profiler: Failed executing Profiler command: ", ex);
            System.exit(1);
        }
    }
    
}
