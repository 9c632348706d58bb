/*
 * Holds one shared Debug instance named Configuration.Debug, set up once when the class is loaded.
 * The level is message if the doDebug system property exists with any value, and error otherwise,
 * so doDebug must be set before the first use of this class. The static methods forward to that
 * instance.
 */
package com.sun.portal.config.context;

import com.sun.setup.util.Debug;

public class DebugContext {
    private static Debug debug = null;
    static {
        debug = Debug.getInstance("Configuration.Debug");
        if (System.getProperty("doDebug") != null)
            Debug.setDebug("message");
        else
            Debug.setDebug("error");
    }
    
    public static Debug getInstance() {
        return (debug);
    }
    
    public static void error(String msg) {
        debug.error(msg);
    }
    
    public static Boolean messageEnabled() {
        Boolean msgEnb;
        if (debug.messageEnabled())
            msgEnb = Boolean.TRUE;
        else
            msgEnb = Boolean.FALSE;
	return(msgEnb);        
    }
    
    public static void message(String msg) {
        debug.message(msg);
    }
    
}
