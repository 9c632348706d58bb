package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;

import java.util.Set;

/**
 * The hits of one search of one database; results are numbered from 0.
 */
public abstract class RDMResultSet {

    protected SToken st;
    protected RDMDb database;
    protected String query;
    protected RDMTransaction t;

    public RDMResultSet(SToken st, RDMDb database, String query, RDMTransaction t) {
        this.st = st;
        this.database = database;
        this.query = query;
        this.t = t;
    }

    /** The hit at the index as a SOIF with the view's attributes (null: all). */
    public abstract SOIF getResult(int index, Set view, String[] hltags);

    /** Hits the query has in all. */
    public abstract long getHitCount();

    /** Documents searched. */
    public abstract long getDocCount();

    /** Hits held by this result set. */
    public abstract int getResultCount();

    public String toString() {
        return "query=" + query + " hits=" + getHitCount() + " results=" + getResultCount()
            + " docs=" + getDocCount();
    }
}
