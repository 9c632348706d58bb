/*
 * Owns the Timer that runs SessionCheckTask and the ProxyletBase that the task shuts down; the
 * task reads both fields and calls isSessionValid back on each run.
 */
package com.sun.portal.proxylet.client.common;

import java.util.Timer;

import unnamed.ConsoleWindow;
import unnamed.ProxyletBase;

public class SessionTimer {

    Timer timer;
    ProxyletBase sessionHandler;
    
    boolean isSessionValid() {       
        boolean valid = true;
        try {           
            // Only SessionExpiredException marks the session invalid; any other exception is
            // logged and treated as still valid.
            ProxyletUtil.sendCommand("?command=validatesession", false, false, null);
        } catch (SessionExpiredException expired) {
            ProxyletLog.info("Session Expired....");
            ConsoleWindow.progressBar.setString("");
            valid = false;
        } catch (Exception ex) {
            ProxyletLog.info("Session valid....");
        }
        return valid;
    }
    /**
     * Starts a timer that checks the session validity at the configured
     * interval, given in minutes.
     */
    
    public SessionTimer(ProxyletBase sessionHandler) {
        this.sessionHandler = sessionHandler;
        ProxyletLog.info("Starting timer thread...");
        timer = new Timer();
        // The first check runs at once, then every timeout minutes, e.g. 30 gives 30 * 60 * 1000 =
        // 1,800,000 ms; a non-numeric value throws NumberFormatException, and zero or less makes
        // Timer.schedule throw IllegalArgumentException.
        timer.schedule(new SessionCheckTask(this), 0, (Integer.parseInt(ProxyletUtil.getSessionTimeout())) * 60 * 1000);

    }
}
