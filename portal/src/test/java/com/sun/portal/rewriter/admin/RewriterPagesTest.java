/*
 * Drives the rewriter admin pages over HTTP as the super administrator. A rule set is created by
 * posting its XML, opened and saved through the select and edit pages, and deleted from the select
 * page. Rule sets persist in the running server across tests, each test works on an id of its own,
 * and default_ruleset is expected to exist beforehand. The sign-out in @After runs after each
 * test.
 */
package com.sun.portal.rewriter.admin;

import static com.sun.portal.test.ConsolePages.options;
import static com.sun.portal.test.PortalServer.signIn;
import static com.sun.portal.test.ConsolePages.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;

/**
 * The rewriter's admin pages (/rwadmin) on the rule sets of the directory stand-in.
 */
public class RewriterPagesTest {

    private static String ruleSet(String id, String rules) {
        // HTML rules go inside HTMLRules while the JavaScript and XML rule sections stay empty.
        // The edit tests compare this exact string, so spacing and element order matter.
        return "<RuleSet id=\"" + id + "\"><HTMLRules>" + rules + "</HTMLRules><JSRules/><XMLRules/></RuleSet>";
    }

    /** Creates the rule set on the create page; gives the page shown then. */
    private static PortalServer.Response create(String cookie, String xml) throws Exception {
        // The XML is URL-encoded as a form field. The response is the page that follows: the rule
        // set list on success, or a page carrying the refusal message.
        return PortalServer.post("/rwadmin/CreateRule", "CreateRule.ruleSetXML=" + URLEncoder.encode(xml, "UTF-8")
            + "&CreateRule.submitButton=Create", cookie);
    }

    @After
    public void signOut() {
        PortalServer.signOut();
    }

    @Test
    public void createsARuleSet() throws Exception {
        String admin = signIn("amadmin", "portaladmin");
        assertTrue(text(PortalServer.get("/rwadmin/CreateRule", admin)).contains("<RuleSet id=\"new_ruleset\">"));
        PortalServer.Response list = create(admin, ruleSet("created_ruleset", "<Attribute name=\"href\"/>"));
        assertTrue(list.body, options(list.body, "SelectRule.ruleSetList").contains("created_ruleset"));
    }

    @Test
    public void editsARuleSet() throws Exception {
        String admin = signIn("amadmin", "portaladmin");
        create(admin, ruleSet("edited_ruleset", ""));
        String edit = text(PortalServer.post("/rwadmin/SelectRule",
            "SelectRule.ruleSetList=edited_ruleset&SelectRule.editButton=Edit", admin));
        // After text(), the edit page carries the stored XML, character for character, as the
        // value of its field.
        assertTrue(edit, edit.contains("value=\"" + ruleSet("edited_ruleset", "") + "\""));

        String changed = ruleSet("edited_ruleset", "<Attribute name=\"src\"/>");
        // hiddenRuleName names the rule set being saved, and the id in the posted XML stays the
        // same; the refusal test shows that a different id is not accepted.
        assertTrue(PortalServer.post("/rwadmin/EditRule", "EditRule.hiddenRuleName=edited_ruleset&EditRule.ruleSetXML="
            + URLEncoder.encode(changed, "UTF-8") + "&EditRule.submitButton=Save", admin).body.contains("The rule set is saved"));
        assertTrue(text(PortalServer.post("/rwadmin/SelectRule",
            "SelectRule.ruleSetList=edited_ruleset&SelectRule.editButton=Edit", admin)).contains(changed));
    }

    @Test
    public void deletesARuleSet() throws Exception {
        String admin = signIn("amadmin", "portaladmin");
        create(admin, ruleSet("deleted_ruleset", ""));
        String list = PortalServer.post("/rwadmin/SelectRule",
            "SelectRule.ruleSetList=deleted_ruleset&SelectRule.deleteButton=Delete", admin).body;
        assertFalse(list, options(list, "SelectRule.ruleSetList").contains("deleted_ruleset"));
        // default_ruleset staying in the list shows that the delete removed only the selected set.
        assertTrue(list, options(list, "SelectRule.ruleSetList").contains("default_ruleset"));
    }

    /** Refused: malformed XML, an id taken, a rule set renamed, and any user but the super administrator. */
    @Test
    public void refusesWhatTheRuleSetStoreOrTheModuleRefuses() throws Exception {
        String admin = signIn("amadmin", "portaladmin");
        // HTMLRules is left open, so the XML is not well-formed and nothing is saved.
        String malformed = create(admin, "<RuleSet id=\"bad\"><HTMLRules></RuleSet>").body;
        assertTrue(malformed, malformed.contains("The rule set was not saved"));
        assertTrue(malformed, malformed.contains("not well-formed XML"));
        assertTrue(create(admin, ruleSet("default_ruleset", "")).body.contains("A rule set of this id exists already."));
        // Saving under mail_ruleset with XML whose id is other_ruleset is refused instead of
        // renaming the set.
        assertTrue(PortalServer.post("/rwadmin/EditRule", "EditRule.hiddenRuleName=mail_ruleset&EditRule.ruleSetXML="
            + URLEncoder.encode(ruleSet("other_ruleset", ""), "UTF-8") + "&EditRule.submitButton=Save", admin)
            .body.contains("The id of a rule set cannot be changed here."));

        // A second sign-in, as an ordinary user, in the same test; the page refuses and lists no
        // rule set names.
        String user = signIn("mary", "mary-secret");
        String refused = PortalServer.get("/rwadmin/SelectRule", user).body;
        assertTrue(refused, refused.contains("Only the super administrator may change the rewriter"));
        assertFalse(refused, refused.contains("default_ruleset"));
    }
}
