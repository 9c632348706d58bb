package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTLogConstants;
import com.sun.portal.ubt.report.data.UBTLogLine;

import java.util.TreeMap;
import java.util.TreeSet;

/**
 * <code>ContainerRenderMiner</code> collects all the renderTimes for containers ( Parents only
 * )for the give data file. Represented as:
 * <p>
 * Container->Times
 * </p>
 * 
 */
public class ContainerRenderMiner extends DataMinerAdapter {

    TreeMap data;

    public ContainerRenderMiner() {
        data = new TreeMap();
    }

    /**
     * 
     * @param miners
     */
    public void setMinerCollection(MinerCollection miners) {
        // nothing to be set here
    }

    /**
     * Collects the time when this particular container ( parent ) was rendered.
     * 
     * @param logLine
     *            UBTLogLine
     * @exception Exception
     */
    public void mine(UBTLogLine logLine) throws Exception {

        // Only provider-render events are considered.
        if (logLine.getEventID() == null
                || !logLine.getEventID().startsWith(UBTLogConstants.EVENT_PROVIDER_RENDER))
            return;

        // Lines that carry a container name are channels inside a container; only top-level
        // renders are kept.
        if (logLine.getContainerName() != null)
            return;

        // For a top-level render the channel name is the container's own name, so it is the key.
        String container = logLine.getChannelName();

        // Timestamps go into a TreeSet, so repeated timestamps for one container are stored once
        // and the set can be smaller than the number of render lines.
        if (data.containsKey(container))
            ((TreeSet) data.get(container)).add(logLine.getTimestamp());
        else {
            TreeSet containerHitsSet = new TreeSet();
            containerHitsSet.add(logLine.getTimestamp());
            data.put(container, containerHitsSet);
        }

    }

    /**
     * @see DataMinerAdapter#getData()
     */
    public Object getData() {
        return data;
    }

    /**
     * @see DataMinerAdapter#setData(Object)
     */
    public void setData(Object newData) {
        data = (TreeMap) newData;
    }

}
