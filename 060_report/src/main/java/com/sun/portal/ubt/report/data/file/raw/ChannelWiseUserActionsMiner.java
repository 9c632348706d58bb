package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTActions;
import com.sun.portal.ubt.report.data.UBTLogConstants;
import com.sun.portal.ubt.report.data.UBTLogLine;
import com.sun.portal.ubt.report.data.UserID;

import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

/**
 * <code>ChannelWiseUserActionsMiner</code> collects the distribution of all actions on channel
 * wrt to user. This contains a TreeMap of the following format.
 * <p>
 * The TreeMap looks as follows: <br>
 * ContainerName -> TreeMap<br>
 * The Map looks like, <br>
 * <ul>
 * <li>channelName: mapped to another TreeMap</li>
 * </ul>
 * The Map looks like, <br>
 * <ul>
 * <li>userID: mapped to another TreeMap</li>
 * </ul>
 * The Map looks like, <br>
 * <ul>
 * <li>Action Name: Number of times it occured</li>
 * </ul>
 * </p>
 * 
 */
public class ChannelWiseUserActionsMiner extends DataMinerAdapter {

    /**
     * Only actions in this set are counted; setValidActions replaces the provider defaults.
     */
    TreeSet actionsSet = UBTActions.getProviderValidSet();
    TreeMap channelWiseUserActionsDistribution = new TreeMap();

    /**
     * When null, click lines from every component are counted.
     */
    String component;
    private Vector miners;

    public void setValidActions(TreeSet set) {
	actionsSet = set;
    }

    public void setComponent(String component) {
	this.component = component;
    }

    public void setMinerCollection(MinerCollection minerCollection) {
	miners = minerCollection.getCollection();

    }

    public void mine(UBTLogLine logLine) throws Exception {

	// only channel clicks are relevant
	if (!UBTLogConstants.EVENT_USER_CLICK_CHN.equals(logLine.getEventID()))
	    return;

	// only the configured component, if any
	if (component != null && !component.equals(logLine.getComponentName()))
	    return;

	String channelName = logLine.getChannelName();
	String action = logLine.getAction();
	// Counts are keyed by the uid from UserID, so raw IDs that give the same uid share one entry.
	String userID = new UserID(logLine.getUserID()).getUid();
	String containerName = logLine.getContainerName();

	// Lines with no container are dropped before any map is touched.
	if (containerName == null)
	    return;

	// Lines without a uid or channel are skipped.
	if (userID != null && channelName != null) {
	    // Actions outside actionsSet are ignored, so the counts only hold actions in the set.
	    if (actionsSet.contains(action)) {

		// Only works if a parent is set
		if (channelWiseUserActionsDistribution.containsKey(containerName)) {
		    // Layout is containerName -> channelName -> uid -> action -> Integer; each missing
		    // level is created with a count of 1, later sightings add 1.
		    TreeMap containerMap = (TreeMap) channelWiseUserActionsDistribution
			    .get(containerName);

		    if (containerMap.containsKey(channelName)) {
			TreeMap channelMap = (TreeMap) containerMap.get(channelName);

			if (channelMap.containsKey(userID)) {
			    TreeMap userMap = (TreeMap) channelMap.get(userID);

			    if (userMap.containsKey(action)) {
				Integer count = (Integer) userMap.get(action);
				userMap.put(action, new Integer(count.intValue() + 1));
			    } else
				userMap.put(action, new Integer(1));
			} else {
			    TreeMap userMap = new TreeMap();
			    userMap.put(action, new Integer(1));
			    channelMap.put(userID, userMap);
			}
		    } else {
			TreeMap channelMap = new TreeMap();
			TreeMap userMap = new TreeMap();
			userMap.put(action, new Integer(1));
			channelMap.put(userID, userMap);
			containerMap.put(channelName, channelMap);
		    }

		} else {
		    TreeMap containerMap = new TreeMap();
		    TreeMap channelMap = new TreeMap();
		    TreeMap userMap = new TreeMap();
		    userMap.put(action, new Integer(1));
		    channelMap.put(userID, userMap);
		    containerMap.put(channelName, channelMap);
		    channelWiseUserActionsDistribution.put(containerName, containerMap);

		}

	    }
	}

    }

    /**
     * @see DataMinerAdapter#getData() returns TreeMap<ContainerName,TreeMap<channelName>,TreeMap<uid>,TreeMap<ActionName,Number>>
     */
    public Object getData() {
	return channelWiseUserActionsDistribution;
    }

    /**
     * @see DataMinerAdapter#setData(Object)
     * @param takes
     *                an Object which needs to be a TreeMap with the above specified format.
     */
    public void setData(Object data) {
	// Must be a TreeMap in the same four-level layout, because mine keeps adding into it.
	channelWiseUserActionsDistribution = (TreeMap) data;
    }

    /**
     * @return Actions for which this miner is returning data. These will vary based on component
     */
    public TreeSet getActionsSet() {
	// Returns the same set last passed to setValidActions, or the provider defaults.
	return actionsSet;
    }

}
