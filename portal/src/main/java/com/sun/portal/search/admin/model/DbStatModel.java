package com.sun.portal.search.admin.model;

import com.iplanet.jato.model.DatasetModel;

/**
 * Statistics of the search databases: for each database its RD count and, one row each, the
 * servers (scheme, host and port of the RD URLs) with their RD counts.
 */
public interface DbStatModel extends DatasetModel {

    /** Reads the statistics of every database. */
    public void retrieve() throws Exception;

    public int nbDatabases();

    /** Makes database i (from 0) the one whose servers are listed. */
    public void setDatabase(int i);

    public String getDatabaseName();

    public String getDatabaseRDCounter();

    public int nbServers();

    public void resetServers();

    public boolean hasMoreServer();

    public String nextServerHref();

    public String nextServerRDCounter();
}
