/*
 * Wraps three com.iplanet.am.util.Debug logs (general debug, service description and performance)
 * behind one singleton whose level checks and logging methods the consumer calls. init opens the
 * logs by the file names in WSRPConsumerConfig, so that config must already be loaded, and sets
 * each level from it. getInstance returns null until init has completed. Every logging method
 * writes <null> instead of failing when given a null object.
 */
package com.sun.portal.wsrp.consumer.common;

import com.iplanet.am.util.Debug;

public class WSRPConsumerDebug {
    // Debug levels
    public final static int OFF = 0;
    /**
     * These numbers are passed unchanged to Debug.setDebug and compared with Debug.getState, so
     * the two must use the same numbering.
     */
    public final static int ERROR = 1;
    public final static int WARNING = 2;
    public final static int MESSAGE = 3;

    /**
     * These are set only inside init, so the static setters and every instance method depend on
     * init having run.
     */
    private static Debug debug = null;
    private static Debug sdLog = null;
    private static Debug perf = null;
    /**
     * Volatile, so a thread that sees it non-null also sees the logs assigned before it in init.
     */
    private static volatile WSRPConsumerDebug wsrpConsumerDebug = null;

    public static void init() throws WSRPConsumerException {
        WSRPConsumerConfig config = WSRPConsumerConfig.getInstance();

        // Only the first init that completes sets up the logs. Later calls keep the existing logs and levels.
        if (wsrpConsumerDebug == null) {
            synchronized(WSRPConsumerDebug.class) {
                if (wsrpConsumerDebug == null) {
                    debug = Debug.getInstance(config.getDebugFilename());
                    sdLog = Debug.getInstance(config.getServiceDescLogFilename());
                    // The performance log uses a fixed name rather than one from the
                    // configuration.
                    perf = Debug.getInstance("psWSRPConsumer-perf");

                    // An invalid level name in the configuration throws here, before the singleton
                    // is created. A failed init therefore leaves getInstance returning null, and a
                    // later init tries again.
                    setDebugLevel(config.getDebugLevel());
                    setServiceDescLogLevel(config.getServiceDescLogLevel());
                    setPerfLogLevel(config.getPerfLogLevel());

                    wsrpConsumerDebug = new WSRPConsumerDebug();
                }
            }
        }
    }

    public static WSRPConsumerDebug getInstance() {
        return wsrpConsumerDebug;
    }

   /**
    * Set the debug level.
    * @param debugLevel one of: WSRPConsumerDebug.{OFF, ERROR, WARNING, MESSAGE}
    */
   public static void setDebugLevel(int debugLevel) {
       debug.setDebug(debugLevel);
   }

   public int getDebugLevel() {
       return debug.getState();
   }

   public boolean isDebugEnabled() {
       return (getDebugLevel() != OFF);
   }
   
   public boolean isDebugErrorEnabled() {
       // True at ERROR, or whenever the underlying log reports warnings enabled.
       return ((getDebugLevel() == ERROR) || isDebugWarningEnabled());
   }
   
   public boolean isDebugWarningEnabled() {
       return debug.warningEnabled();
   }
   
   public boolean isDebugMessageEnabled() {
       return debug.messageEnabled();
   }

   public void debugMessage(Object o) {
       if (o != null) {
            debug.message(o.toString());
       } else {
           debug.message("<null>");
       }
   }
   
   public void debugWarning(Object o) {
       if (o != null) {
           debug.warning(o.toString());
       } else {
           debug.warning("<null>");
       }
   }
   
   public void debugError(Object o) {
       if (o != null) {
           debug.error(o.toString());
       } else {
           debug.error("<null>");
       }
   }
   
   public void debugMessage(Object o, Throwable t) {
       if (o != null) {
            debug.message(o.toString(), t);
       } else {
           debug.message("<null>", t);
       }
   }
   
   public void debugWarning(Object o, Throwable t) {
       if (o != null) {
           debug.warning(o.toString(), t);
       } else {
           debug.warning("<null>", t);
       }
   }
   
   public void debugError(Object o, Throwable t) {
       if (o != null) {
           debug.error(o.toString(), t);
       } else {
           debug.error("<null>", t);
       }
   }

   public void debugTrace(Object o) {
       try {
           // Throws and catches an exception only to capture the current stack, then logs the
           // object with that trace at error level.
           throw new Exception();
       } catch (Exception e) {
           debugError(o, e);
       }
   }

   public static void setServiceDescLogLevel(int debugLevel) {
       sdLog.setDebug(debugLevel);
   }

   public int getServiceDescLogLevel() {
       return sdLog.getState();
   }

   public boolean isServiceDescLogEnabled() {
       return (getServiceDescLogLevel() != OFF);
   }

   public void logServiceDescription(Object o) {
       if (o != null) {
            // Always writes at the message level of the service description log.
            sdLog.message(o.toString());
       } else {
           sdLog.message("<null>");
       }
   }

   public static void setPerfLogLevel(int logLevel) {
       perf.setDebug(logLevel);
   }

   public int getPerfLogLevel() {
       return perf.getState();
   }

   public boolean isPerfMessageEnabled() {
       return perf.messageEnabled();
   }

   public boolean isPerfWarningEnabled() {
       return perf.warningEnabled();
   }

   public void perfMessage(Object o) {
       if (o != null) {
            perf.message(o.toString());
       } else {
           perf.message("<null>");
       }
   }

   public void perfWarning(Object o) {
       if (o != null) {
            perf.warning(o.toString());
       } else {
           perf.warning("<null>");
       }
   }
}
