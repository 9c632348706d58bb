package com.sun.portal.netfile;

/**
 * Counts the uploads of one NetFile session that are using the server's temporary folder. It
 * counts only while it is the session's counter in NetFileServlet.mapIDInUseCount.
 */
public class SessionTempDirCounter {

    private int count;

    public synchronized boolean increment(String sessionID) {
        if (NetFileServlet.mapIDInUseCount.get(sessionID) != this) {
            return false;
        }
        count++;
        return true;
    }

    public synchronized void decrement(String sessionID) {
        if (count > 0) {
            count--;
        }
    }

    public synchronized int getCount() {
        return count;
    }
}
