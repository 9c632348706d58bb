package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTLogConstants;
import com.sun.portal.ubt.report.data.UBTLogLine;
import com.sun.portal.ubt.report.data.UserID;

import java.util.TreeMap;

/**
 * <code>ChannelRenderMiner</code> collects the count per user, per channel after
 * container name and channel name are filtered out from the log lines. Data being collected is:
 * <p>
 * container name-> channel name->username, No of times seen
 * </p>.
 * 
 */
public class ChannelRenderMiner extends DataMinerAdapter {

    TreeMap channelWiseRender = new TreeMap();

    /**
     * 
     * @param miners
     */
    public void setMinerCollection(MinerCollection miners) {
	// nothing to be set here
    }

    /**
     * Increments the counter on channelName -> userName -> No of times for a particular container (
     * parent ).
     * 
     * @param logLine
     *            UBTLogLine
     * @exception Exception
     */
    public void mine(UBTLogLine logLine) throws Exception {

	// Only provider-render lines inside a container are counted here; render lines with no
	// container are the containers themselves.
	if (logLine.getEventID() == null || !logLine.getEventID().startsWith(UBTLogConstants.EVENT_PROVIDER_RENDER)
		|| logLine.getContainerName() == null)
	    return;
	String containerName = logLine.getContainerName();
	String channelName = logLine.getChannelName();
	// Counts are keyed by the uid from UserID, so raw IDs that give the same uid share one
	// counter.
	String user = new UserID(logLine.getUserID()).getUid();

	// Layout is containerName -> channelName -> uid -> Integer; each missing level is created with
	// a count of 1, later sightings add 1.
	if (channelWiseRender.containsKey(containerName)) {
	    TreeMap containerMap = (TreeMap) channelWiseRender.get(containerName);

	    if (containerMap.containsKey(channelName)) {
		TreeMap channelMap = (TreeMap) containerMap.get(channelName);

		if (channelMap.containsKey(user)) {
		    Integer count = (Integer) channelMap.get(user);
		    count = new Integer(count.intValue() + 1);
		    channelMap.put(user, count);
		} else
		    channelMap.put(user, new Integer(1));
	    } else {
		TreeMap channelMap = new TreeMap();
		channelMap.put(user, new Integer(1));
		containerMap.put(channelName, channelMap);
	    }

	} else {
	    TreeMap containerMap = new TreeMap();
	    TreeMap channelMap = new TreeMap();
	    channelMap.put(user, new Integer(1));
	    containerMap.put(channelName, channelMap);
	    channelWiseRender.put(containerName, containerMap);

	}

    }

    /**
     * @see DataMinerAdapter#getData()
     */
    public Object getData() {
	return channelWiseRender;
    }

    /**
     * @see DataMinerAdapter#setData(Object)
     */
    public void setData(Object data) {
	// Replaces the whole map; later mine calls add into it, so it must have the same nested
	// TreeMap layout.
	channelWiseRender = (TreeMap) data;
    }

}
