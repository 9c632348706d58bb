/*
 * Drives the SSO adapter administration console over HTTP as a browser would. Each test signs in
 * as the administrator, loads the service page with its token, and then moves from page to page
 * through press, which rebuilds the current page's form and posts it. The fields token and page
 * are shared state: show replaces page with every response and checks it for unresolved message
 * keys, while press and tile read page. Each test deletes what it created before it ends.
 */
package com.sun.ssoadapter.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;
import com.sun.ssoadapter.TestData;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class SSOAdapterConsoleTest {

    /**
     * Session token ID, posted as iPlanetDirectoryPro with every form; each test sets it before
     * its first request.
     */
    private String token;
    /**
     * HTML of the last response; press and tile need a show to have run first.
     */
    private String page;

    /** Posts the page's form (its hidden fields and the given ones) with the button pressed (a link's button posts its value). */
    private void press(String button, String... fields) throws Exception {
        // Insertion order keeps the page's field order, and a later put of the same name replaces
        // the hidden value, so the given fields override hidden ones.
        Map<String, String> form = new LinkedHashMap<String, String>();
        Matcher m = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"")
            .matcher(page);
        while (m.find()) {
            if (!m.group(1).equals("jato.empty")) {
                // &quot; is undone before &amp; so that a literal "&amp;quot;" becomes the text
                // "&quot;" and not a quote.
                form.put(m.group(1), m.group(2).replace("&quot;", "\"").replace("&amp;", "&"));
            }
        }
        // Fields come as name/value pairs, so an odd count fails on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        Matcher value = Pattern.compile("<button type=\"submit\" name=\"" + Pattern.quote(button)
            + "\" value=\"([^\"]*)\"").matcher(page);
        // A submit button posts its value attribute; a name without such a button, such as a
        // tile's link, posts "pressed".
        form.put(button, value.find() ? value.group(1) : "pressed");
        // Put last, so it replaces any hidden iPlanetDirectoryPro.
        form.put("iPlanetDirectoryPro", token);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> f : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(f.getKey(), "UTF-8"))
                .append('=').append(URLEncoder.encode(f.getValue(), "UTF-8"));
        }
        // The first form action under /portal is taken, and the path after that prefix is what
        // PortalServer.post receives.
        Matcher action = Pattern.compile("action=\"/portal([^\"]+)\"").matcher(page);
        assertTrue(action.find());
        PortalServer.Response r = PortalServer.post(action.group(1), body.toString());
        assertEquals(200, r.status);
        show(r.body);
    }

    /** The page shown: its labels, buttons and messages are texts, none a message key. */
    private void show(String body) {
        page = body;
        // A lowercase dotted word right after ">" or value=", like ">add.title<", is how an
        // unresolved message key shows.
        assertFalse(page, Pattern.compile("(>|value=\")[a-z]+(\\.[a-z]+)+[ <\"]").matcher(page).find());
    }

    /** The tile of the view that shows the name. */
    private String tile(String view, String field, String name) {
        // Returns the indexed row prefix, for example "SSOAdapterService.GlobalDataView[2]", to
        // which callers append the field they press or post.
        Matcher m = Pattern.compile("name=\"(SSOAdapterService\\." + view + "\\[\\d+\\])\\."
            + field + "\" value=\"" + Pattern.quote(name) + "\"").matcher(page);
        assertTrue(name + " in " + view, m.find());
        return m.group(1);
    }

    @Test
    public void addsATemplateAConfigurationAndAPropertyAndDeletesThem() throws Exception {
        token = TestData.signIn("amadmin", "portaladmin").getTokenID().toString();
        show(PortalServer.get("/ssoadapteradmin/SSOAdapterService?ServiceName=SunSSOAdapterService&iPlanetDirectoryPro="
            + token).body);

        press("SSOAdapterService.ButtonAddTemplate");
        // Creating without a name keeps the add page with a message, so the next press finds the
        // AddTemplate form again.
        press("AddTemplate.ButtonCreate");
        assertTrue(page, page.contains("Give the template a name."));
        press("AddTemplate.ButtonCreate", "AddTemplate.TemplateName", "MY-MAIL",
            "AddTemplate.TemplateList", "SUN-ONE-MAIL");
        assertTrue(page, page.contains("<span>Template MY-MAIL added.</span>"));
        press("SSOAdapterService.ButtonAddConfig");
        press("AddConfig.ButtonCreate", "AddConfig.ConfigName", "mymail",
            "AddConfig.TemplateList", "MY-MAIL");
        assertTrue(page.contains(">mymail<"));

        press(tile("GlobalDataView", "TemplateHiddenName", "MY-MAIL") + ".TemplateHrefEdit");
        assertTrue(page, page.contains("name=\"EditTemplateProperties.HiddenTemplateName\" value=\"MY-MAIL\""));
        assertTrue(page.contains(">ssoClassName<"));
        press("EditTemplateProperties.ButtonAddMerge");
        press("AddProperty.ButtonCreate", "AddProperty.PropertyName", "folder");
        assertTrue(page, Pattern.compile("MergePropertiesView\\[\\d+\\]\\.PropertyName\">folder<")
            .matcher(page).find());

        press("EditTemplateProperties.ButtonBack");
        // tile is called again on the page now shown, because row indices may differ from those on
        // earlier pages.
        press("SSOAdapterService.ButtonDeleteTemplate",
            tile("GlobalDataView", "TemplateHiddenName", "MY-MAIL") + ".TemplateCheckbox", "true");
        press("SSOAdapterService.ButtonDeleteConfig",
            tile("DynamicDataView", "ConfigHiddenName", "mymail") + ".ConfigCheckbox", "true");
        assertFalse(page.contains("MY-MAIL"));
        assertFalse(page.contains(">mymail<"));
    }

    @Test
    public void keepsTheTemplateOfARefusedPropertyAndNamesTheEncodedOnes() throws Exception {
        token = TestData.signIn("amadmin", "portaladmin").getTokenID().toString();
        show(PortalServer.get("/ssoadapteradmin/SSOAdapterService?ServiceName=SunSSOAdapterService&iPlanetDirectoryPro="
            + token).body);
        press("SSOAdapterService.ButtonAddTemplate");
        press("AddTemplate.ButtonCreate", "AddTemplate.TemplateName", "MY-IMAP",
            "AddTemplate.TemplateList", "SUN-ONE-MAIL");
        press(tile("GlobalDataView", "TemplateHiddenName", "MY-IMAP") + ".TemplateHrefEdit");

        press("EditTemplateProperties.ButtonAddMerge");
        // uid is refused because the template copied from SUN-ONE-MAIL already has it; the form
        // stays open for the retry.
        press("AddProperty.ButtonCreate", "AddProperty.PropertyName", "uid");
        assertTrue(page, page.contains("The template already has a property of that name."));
        press("AddProperty.ButtonCreate", "AddProperty.PropertyName", "folder");
        assertTrue(page, Pattern.compile("MergePropertiesView\\[\\d+\\]\\.PropertyName\">folder<")
            .matcher(page).find());

        press("EditTemplateProperties.ButtonAddEncoded");
        // An encoded property is picked from the template's existing properties, so folder must
        // have been added above.
        press("AddProperty.ButtonCreate", "AddProperty.PropertyList", "folder");
        assertTrue(page, page.contains("[folder] encoded."));

        press("EditTemplateProperties.ButtonBack");
        press("SSOAdapterService.ButtonDeleteTemplate",
            tile("GlobalDataView", "TemplateHiddenName", "MY-IMAP") + ".TemplateCheckbox", "true");
        // The value attribute is checked, because the message about deleting may still show the
        // name as text.
        assertFalse(page.contains("value=\"MY-IMAP\""));
    }
}
