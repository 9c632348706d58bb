/*
 * Holds the rows of one JDBC query as a list of SOIF DOCUMENT records. setJDBCSearchResult builds
 * them all at once, so the statement can be closed afterwards. Each record's URL is the database
 * URL plus the SQL text, and each column becomes a field named after that column. Every count
 * equals the number of rows copied, or zero when there are none.
 */
package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JDBCResultSet extends RDMResultSet {
    JDBCResultSet(SToken st, RDMDb database, String query, RDMTransaction t) {
        super(st, database, query, t);
        this.statement = query;
    }

    void setJDBCSearchResult(ResultSet rs, DatabaseMetaData dmd) throws RDMException {
        startHit = 0;
        endHit = 0;
        hitCount = 0;
        resultCount = 0;
        docCount = 0;
        hits = new ArrayList();

        try {
            if (rs != null) {
                ResultSetMetaData rsmd = rs.getMetaData();
                int numOfColumns = rsmd.getColumnCount();
                while (rs.next()) {
                    SOIF s = null;
                    // Every row gets the same URL string: the connection URL, a space, and the
                    // query.
                    s = new SOIF("DOCUMENT", new StringBuffer().append(dmd.getURL()).append(" ").append(this.statement).toString());
                    // JDBC numbers columns from 1, so the loop runs from 1 to numOfColumns
                    // inclusive.
                    for (int column = 1 ; column < numOfColumns+1; column++) {
                        // Values are read by column name. Under JDBC, when two columns share a
                        // name, the first matching column's value is returned for both.
                        s.insert(rsmd.getColumnName(column), rs.getString(rsmd.getColumnName(column)));
                    }
                    hits.add((Object)s);
                }
            }
        } catch (Exception e) {
            throw new RDMException(e);
        }

        int hitSize = hits.size();
        // With 3 rows, hits are numbered 1 to 3 and every count is 3. A null or empty result
        // leaves them all at 0.
        if (hitSize > 0) {
            startHit = 1;
            endHit = hitSize;
            hitCount = hitSize;
            resultCount = hitSize;
            docCount = hitSize;
        }
    }

    private String statement;
    private List hits;

    int startHit;
    int endHit;
    long hitCount;
    long docCount;
    int resultCount;

    // Set to use as defaults if this view propagates beyond here
    static Set defaultView = new HashSet();
    static 
    {
        defaultView.add("hl-description");
        defaultView.add("hl-title");
        defaultView.add("url");
        defaultView.add("content-length");
    }

    public SOIF getResult(int index, Set view, String[] hltags) {
        // index is 0-based into the copied rows; an index out of range throws from List.get rather
        // than returning null.
        SOIF s = (SOIF) hits.get(index);
        // The view only decides whether the fixed score is added; it never filters columns.
        if (view != null && view.contains("score")) {
            s.insert("score", Integer.toString(100));
        }
        return s;
    }

    public long getHitCount() {
        return hitCount;
    }

    public long getDocCount() {
        // Returns the list size, which is the same figure docCount holds.
        return hits.size();
    }

    public String toString() {
        return super.toString();
    }

    public int getResultCount() {
        return resultCount;
    }

}
