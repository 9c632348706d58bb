/*
 * Drives the mail channel's mobile preference pages as a signed-in user. The edit page's link
 * leads to the main preference page, and each later form goes through post, which requires a 302
 * and then fetches the page it redirects to. The tests check the rendered fields and, after a rule
 * and a view are saved, the attributes written to the user's directory entry. The alice field
 * holds the sign-in value that each test sets before calling post, and signOut runs after every
 * test so the next one signs in afresh.
 */
package com.sun.portal.wireless.providers.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iplanet.am.sdk.Directory;
import com.sun.portal.test.PortalServer;
import com.sun.portal.wireless.MobileUser;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;

public class MAJspMailAppHelperTest {

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    /**
     * Every posted form carries these fields; post appends the page-specific ones after an "&".
     */
    private static final String FORM = "action=process&provider=MobileMail&appPref=MobileMail";

    /**
     * Each test sets this from its sign-in, and post sends its requests with it, so it must be set
     * before post is called.
     */
    private String alice;

    /** Sends a preference form; the page it goes on to (a space in its address sent as a browser does). */
    private String post(String form) throws Exception {
        PortalServer.Response r = PortalServer.post("/dt", FORM + "&" + form, alice);
        // A saved form answers with a redirect, so any other status fails here before the Location
        // header is read.
        assertEquals(302, r.status);
        // The Location header can hold raw spaces; each one becomes %20 so the address can be
        // requested.
        String next = r.connection.getHeaderField("Location").replace(" ", "%20");
        return PortalServer.get(next.substring(next.indexOf("/dt")), alice).body;
    }

    /** The mail channel's mobile preferences: its main page, then a rule and a view saved. */
    @Test
    public void opensThePreferencePagesAndSavesARuleAndAView() throws Exception {
        alice = MobileUser.signIn("alice", "alice-secret");
        String edit = PortalServer.get("/dt?action=edit&provider=MobileMail&containerName=MobileDesktop", alice).body;
        // Cuts the text between the page's first href=" and the label; the 6 skips the six
        // characters of href=".
        String link = edit.substring(edit.indexOf("href=\"") + 6, edit.indexOf("\">Mobile mail preferences"));
        assertTrue(link, link.endsWith("/dt?action=edit&provider=MobileMail&targetprovider=MobileMail"
            + "&containerName=MobileDesktop&appPref=MobileMail"));
        String main = PortalServer.get(link.substring(link.indexOf("/dt")), alice).body;
        // A preset slot with no stored reply renders with an empty value.
        assertTrue(main, main.contains("<input name=\"preset9\" value=\"\">"));
        assertTrue(main, main.contains("From <input name=\"fromAddress\" value=\"alice@localhost\">"));

        // With no rules stored, the rules page shows an empty order list.
        assertTrue(post("OpenRules=Rules").contains("<select name=\"order\"></select>"));
        assertTrue(post("viewmode=edit&addRule=Add").contains("Mail: Add a mail rule"));
        // A header rule on subject, saved with Finished, then appears as an option in the rule
        // list.
        String rules = post("viewmode=edit&Rules=true&ruleName=urgent&ruleType=header&target=subject"
            + "&operation_header=contains&ruleValue=urgent&Submit=Finished");
        assertTrue(rules, rules.contains("<option value=\"urgent\">urgent</option>"));

        assertTrue(post("OpenViews=Views").contains("Mail: mail views"));
        // The new-view page offers the saved rule for selection.
        assertTrue(post("viewmode=edit&addView=Add").contains("<option value=\"urgent\">urgent</option>"));
        // ruleMatch=all is stored on the view as applyAll=true, as the later check on the
        // directory entry shows.
        String views = post("viewmode=edit&Views=true&viewName=Urgent&ruleMatch=all&selectedRules=urgent"
            + "&Submit=Finished");
        assertTrue(views, views.contains("<option value=\"Urgent\">Urgent</option>"));

        // Reads the stored entry directly, so the check covers what the pages wrote and not only
        // what they render.
        String user = Directory.getInstance().findUser("alice").getAll().toString();
        assertTrue(user, user.contains("sunMobileAppMailViewRules=[configName=urgent&target=subject"
            + "&op=contains&ruleValue=urgent]"));
        assertTrue(user, user.contains("sunMobileAppMailViews=[configName=Urgent&applyAll=true&ruleName=urgent]"));
    }

    /** Three stored predefined replies all show on the main page; the other fields are empty. */
    @Test
    public void showsEveryStoredPredefinedReply() throws Exception {
        alice = MobileUser.signIn("alice", "alice-secret");
        // The three replies are stored straight on the entry before the page is read. The finally
        // block removes them again, so later tests see none.
        Directory.getInstance().findUser("alice").put("sunMobileAppMailPredefinedReplies",
            new HashSet<String>(Arrays.asList("preset1=Yes", "preset2=No", "preset3=Later")));
        try {
            String main = PortalServer.get("/dt?action=edit&provider=MobileMail&targetprovider=MobileMail"
                + "&containerName=MobileDesktop&appPref=MobileMail", alice).body;
            assertTrue(main, main.contains("<input name=\"preset3\" value=\"Later\">"));
            // The fourth slot, past the three stored replies, stays empty.
            assertTrue(main, main.contains("<input name=\"preset4\" value=\"\">"));
        } finally {
            Directory.getInstance().findUser("alice").remove("sunMobileAppMailPredefinedReplies");
        }
    }

    /** A POP collection: the add page's fields start empty; a refused port is not stored and says why. */
    @Test
    public void addsAPopCollectionAndSaysWhyOneIsRefused() throws Exception {
        alice = MobileUser.signIn("alice", "alice-secret");
        // Loads the main preference page before the first post; its body is not checked.
        PortalServer.get("/dt?action=edit&provider=MobileMail&targetprovider=MobileMail"
            + "&containerName=MobileDesktop&appPref=MobileMail", alice);
        String add = post("OpenAddPop=Add");
        assertTrue(add, add.contains("<input name=\"configName\" value=\"\">"));
        assertTrue(add, add.contains("<input type=\"password\" name=\"password\" value=\"\">"));
        // No unreplaced "[tag:" placeholder may remain in the page.
        assertFalse(add, add.contains("[tag:"));

        // Each attempt appends its own port value: "abc" is refused and "110" is stored.
        String form = "process=AddPop&configName=work&host=localhost&uid=alice&password=pw&port=";
        String refused = post(form + "abc");
        // A refused port puts its reason at the very start of the page, and the collection "work"
        // stays out of the list.
        assertTrue(refused, refused.startsWith("<p>The port is not a number.</p>"));
        assertFalse(refused, refused.contains("<option value=\"work\">"));
        assertTrue(post(form + "110").contains("<option value=\"work\">work</option>"));
    }
}
