/*
 * Timer task that polls the session each period and, once SessionTimer reports it invalid, stops
 * the timer, shows a closing notice with a busy progress bar for 20 seconds, then shuts the
 * proxylet down through the session's handler.
 */
package com.sun.portal.proxylet.client.common;

import java.util.TimerTask;

import unnamed.ConsoleWindow;

class SessionCheckTask extends TimerTask {    
    private final SessionTimer session;
    public void run() {
        ProxyletLog.info("Check session validity");        
        // check if the session is still valid
        if (!session.isSessionValid()) {
            // Cancelling first stops further checks from running during the shutdown delay.
            session.timer.cancel(); //Terminate the session timer thread            
            ConsoleWindow.showStatus(ProxyletUtil.getString("pinfo.22", "Session timedout..Proxylet Console will close in few seconds..."));
            ConsoleWindow.progressBar.setIndeterminate(true);
            try {
                // An interrupt only cuts the wait short; shutdown still follows.
                Thread.sleep(20000);
            } catch (InterruptedException e) {                
            }
            if (ConsoleWindow.progressBar.isIndeterminate()) {
                ConsoleWindow.progressBar.setIndeterminate(false);
            }
            session.sessionHandler.shutdown();

        }
    }

    SessionCheckTask(SessionTimer session) {
        this.session = session;
        
    }
}
