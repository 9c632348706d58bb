/*
 * Queries the war's search server through search.jsp over the indexed default database, the books
 * JDBC database and the people directory database. It also queries it directly through
 * SearchContext. An in-memory LDAP server holds the people data for the whole class. hits pulls
 * the shown values of one attribute out of a result page so they can be compared as one string.
 */
package com.sun.portal.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.search.providers.SearchContext;
import com.sun.portal.test.PortalServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.LdapServer;

/**
 * The search server in the war, searched through the search tags of search.jsp: the indexed SOIF
 * database, the JDBC (H2) and the directory (LDAP stand-in) databases of WEB-INF/search.
 */
public class SearchServerTest {

    /**
     * Shared by all the tests in this class and started once before them.
     */
    private static InMemoryDirectoryServer ldap;

    @BeforeClass
    public static void startDirectory() throws Exception {
        // Listens on fixed port 3890 and is loaded from the people LDIF.
        ldap = LdapServer.start(3890, "stubs/data/people.ldif");
    }

    @AfterClass
    public static void stopDirectory() {
        // true also closes the connections that are still open.
        ldap.shutDown(true);
    }

    /**
     * Joins the text of every span with the given class in page order with "|"; it returns "" when
     * there are none.
     */
    private static String hits(String body, String attr) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("<span class=\"" + attr + "\">([^<]*)</span>").matcher(body);
        while (m.find()) {
            sb.append(sb.length() > 0 ? "|" : "").append(m.group(1));
        }
        return sb.toString();
    }

    @Test
    public void searchesEachDatabaseAndPagesThroughHits() throws Exception {
        // Three hits at two per page put two titles on page 1.
        String page1 = PortalServer.get("/search.jsp?q=java&hits=2&page=1&va=title").body;
        assertTrue(page1, page1.contains("3 hits"));
        assertEquals("Java Programming|JavaServer Pages", hits(page1, "title"));
        // Page 2 holds the one remaining hit.
        String page2 = PortalServer.get("/search.jsp?q=java&hits=2&page=2&va=title").body;
        assertEquals("Portal Release Notes", hits(page2, "title"));

        // va names the columns to show; the titles come back in the database's result order.
        String books = PortalServer.get("/search.jsp?db=books&q=java&va=TITLE,PUBLISHED").body;
        assertEquals("Java in a Nutshell|Thinking in Java|Effective Java", hits(books, "TITLE"));

        String people = PortalServer.get("/search.jsp?db=people&q=smith&va=mail").body;
        assertEquals("alice@example.com", hits(people, "mail"));
    }

    @Test
    public void searchesTheBooksForTextWithAQuoteOrWordsOfSql() throws Exception {
        // %27 is an apostrophe. The page still renders and reports 0 hits, as does the query made
        // of SQL keywords.
        String quote = PortalServer.get("/search.jsp?db=books&q=java%27s&va=TITLE").body;
        assertTrue(quote, quote.contains("0 hits"));
        String words = PortalServer.get("/search.jsp?db=books&q=selected+from+java&va=TITLE").body;
        assertTrue(words, words.contains("0 hits"));
    }

    @Test
    public void searchesThePeopleForTextWithAnEqualsSignOrParentheses() throws Exception {
        // Adds an entry whose mail holds '=' and whose cn holds parentheses. The finally block
        // removes it again so the other tests see the original directory.
        ldap.add("dn: uid=carol,ou=People,o=search", "objectClass: inetOrgPerson", "uid: carol",
            "cn: Carol White (Sales)", "sn: White", "mail: carol=sales@example.com");
        try {
            // %3D decodes to '='.
            String equals = PortalServer.get("/search.jsp?db=people&q=carol%3Dsales&va=mail").body;
            assertEquals("carol=sales@example.com", hits(equals, "mail"));
            // + decodes to a space, and %28 and %29 to the parentheses.
            String parentheses = PortalServer.get("/search.jsp?db=people&q=White+%28Sales%29&va=mail").body;
            assertEquals("carol=sales@example.com", hits(parentheses, "mail"));
        } finally {
            ldap.delete("uid=carol,ou=People,o=search");
        }
    }

    @Test
    public void excludesTheValueOfAFirstNotCriterion() throws Exception {
        SearchContext sc = new SearchContext();
        sc.setRDMServer(PortalServer.url("/search"));
        sc.setRDMType("rd-request");
        sc.setQueryLanguage("search");
        sc.setDatabase("default");
        // A scope criterion keyed "1" to "3": an empty first part, the <NOT> operator, then the
        // term.
        Map criterion = new HashMap();
        criterion.put("1", "");
        criterion.put("2", "<NOT>");
        criterion.put("3", "java");
        sc.setScope(Collections.singletonList(criterion));
        // Runs against the same server URL that search.jsp uses, so the count of 2 follows from
        // the same default database.
        sc.execute();
        assertEquals(2, sc.getHitCount());
    }

    @Test
    public void refusesAPageOfNoHits() throws Exception {
        // A zero page size gives an error message and no titles at all.
        String body = PortalServer.get("/search.jsp?q=java&hits=0").body;
        assertTrue(body, body.contains("View Hits cannot be 0"));
        assertEquals("", hits(body, "title"));
    }
}
