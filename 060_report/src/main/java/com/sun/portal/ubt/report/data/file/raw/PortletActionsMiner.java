/*
 * Gathers, for each portlet, the users who triggered portlet action events and the timestamps of
 * those events. mine keys on the entity ID and keeps only EVENT_PORTLET_ACTION lines that carry a
 * user and a timestamp. It adds each timestamp to a chain from portlet to user to TreeSet,
 * creating any missing level. getData returns the live map and setData replaces it, so mining
 * after setData adds to the restored data.
 */
package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTLogConstants;
import com.sun.portal.ubt.report.data.UBTLogLine;

import java.util.TreeMap;
import java.util.TreeSet;

/**
 * <code>PortletActionsMiner</code> collects the all people who are interacting with the portlet
 * Format is ::
 * <p>
 * Portlet->UID->Times
 * </p>.
 * 
 */

public class PortletActionsMiner extends DataMinerAdapter {

    /**
     * Maps a portlet entity ID to a TreeMap from user ID to a TreeSet of timestamp strings, and is
     * visible to subclasses.
     */
    protected TreeMap portletactions;

    public PortletActionsMiner() {
        portletactions = new TreeMap();
    }

    /**
     * @see DataMiner#setMinerCollection(MinerCollection)
     */
    public void setMinerCollection(MinerCollection miners) {

    }

    /**
     * @see DataMiner#mine(UBTLogLine)
     */
    public void mine(UBTLogLine logLine) throws Exception {
        String portlet = logLine.getEntityID();
        if (portlet == null)
            return;

        String event = logLine.getEventID();
        String user = logLine.getUserID();
        String timestamp = logLine.getTimestamp();

        // Only portlet action events with a user and timestamp are recorded.
        if (UBTLogConstants.EVENT_PORTLET_ACTION.equals(event) && user != null && timestamp != null) {
            // Users and timestamps are null-checked first because TreeMap and TreeSet with natural
            // ordering reject null keys.
            if (portletactions.containsKey(portlet)) {
                TreeMap portletMap = (TreeMap) portletactions.get(portlet);
                if (portletMap.containsKey(user)) {
                    TreeSet userTimestamps = (TreeSet) portletMap.get(user);
                    // Timestamps sort as strings and repeats collapse, so two actions by one user
                    // with the same timestamp count once.
                    userTimestamps.add(timestamp);
                } else {
                    TreeSet useTimestamps = new TreeSet();
                    useTimestamps.add(timestamp);
                    portletMap.put(user, useTimestamps);
                }
            } else {
                TreeMap portletMap = new TreeMap();
                TreeSet useTimestamps = new TreeSet();
                useTimestamps.add(timestamp);
                portletMap.put(user, useTimestamps);
                portletactions.put(portlet, portletMap);
            }
        }

    }

    /**
     * @see DataMiner#getData()
     */

    public Object getData() {
        return portletactions;
    }

    /**
     * @see DataMiner#setData(Object)
     */
    public void setData(Object data) {
        portletactions = (TreeMap) data;
    }

}
