/*
 * Writes NetFile messages to the log named by logFile through the platform LogManager. The
 * constructor creates the log once, using an SSO token built from the administrator DN and
 * password. doLog and doError then write the message as a record to that log and drop any
 * LogException silently.
 */
package com.sun.portal.netfile.servlet;

import com.iplanet.am.util.AdminUtils;
import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.log.LogException;
import com.iplanet.log.LogManager;
import com.iplanet.log.LogRecord;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.security.Principal;
import java.util.Hashtable;

public class NetFileLogManager
{
    public static final String logFile = "srapNetFile";
    
    private boolean logCreated = false;
    private LogManager logMgr = null;
    private static Hashtable platform_locale_bundle;

    public NetFileLogManager()
        throws Exception
    {
        createLog();
    }

    /**
     * Writes the message unchanged, in the same record form as doLog.
     */
    public synchronized void doError(String msg) {
        String suffix = ":Error - ";
        
        LogRecord logrec = new LogRecord(logFile, msg);
        try {
            logMgr.write(logrec, logFile);
        } catch (LogException le) {
        }
    }

    public synchronized void doLog(String msg) {
        String suffix = ":Log - ";
        
        LogRecord logrec = new LogRecord(logFile, msg);
        try {
            logMgr.write(logrec, logFile);
        } catch (LogException le) {
        }
    }

    /**
     * The null check means the manager and the log are created only once per instance, even if
     * this method is called again.
     */
    private synchronized void createLog()
        throws Exception
    {
        if(logMgr == null) {
            logMgr = new LogManager(getToken());
            logMgr.create(logFile);
        }
    }
    
    /**
     * Creates a new SSO token for the administrator principal each time it is called.
     */
    private SSOToken getToken()
        throws Exception
    {
        String bindDN = com.iplanet.am.util.AdminUtils.getAdminDN();
        String password = new String(AdminUtils.getAdminPassword());
        
        Principal ap = new AuthPrincipal(bindDN);
        SSOTokenManager tokenManager = SSOTokenManager.getInstance();
        
        return tokenManager.createSSOToken(ap, password);
    }
}
