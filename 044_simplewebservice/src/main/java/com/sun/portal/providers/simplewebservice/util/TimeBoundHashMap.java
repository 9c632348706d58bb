/*
 * A HashMap whose entries are dropped after sitting unused longer than a timeout given in seconds.
 * A side map records when each key was last written or read. Reads and writes trigger a purge
 * pass, which runs at most once per eighth of the timeout and removes stale keys from both maps.
 */
package com.sun.portal.providers.simplewebservice.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class provides functionality of time cached HashMap.
 *
 */

public class TimeBoundHashMap extends HashMap {

    private long _timeOut;
    private long _lastCheck;
    /**
     * Maps each key to the time of its last write or successful read, in milliseconds; it is kept
     * in step with the entries by put, remove and purge.
     */
    private Map _lastAccess;

    public TimeBoundHashMap(int timeout) {
        super();
        init(timeout);
    }

    public TimeBoundHashMap(int initialCapacity, int timeout) {
        super(initialCapacity);
        init(timeout);
    }

    public TimeBoundHashMap(int initialCapacity,
                float loadFactor, int timeout) {

        super(initialCapacity, loadFactor);
        init(timeout);
    }

    public Object put(Object key, Object value) {

        long touch = System.currentTimeMillis();
        // The timestamp is set before purge runs, so the key being written is never dropped by
        // that purge.
        _lastAccess.put(key, new Long(touch));
        purge();
        return super.put(key, value);
    }

    public Object get(Object key) {

        // The value is fetched before purge, so an entry past its timeout is still returned once
        // and refreshed.
        Object returnval = super.get(key);
        if ( returnval != null ) {
            long touch = System.currentTimeMillis();
            _lastAccess.put(key, new Long(touch));
        }

        purge();
        return(returnval);
    }

    public Object remove(Object key) {

        _lastAccess.remove(key);
        return super.remove(key);
    }

    public Set entrySet() {

        // Asking for the entry set refreshes every timestamp, so entries reached through it are
        // not purged soon after.
        final Set entrySet = super.entrySet();

        // Reset timeout on all entries
        Set access = _lastAccess.keySet();
        Iterator accessIterator = access.iterator();
        Long current = new Long(System.currentTimeMillis());
        while(accessIterator.hasNext()) {
            _lastAccess.put(accessIterator.next(), current);
        }
        return entrySet;
    }

    private void init(int timeout) {

        // Stored in milliseconds and multiplied as int, so timeouts above 2147483 seconds
        // overflow.
        _timeOut = timeout * 1000;
        _lastCheck = System.currentTimeMillis();
        _lastAccess = new HashMap();
    }

    public void setTimeOut(int timeout) {
        _timeOut = timeout * 1000;
    }

    public int getTimeOut() {
        // Returns milliseconds, for example 60000 after setTimeOut(60).
        return (int)_timeOut;
    }

    private void purge() {
        long current = System.currentTimeMillis();
        // With a 60-second timeout, a full scan runs at most every 7500 ms; calls inside that
        // window return immediately.
        if ( (current - _lastCheck) <= (_timeOut / 8) ) {
            return;
        }

        Iterator itr = _lastAccess.keySet().iterator();
        while(itr.hasNext()) {
            Object key = itr.next();
            long touch = ((Long)_lastAccess.get(key)).longValue();
            long diff = current - touch;
            if ( diff > _timeOut) {
                itr.remove();
                // This calls super.remove rather than this class's remove, so _lastAccess is
                // changed only through the iterator while it is being walked.
                super.remove(key);
            }
        }
        _lastCheck = current;
    }
}
