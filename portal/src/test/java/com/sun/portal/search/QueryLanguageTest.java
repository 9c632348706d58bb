/*
 * Builds an indexed SOIF database in a fresh temporary folder, stores three documents that each
 * have a title, a rating and a last-changed date, and runs queries against it. urls() joins the
 * URLs of the hits in result order, so each assertion checks both which documents match and how
 * they are sorted.
 */
package com.sun.portal.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.portal.search.db.IndexedSOIFDb;
import com.sun.portal.search.db.RDMDb;
import com.sun.portal.search.db.RDMResultSet;
import com.sun.portal.search.db.SToken;
import com.sun.portal.search.rdm.RDMException;
import com.sun.portal.search.soif.SOIF;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The query language of the indexed SOIF database: operators, comparisons and the hit order.
 */
public class QueryLanguageTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String urls(IndexedSOIFDb db, String query, String order) throws Exception {
        // A field name as order sorts ascending on that field, and a leading minus sorts
        // descending, as the rating query shows.
        RDMResultSet rs = db.search(null, query, -1, null, order, null);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rs.getResultCount(); i++) {
            sb.append(sb.length() > 0 ? " " : "").append(rs.getResult(i, null, null).getURL());
        }
        return sb.toString();
    }

    @Test
    public void evaluatesOperatorsAndOrdersHits() throws Exception {
        IndexedSOIFDb db = new IndexedSOIFDb();
        SToken st = new SToken(null, true, false);
        db.open(st, tmp.getRoot().getPath(), "q", RDMDb.WRITER, 0);
        String[][] docs = {{"a", "java java portal", "2", "01/05/2006"}, {"b", "java ldap", "10", "12/24/2005"},
            {"c", "ldap directory", "7", "03/01/2006"}};
        for (String[] d : docs) {
            SOIF s = new SOIF("DOCUMENT", d[0]);
            s.insert("title", d[1]);
            s.insert("rating", d[2]);
            s.insert("rd-last-changed", d[3]);
            db.store(st, s, null, 0, null);
        }
        assertEquals("a b", urls(db, "java", null));
        // Words side by side must all match: only b has both java and ldap.
        assertEquals("b", urls(db, "java ldap", null));
        assertEquals("a b c", urls(db, "portal <OR> ldap", "url"));
        assertEquals("a", urls(db, "java <NOT> ldap", null));
        assertEquals("c", urls(db, "ldap <AND> <NOT> (java <OR> portal)", null));
        // Ratings compare as numbers: 10 and 7 pass while 2 does not, and -rating puts b (10)
        // before c (7).
        assertEquals("b c", urls(db, "rating <gt> 5", "-rating"));
        // Dates compare as dates, not as text. 12/24/2005 falls before 01/01/2006 and drops out,
        // even though it sorts after it as a string.
        assertEquals("a c", urls(db, "rd-last-changed <gt> 01/01/2006", "rd-last-changed"));
        // c's title, ldap directory, contains the quoted text ldap dir; no other title does.
        assertEquals("c", urls(db, "title <contains> \"ldap dir\"", null));
        assertEquals("a b c", urls(db, "direct* <OR> jav*", "url"));
        try {
            // A trailing operator with nothing after it raises RDMException with exactly this
            // message.
            db.search(st, "java <OR>", -1, null, null, null);
            fail("query accepted");
        } catch (RDMException e) {
            assertEquals("Query ends too early", e.getMessage());
        }
    }
}
