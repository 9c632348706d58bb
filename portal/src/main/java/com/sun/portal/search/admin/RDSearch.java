package com.sun.portal.search.admin;

import com.sun.portal.search.db.DbManager;
import com.sun.portal.search.db.RDMDb;
import com.sun.portal.search.db.RDMResultSet;
import com.sun.portal.search.db.SToken;
import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.util.String2Array;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The console's searches of the instance's databases. Search type 5 takes the query as the URL
 * of one RD; the others run it as a query.
 */
public class RDSearch {

    public static final int URL_SEARCH = 5;

    /** Hits of the last search, in all. */
    public long RDM_Hits = 0;

    public ArrayList search(String db, String query, int type, int start, int num, SToken st) throws Exception {
        return search(db, query, type, start, num, st, null);
    }

    /** The RDs from hit start (from 1), at most num, with the attributes listed (all: null). */
    public ArrayList search(String db, String query, int type, int start, int num, SToken st, String viewAttributes) throws Exception {
        RDMDb rdb = DbManager.getDb(st, db);
        ArrayList docs = new ArrayList();
        if (type == URL_SEARCH) {
            SOIF s = rdb.fetch(st, query, null, 0, null);
            if (s != null) docs.add(s);
            RDM_Hits = docs.size();
            return docs;
        }
        Set view = (viewAttributes == null) ? null
            : new HashSet(Arrays.asList(String2Array.string2Array(viewAttributes, ',')));
        RDMResultSet rs = rdb.search(st, query, start - 1 + num, view, null, null);
        for (int i = start - 1; i < rs.getResultCount(); i++) {
            docs.add(rs.getResult(i, view, null));
        }
        RDM_Hits = rs.getHitCount();
        return docs;
    }
}
