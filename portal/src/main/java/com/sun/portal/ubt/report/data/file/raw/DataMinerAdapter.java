package com.sun.portal.ubt.report.data.file.raw;

import com.sun.portal.ubt.report.data.MinerCollection;
import com.sun.portal.ubt.report.data.UBTLogLine;

/**
 * A miner: gathers its figures from the lines of the usage-tracking log.
 */
public abstract class DataMinerAdapter {

    /** The collection the miner belongs to, for miners that use the others' figures. */
    public abstract void setMinerCollection(MinerCollection miners);

    public abstract void mine(UBTLogLine logLine) throws Exception;

    /** The figures gathered so far. */
    public abstract Object getData();

    public abstract void setData(Object data);
}
