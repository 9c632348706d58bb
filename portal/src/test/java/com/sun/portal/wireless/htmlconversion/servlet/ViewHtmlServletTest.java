/*
 * Sends URLs to the MobileViewHtml servlet and checks the AML markup it returns for pages served
 * by the same test server. convert requires status 200 even for pages that cannot be converted.
 * Failures therefore show up as an error text inside the body rather than in the status. The
 * expected strings fix the attribute order, links rewritten back through the servlet with their
 * targets URL-encoded, and form fields turned into AML elements.
 */
package com.sun.portal.wireless.htmlconversion.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.net.URLEncoder;

import org.junit.Test;

public class ViewHtmlServletTest {

    private static String convert(String url) throws Exception {
        PortalServer.Response r = PortalServer.get("/MobileViewHtml?url=" + URLEncoder.encode(url, "UTF-8"));
        assertEquals(200, r.status);
        return r.body;
    }

    /** Two pages of the war in AML (links and form back through the servlet); an unreachable one, an image. */
    @Test
    public void convertsPagesToAmlAndAnUnreachableOneToTheErrorPage() throws Exception {
        // PortalServer.url starts the server if needed and gives an absolute address with the port
        // of this run.
        String page = convert(PortalServer.url("/mobile/index.html"));
        assertTrue(page, page.contains("<AmlDocument title=\"Mobile portal\"><AmlBreak/>"
            + "<AmlText bold=\"true\" size=\"big\" text=\"Welcome\"/><AmlBreak/>"));
        assertTrue(page, page.contains("<AmlText text=\"News for\"/><AmlText bold=\"true\" text=\"mobile\"/>"));
        assertTrue(page, page.contains("<AmlImage alt=\"Logo\" src=\"" + PortalServer.url("/mobile/logo.png") + "\"/>"));
        assertTrue(page, page.contains("<AmlTableRow><AmlTableCell><AmlText text=\"Monday\"/></AmlTableCell>"));
        String form = PortalServer.url("/mobile/form.html");
        // The link goes back through /portal/MobileViewHtml, with the absolute target encoded as
        // its url parameter.
        assertTrue(page, page.contains("<AmlLink href=\"/portal/MobileViewHtml?url="
            + URLEncoder.encode(form, "UTF-8") + "\"><AmlText text=\"Feedback form\"/></AmlLink>"));

        // Radio labels are the text before each radio; the submit button labels the form.
        page = convert(form);
        // The form action is rewritten the same way; the hidden field keeps its value, each radio
        // group becomes a single-choice AmlChoice, and the checkbox keeps its checked state.
        assertTrue(page, page.contains("<AmlForm action=\"/portal/MobileViewHtml?url="
            + URLEncoder.encode(PortalServer.url("/mobile/thanks.html"), "UTF-8")
            + "\" method=\"post\" submit=\"Send\"><AmlText text=\"Name\"/>"
            + "<AmlInput name=\"name\" size=\"10\" type=\"text\"/>"
            + "<AmlInput name=\"page\" type=\"hidden\" value=\"feedback\"/><AmlText text=\"Rating:\"/><AmlBreak/>"
            + "<AmlChoice multiple=\"false\" name=\"rating\">"
            + "<AmlOption selected=\"true\" text=\"Good\" value=\"good\"/>"
            + "<AmlOption selected=\"false\" text=\"Bad\" value=\"bad\"/></AmlChoice>"
            + "<AmlChoice multiple=\"false\" name=\"topic\">"
            + "<AmlOption selected=\"false\" text=\"News\" value=\"news\"/>"
            + "<AmlOption selected=\"true\" text=\"Mail\" value=\"mail\"/></AmlChoice>"
            + "<AmlCheckBox checked=\"true\" name=\"reply\" value=\"on\"/></AmlForm>"));

        String error = "<AmlText text=\"The page can't be shown.\"/>";
        // Port 1 is expected to refuse the connection; the image can be fetched but is not HTML,
        // and both cases get the same error text.
        assertTrue(convert("http://localhost:1/none.html").contains(error));
        assertTrue(convert(PortalServer.url("/mobile/logo.png")).contains(error));
    }

    /** Text running over two lines stays two words apart; an address with a percent sign is fetched as given. */
    @Test
    public void keepsWordsOfAdjacentLinesApartAndTheAddressAsGiven() throws Exception {
        String page = convert(PortalServer.url("/docs/en/online_help/netfile.html"));
        assertTrue(page, page.contains("folders on the left and the files of the selected folder"));
        // The trailing percent sign is not a valid escape, yet the page is still fetched and
        // converted, as its title shows.
        page = convert(PortalServer.url("/docs/en/online_help/netfile.html?share=100%"));
        assertTrue(page, page.contains("<AmlDocument title=\"NetFile Help\">"));
    }
}
