/*
 * Holds every hit in memory. setJNDISearchResult drains the naming enumeration into SOIFs with
 * schema DOCUMENT. getHitCount, getDocCount and getResultCount all return the list size, so the
 * three are equal. getResult returns the stored SOIF itself, not a copy.
 */
package com.sun.portal.search.db;

import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.rdm.RDMTransaction;
import com.sun.portal.search.soif.SOIF;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchResult;

/**
 * The entries a JNDIDb search found, as SOIFs: the URL is the entry's full name, each attribute
 * value an indexed value of the SOIF attribute.
 */
public class JNDIResultSet extends RDMResultSet {

    private List hits = new ArrayList();

    JNDIResultSet(SToken st, RDMDb database, String query, RDMTransaction t) {
        super(st, database, query, t);
    }

    /**
     * The enumeration is closed on both paths; on error, a failure to close is swallowed so that
     * the original exception is the one thrown.
     */
    void setJNDISearchResult(NamingEnumeration ne) throws RDMException {
        try {
            while (ne.hasMore()) {
                SearchResult sr = (SearchResult) ne.next();
                SOIF s = new SOIF("DOCUMENT", sr.getNameInNamespace());
                for (NamingEnumeration attrs = sr.getAttributes().getAll(); attrs.hasMore();) {
                    Attribute a = (Attribute) attrs.next();
                    // Each value of a multi-valued attribute gets its own index; for example, two
                    // mail values become mail at index 0 and 1.
                    for (int i = 0; i < a.size(); i++) {
                        // String.valueOf turns non-string values into their toString text.
                        s.insert(a.getID(), String.valueOf(a.get(i)), i);
                    }
                }
                hits.add(s);
            }
            ne.close();
        } catch (Exception e) {
            try {
                ne.close();
            } catch (Exception ce) {
            }
            throw new RDMException(e);
        }
    }

    public SOIF getResult(int index, Set view, String[] hltags) {
        SOIF s = (SOIF) hits.get(index);
        // The fixed score 100 is added only when the view asks for it, and it goes into the stored
        // SOIF, so it stays there for later calls.
        if (view != null && view.contains("score")) {
            s.insert("score", Integer.toString(100));
        }
        return s;
    }

    public long getHitCount() {
        return hits.size();
    }

    public long getDocCount() {
        return hits.size();
    }

    public int getResultCount() {
        return hits.size();
    }
}
