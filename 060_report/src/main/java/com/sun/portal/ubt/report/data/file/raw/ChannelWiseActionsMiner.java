package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTActions;
import com.sun.portal.ubt.report.data.UBTLogConstants;
import com.sun.portal.ubt.report.data.UBTLogLine;

import java.util.TreeMap;
import java.util.TreeSet;

/**
 * <code>ChannelWiseActionsMiner</code> collects the distribution of all actions on channel. This
 * contains a TreeMap of the following format.
 * <p>
 * The TreeMap looks as follows: <br>
 * ContainerName -> TreeMap<br>
 * The Map looks like, <br>
 * <ul>
 * <li>channelName: mapped to another TreeMap</li>
 * </ul>
 * The Map looks like, <br>
 * <ul>
 * <li>Action Name: Number of times it occured</li>
 * </ul>
 * </p>
 * 
 */
public class ChannelWiseActionsMiner extends DataMinerAdapter {

    /**
     * Only actions in this set are counted; setValidActions replaces the provider defaults.
     */
    TreeSet actionsSet = UBTActions.getProviderValidSet();
    private TreeMap channelWiseActionsDistribution = new TreeMap();

    /**
     * When null, click lines from every component are counted.
     */
    private String component;

    public void setMinerCollection(MinerCollection miners) {
	// nothing to be set here
    }

    /**
     * Set the valid actions to be used for mining. To be called before mine.
     * 
     * @param set
     */
    public void setValidActions(TreeSet set) {
	actionsSet = set;
    }

    /**
     * Set the component for mining. To be called before mine.
     * 
     * @param component
     *                Name
     */
    public void setComponent(String component) {
	this.component = component;
    }

    /**
     * Counts a valid channel click action per container and channel.
     */
    public void mine(UBTLogLine logLine) throws Exception {
	// only channel clicks are relevant
	if (logLine.getEventID() == null || !logLine.getEventID().equals(UBTLogConstants.EVENT_USER_CLICK_CHN))
	    return;
	// only the configured component, if any
	if (component != null && !component.equals(logLine.getComponentName()))
	    return;

	String channelName = logLine.getChannelName();
	String action = logLine.getAction();
	String containerName = logLine.getContainerName();

	// Lines with no container are dropped before any map is touched.
	if (containerName == null)
	    return;

	// Lines without a channel or action are skipped; the null check must stay ahead of
	// actionsSet.contains, since a naturally ordered TreeSet throws on a null lookup.
	if (channelName != null && action != null) {

	    if (actionsSet.contains(action)) {

		// works, no parent - no channel name - lines must be ignored
		if (channelWiseActionsDistribution.containsKey(containerName)) {
		    // Layout is containerName -> channelName -> action -> Integer; a first sighting stores
		    // 1, e.g. two clicks of one action give 2.
		    TreeMap containerMap = (TreeMap) channelWiseActionsDistribution
			    .get(containerName);

		    if (containerMap.containsKey(channelName)) {
			TreeMap channelMap = (TreeMap) containerMap.get(channelName);

			if (channelMap.containsKey(action)) {
			    Integer count = (Integer) channelMap.get(action);
			    channelMap.put(action, new Integer(count.intValue() + 1));
			} else
			    channelMap.put(action, new Integer(1));
		    } else {
			TreeMap channelMap = new TreeMap();
			channelMap.put(action, new Integer(1));
			containerMap.put(channelName, channelMap);
		    }

		} else {
		    TreeMap containerMap = new TreeMap();
		    TreeMap channelMap = new TreeMap();
		    channelMap.put(action, new Integer(1));
		    containerMap.put(channelName, channelMap);
		    channelWiseActionsDistribution.put(containerName, containerMap);

		}

	    }
	}
    }

    /**
     * @see DataMinerAdapter#getData() returns TreeMap<ContainerName,TreeMap<channelName>,TreeMap<ActionName,Number>>
     */
    public Object getData() {
	return channelWiseActionsDistribution;
    }

    /**
     * @see DataMinerAdapter#setData(Object)
     * @param takes
     *                an Object which needs to be a TreeMap with the above specified format.
     */
    public void setData(Object data) {
	// Must be a TreeMap in the same three-level layout, because mine keeps adding into it.
	channelWiseActionsDistribution = (TreeMap) data;
    }

    /**
     * @return Actions for which this miner is returning data. These will be different based on
     *         component
     */
    public TreeSet getActionsSet() {
	// Returns the same set last passed to setValidActions, or the provider defaults.
	return actionsSet;
    }

}
