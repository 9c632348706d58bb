/*
 * Writes NetFile messages to one named portal log through a LogManager built with the caller's SSO
 * token. The constructor creates the log before any write; doError and doLog then add a kind
 * prefix and write a record, turning write failures into SEVERE messages on the class logger.
 */
package com.sun.portal.netfile.servlet.java1;

import com.iplanet.log.LogException;
import com.iplanet.log.LogManager;
import com.iplanet.log.LogRecord;
import com.iplanet.sso.SSOToken;
import com.sun.portal.log.common.PortalLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NetFileLogManager {

    private final static String logFile = "srapNetFile";
    private LogManager logMgr = null;

    private static Logger logger = PortalLogger.getLogger(NetFileLogManager.class);

    public NetFileLogManager(SSOToken token)
    throws Exception {
        // Any failure to build or create the log is thrown out of the constructor, so no instance
        // exists without that step having completed.
        createLog(token);
    }

    public void doError(String msg) {
        if (logMgr == null) {
            return;
        }

        String suffix = ":Error - ";
        LogRecord logrec = new LogRecord(logFile, suffix + msg);
        try {
            // A LogException is logged rather than rethrown, so callers never see write failures.
            logMgr.write(logrec, logFile);
        } catch (LogException le) {
            logger.log(Level.SEVERE, "PSSRNF_CSPNSJ1133");
        }
    }

    public void doLog(String msg) {
        if (logMgr == null) {
            return;
        }


        // The outer catch swallows any other exception, such as one from building the record, so
        // doLog never throws.
        try {

            String suffix = ":Log - ";
            LogRecord logrec = new LogRecord(logFile, suffix + msg);

            try {
                logMgr.write(logrec, logFile);
            } catch (LogException le) {
                logger.log(Level.SEVERE, "PSSRNF_CSPNSJ1134");
            }
        } catch (Exception ex) {
        }
    }

    private void createLog(SSOToken ssoToken)
    throws Exception {
        logMgr = new LogManager(ssoToken);
        // The log is created under the same name that doError and doLog later write to.
        logMgr.create(logFile);
    }
}
