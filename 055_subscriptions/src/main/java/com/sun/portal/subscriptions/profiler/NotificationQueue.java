package com.sun.portal.subscriptions.profiler;

import java.util.Collection;
import java.util.Vector;

/**
 * Thread safe queue for incoming profile,outgoing notification requests.
 * Queue is synchronized using wait/notify method. Main synchronization issues
 * are on put,get and setStatus methods, see comments with those methods for
 * detailed explanation.
 *
 */

public class NotificationQueue {
    private Vector data = null;
    private boolean status = false;
    
    /** Creates an empty NotificationQueue. */
    public NotificationQueue() {
        data = new Vector();
        status = true;
    }

    /** 
     * Creates a NotificationQueue containing elements from a <code>Collection</code>
     * @param c
     */
    public NotificationQueue(Collection c) {
        try {
            // status stays false on this path, so put throws at once and get returns the copied
            // elements, then null.
            data = new Vector(c);
        } catch (Exception e) {
            System.out.println("UserQueue.constructor exception");
            e.printStackTrace(System.err);
        }
    }

    /** 
     * Set NotificationQueue status
     * @param status
     */
    public synchronized void setStatus(boolean status) {
        this.status = status;
        // notifyAll wakes every blocked get so each one sees the new status; a single notify would
        // leave the other consumers waiting.
        this.notifyAll();
    }

    /** 
     * Get NotificationQueue status
     * @return Status of <code>this</code> NotificationQueue
     */
    public synchronized boolean getStatus() {
        return status;
    }
    
    /**
     * put will notify if it adds object to the data queue. Notify will
     * allow at most one process waiting in get method to wakeup and return from
     * wait state after evaluating status. 
     * @param n
     * @exception NotifierException
     */
    public synchronized void put(Object n)
    throws NotifierException {
        if (status == true) { 
            data.addElement(n);
            notify();
        } else {
            throw(new NotifierException("Can't put Notifications from unused NotificationQueue"));
        }
    }
    

    /**
     * get will wait if status is true and there is no profile requests
     * left on Queue to process. Once awaken it will read element and
     * return immediatly.
     * @return NotificationQueue object
     * 
     */
    public synchronized Object get() {
        Object o=null;
    	
        // A loop rather than a single wait, because a woken thread must re-check: a notifyAll from
        // setStatus or another consumer can leave the queue empty. Interrupts are swallowed and
        // the wait resumes.
        while ( (data.size() == 0) && (status == true) ) {
            try { wait(); } catch (InterruptedException e) {}
        }
        // Null comes back only once the queue is closed and drained; items put before
        // setStatus(false) are still handed out, so callers treat null as the stop signal.
        if ((status == false) && data.size() == 0) {
            return null;
        } else {
            o = data.elementAt(0);
            data.removeElementAt(0);
            return o;
        }
    }
}
