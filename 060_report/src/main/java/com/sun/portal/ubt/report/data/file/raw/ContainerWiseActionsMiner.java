/*
 * Counts container customization events for each target container, split into edit intentions and
 * successful processing. mine keeps only edit-mode lines that have no channel name and whose event
 * is a channel click or a process-edit. For each such line it adds one to the container's count,
 * in the intentions map for ACTION_EDIT or in the successful map for ACTION_PROCESS; it drops any
 * other action. getData nests both maps under the INTENTIONS and SUCCESSFUL keys, and setData
 * unpacks them, so later mine calls keep adding to the restored counts.
 */
package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTLogConstants;
import com.sun.portal.ubt.report.data.UBTLogLine;

import java.util.TreeMap;

/**
 * <code>ContainerWiseActionsMiner</code> collects the add,remove of containers. The format of
 * the TreeMap is listed below </p>
 * <p>
 * The TreeMap looks as follows: <br>
 * containerCustomization -> Intentions,Successful -> containerName->#Count
 * </p>
 * 
 */
public class ContainerWiseActionsMiner extends DataMinerAdapter {

    /**
     * Keys of the outer map that getData builds and setData reads back.
     */
    public static String INTENTIONS = "Intentions";
    public static String SUCCESSFUL = "Successful";

    private TreeMap portalCustomization = new TreeMap();
    /**
     * Maps a target container name to the Integer count of its edit intentions.
     */
    private TreeMap portalCustomizationIntentions = new TreeMap();
    private TreeMap portalCustomizationSuccessful = new TreeMap();

    /**
     * 
     * @param miners
     */
    public void setMinerCollection(MinerCollection miners) {
        // nothing to be set here
    }

    /**
     * Intentions and success of Container add/remove is pushed in to its storage.
     * 
     * @param logLine
     *            UBTLogLine
     * @exception Exception
     */
    public void mine(UBTLogLine logLine) throws Exception {

        // A channel name marks a channel-level line, so only container-level edit lines get past
        // this check.
        if (!UBTLogConstants.MODE_EDIT.equals(logLine.getMode()) || logLine.getChannelName() != null
            || logLine.getEventID() == null
            || (!(logLine.getEventID().equals(UBTLogConstants.EVENT_USER_CLICK_CHN) || logLine
                .getEventID().equals(UBTLogConstants.EVENT_PROCESS_EDIT))))
            return;
        String container = logLine.getTargetProvider();

        if (container == null)
            return;

        String action = logLine.getAction();
        if (UBTLogConstants.ACTION_EDIT.equals(action)) {
            if (portalCustomizationIntentions.containsKey(container)) {
                // An existing count of 2 becomes 3, while a container seen for the first time
                // starts at 1.
                int count = ((Integer) portalCustomizationIntentions.get(container)).intValue();
                portalCustomizationIntentions.put(container, new Integer(++count));
            } else
                portalCustomizationIntentions.put(container, new Integer(1));
        } else if (UBTLogConstants.ACTION_PROCESS.equals(action)) {
            if (portalCustomizationSuccessful.containsKey(container)) {
                int count = ((Integer) portalCustomizationSuccessful.get(container)).intValue();
                portalCustomizationSuccessful.put(container, new Integer(++count));
            } else
                portalCustomizationSuccessful.put(container, new Integer(1));

        }

    }

    /**
     * @see DataMinerAdapter#getData()
     */
    public Object getData() {
        // Both maps are put again on every call, so the outer map always points at the current
        // inner maps.
        portalCustomization.put(INTENTIONS, portalCustomizationIntentions);
        portalCustomization.put(SUCCESSFUL, portalCustomizationSuccessful);

        return portalCustomization;
    }

    /**
     * @see DataMinerAdapter#setData(Object)
     */
    public void setData(Object data) {
        portalCustomization = (TreeMap) data;

        // The restored map must hold both keys, because mine uses these inner maps with no null
        // check.
        portalCustomizationIntentions = (TreeMap) portalCustomization.get(INTENTIONS);
        portalCustomizationSuccessful = (TreeMap) portalCustomization.get(SUCCESSFUL);

    }

}
