/*
 * Records the timestamps at which each user tried or completed a customization of each target
 * container. mine uses the same filter as the count-based container miner: edit mode, no channel
 * name, a channel-click or process-edit event, and a target provider. ACTION_EDIT lines go into
 * the intentions map and ACTION_PROCESS lines into the successful map. Each map runs from
 * container to user to a TreeSet of timestamps. getData nests both maps under INTENTIONS and
 * SUCCESSFUL, and setData unpacks them so mining can resume on restored data.
 */
package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTLogConstants;
import com.sun.portal.ubt.report.data.UBTLogLine;

import java.util.TreeMap;
import java.util.TreeSet;

/**
 * <code>ContainerWiseUserActionsMiner</code> collects the add/remove of container customization
 * Intentions and Successful data wrt to user. This contains a TreeMap of the following format.
 * <p>
 * The TreeMap looks as follows: <br>
 * containerCustomization -> Intentions,Successful -> ContainerName->TreeSet(UIDS)
 * </p>
 * 
 */
public class ContainerWiseUserActionsMiner extends DataMinerAdapter {

    /**
     * Keys of the outer map that getData builds and setData reads.
     */
    public static String INTENTIONS = "Intentions";
    public static String SUCCESSFUL = "Successful";

    private TreeMap portalCustomization = new TreeMap();
    private TreeMap portalCustomizationIntentions = new TreeMap();
    /**
     * Maps a container name to a TreeMap from user ID to a TreeSet of timestamp strings, filled
     * from ACTION_PROCESS lines.
     */
    private TreeMap portalCustomizationSuccessful = new TreeMap();

    public void setMinerCollection(MinerCollection miners) {
        // nothing to be set here
    }

    public void mine(UBTLogLine logLine) throws Exception {

        if (!UBTLogConstants.MODE_EDIT.equals(logLine.getMode()) || logLine.getChannelName() != null
            || logLine.getEventID() == null
            || (!(UBTLogConstants.EVENT_USER_CLICK_CHN.equals(logLine.getEventID()) || UBTLogConstants.EVENT_PROCESS_EDIT
                .equals(logLine.getEventID()))))
            return;
        String container = logLine.getTargetProvider();

        if (container == null)
            return;

        String action = logLine.getAction();
        // The user ID is the key exactly as the log line gives it, without reducing it to a uid.
        String user = logLine.getUserID();
        String timestamp = logLine.getTimestamp();

        if (UBTLogConstants.ACTION_EDIT.equals(action)) {
            if (portalCustomizationIntentions.containsKey(container)) {
                TreeMap containerMap = (TreeMap) portalCustomizationIntentions.get(container);
                if (containerMap.containsKey(user)) {
                    TreeSet userTimestamps = (TreeSet) containerMap.get(user);
                    // Because this is a set, a timestamp is stored once per user, so a user seen
                    // at t1, t1 and t2 ends with two entries.
                    userTimestamps.add(timestamp);
                } else {
                    TreeSet useTimestamps = new TreeSet();
                    useTimestamps.add(timestamp);
                    containerMap.put(user, useTimestamps);
                }
            } else {
                // The first sighting of a container builds the whole chain, down to a timestamp
                // set with one element.
                TreeMap containerMap = new TreeMap();
                TreeSet useTimestamps = new TreeSet();
                useTimestamps.add(timestamp);
                containerMap.put(user, useTimestamps);
                portalCustomizationIntentions.put(container, containerMap);
            }

        } else if (UBTLogConstants.ACTION_PROCESS.equals(action)) {

            if (portalCustomizationSuccessful.containsKey(container)) {
                TreeMap containerMap = (TreeMap) portalCustomizationSuccessful.get(container);
                if (containerMap.containsKey(user)) {
                    TreeSet userTimestamps = (TreeSet) containerMap.get(user);
                    userTimestamps.add(timestamp);
                } else {
                    TreeSet useTimestamps = new TreeSet();
                    useTimestamps.add(timestamp);
                    containerMap.put(user, useTimestamps);
                }
            } else {
                TreeMap containerMap = new TreeMap();
                TreeSet useTimestamps = new TreeSet();
                useTimestamps.add(timestamp);
                containerMap.put(user, useTimestamps);
                portalCustomizationSuccessful.put(container, containerMap);
            }

        }

    }

    /**
     * @see DataMinerAdapter#getData()
     */
    public Object getData() {
        // Both maps are put again on each call, so the outer map always holds the current inner
        // maps.
        portalCustomization.put(INTENTIONS, portalCustomizationIntentions);
        portalCustomization.put(SUCCESSFUL, portalCustomizationSuccessful);

        return portalCustomization;
    }

    /**
     * @see DataMinerAdapter#setData(Object)
     */
    public void setData(Object data) {
        portalCustomization = (TreeMap) data;

        // The restored map must contain both keys, since mine calls containsKey on these maps
        // directly.
        portalCustomizationIntentions = (TreeMap) portalCustomization.get(INTENTIONS);
        portalCustomizationSuccessful = (TreeMap) portalCustomization.get(SUCCESSFUL);

    }

}
