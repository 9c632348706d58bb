/*
 * Runs saved-search subscriptions against the war's search server and reads the results back as
 * SOIF. It also checks how advanced query strings become search page parameters.
 */
package com.sun.portal.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.soif.SOIFInputStream;
import com.sun.portal.subscriptions.providers.SearchSubscription;
import com.sun.portal.test.PortalServer;

import org.junit.Test;

/**
 * Saved-search subscriptions run against the war's search server.
 */
public class SearchSubscriptionTest {

    /**
     * Reads SOIFs until null and joins their title values with "|"; the result must be a
     * SOIFInputStream.
     */
    private static String titles(Object result) throws Exception {
        StringBuilder sb = new StringBuilder();
        SOIFInputStream in = (SOIFInputStream) result;
        for (SOIF s; (s = in.readSOIF()) != null;) {
            sb.append(sb.length() > 0 ? "|" : "").append(s.getValue("title"));
        }
        return sb.toString();
    }

    @Test
    public void runsASavedSearch() throws Exception {
        String server = PortalServer.url("/search");
        // The fields are separated by "|": a URL-encoded name, a URL-encoded query, then 0 and -1.
        // The name comes back decoded as "News of Alice".
        SearchSubscription sub = new SearchSubscription(server, "News%20of%20Alice|alice%20%3CAND%3E%20portal|0|-1", "title");
        assertEquals("Portal Release Notes", titles(sub.execute()));
        assertEquals("News of Alice", sub.getElements().get("name"));

        // The four-argument form takes an attribute name and a seven-field value that names the
        // database default.
        SearchSubscription other = new SearchSubscription(server, "sunPortalSavedSearch",
            "Server|search|0|-1||default|on", "title");
        assertEquals("Search Server News", titles(other.execute()));

        // A subscription with an empty name returns null from execute.
        assertNull(new SearchSubscription(server, "|java|0|-1", "title").execute());
    }

    @Test
    public void translatesAnAdvancedQueryIntoSearchParameters() {
        // Empty constructor arguments are enough to translate queries.
        SearchSubscription sub = new SearchSubscription("", "", "");
        // "expires >" becomes expiresOp=greater, and the bare term becomes wordsVal with
        // wordsOp=all.
        assertEquals("&mode=adv&wordsOp=all&wordsVal=java&expiresOp=greater&expiresVal=01/01/2005",
            sub.getAdvQryParam("(expires > 01/01/2005) <and> (java)"));
        // A criterion with no value is passed on whole as scope, not split into fields.
        assertEquals("&scope=(title <contains> ) <and> (java)", sub.getAdvQryParam("(title <contains> ) <and> (java)"));
        assertEquals("&mode=adv&wordsOp=all&wordsVal=java&lastModifiedOp=less&lastModifiedVal=01/01/2005",
            sub.getAdvQryParam("(last-modified < 01/01/2005) <and> (java)"));
    }
}
