package com.sun.portal.ubt.report.data;

import com.sun.portal.ubt.report.data.file.parser.CSVParse;
import com.sun.portal.ubt.report.data.file.raw.DataMinerAdapter;

import java.util.Vector;

/**
 * The miners of a report: each one is given every line of the usage-tracking log.
 */
public class MinerCollection {

    private final Vector miners = new Vector();

    public void add(DataMinerAdapter miner) {
        miners.add(miner);
        miner.setMinerCollection(this);
    }

    public Vector getCollection() {
        return miners;
    }

    /** Gives every line of the log to every miner. */
    public void mine(CSVParse log) throws Exception {
        for (String[] line = log.getLine(); line != null; line = log.getLine()) {
            UBTLogLine logLine = new UBTLogLine(line);
            for (int i = 0; i < miners.size(); i++) {
                ((DataMinerAdapter) miners.get(i)).mine(logLine);
            }
        }
    }
}
