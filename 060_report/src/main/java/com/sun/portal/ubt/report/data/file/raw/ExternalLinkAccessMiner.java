/*
 * Handles external-link click events. mine skips any line whose event is not an external-link
 * click or that lacks a link or a user. It then parses the link as a java.net.URL and looks up the
 * URL's host in the data map.
 */
package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTLogConstants;
import com.sun.portal.ubt.report.data.UBTLogLine;

import java.net.URL;
import java.util.TreeMap;

/**
 * <code>ExternalLinkAccessMiner</code> collects a users accesses to external links.
 */

public class ExternalLinkAccessMiner extends DataMinerAdapter {

    /**
     * Looked up by URL host, with TreeMap values.
     */
    TreeMap data;

    public ExternalLinkAccessMiner() {
        data = new TreeMap();
    }

    /**
     * @see DataMiner#setMinerCollection
     */
    public void setMinerCollection(MinerCollection miners) {

    }

    /**
     * @see DataMiner#mine
     */
    public void mine(UBTLogLine logLine) throws Exception {
        if (!UBTLogConstants.EVENT_USER_CLICK_EX_LINK.equals(logLine.getEventID()))
            return;

        String externalLink = logLine.getExPortalLink();
        String user = logLine.getUserID();
        if (externalLink == null || user == null) {
            return;
        }
        // If the link cannot be parsed, the URL constructor throws MalformedURLException, which
        // leaves mine through its throws clause.
        URL url = new URL(externalLink);
        if (data.containsKey(url.getHost())) {
            TreeMap hostMap = (TreeMap) data.get(url.getHost());
        }

    }

    /**
     * @see DataMiner#getData
     */
    public Object getData() {
        return null;
    }

    /**
     * @see DataMiner#setData
     */
    public void setData(Object data) {

    }

}
