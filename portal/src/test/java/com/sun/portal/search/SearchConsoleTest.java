/*
 * Fetches and posts the search server's console pages through the running portal. form turns a
 * page's text and hidden inputs and its text areas back into a URL-encoded form body, with some
 * values replaced. SubscriptionsScheduleTest also uses it to resubmit admin pages.
 */
package com.sun.portal.search;

import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.net.URLEncoder;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The search server's console pages through the console module servlet of the war.
 */
public class SearchConsoleTest {

    /** The page's form fields (inputs with a value, text areas) as a form body, with changes. */
    public static String form(String page, String... changes) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Groups 1 and 2 match an input whose attributes come in the order type, name, value;
        // groups 3 and 4 match a text area. Other field types are not collected.
        Matcher m = Pattern.compile("<input type=\"(?:hidden|text)\" name=\"([^\"]*)\" value=\"([^\"]*)\""
            + "|<textarea name=\"([^\"]*)\">([^<]*)</textarea>").matcher(page);
        while (m.find()) {
            String name = m.group(1) != null ? m.group(1) : m.group(3);
            // The value is unescaped from the two entities the pages use before it is encoded
            // again.
            String value = (m.group(1) != null ? m.group(2) : m.group(4)).replace("&quot;", "\"").replace("&amp;", "&");
            // changes holds name and value pairs, and the last pair that matches wins. A name that
            // is not on the page is never added.
            for (int i = 0; i < changes.length; i += 2) {
                if (changes[i].equals(name)) {
                    value = changes[i + 1];
                }
            }
            sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(name, "UTF-8")).append('=')
                .append(URLEncoder.encode(value, "UTF-8"));
        }
        return sb.toString();
    }

    @Test
    public void showsDatabaseStatistics() throws Exception {
        // Joining adjacent span cells with a space puts the database name and its RD count
        // together, as "default 5".
        String page = PortalServer.get("/searchadmin/DbStat").body;
        assertTrue(page, page.replaceAll("</span></div>\n<div><span id=\"[^\"]*\">", " ").contains(
            ".DbStatDbName\">default 5</span>"));
        assertTrue(page, page.contains("ServerHref\">http://docs.example.com:80</span></div>\n"
            + "<div><span id=\"DbStat.DbStatListDBView[0].DbStatListServerView[0].DbStatServerNbRd\">3</span>"));
        assertTrue(page, page.contains("ServerHref\">http://news.example.com:80</span></div>\n"
            + "<div><span id=\"DbStat.DbStatListDBView[0].DbStatListServerView[1].DbStatServerNbRd\">2</span>"));
    }

    @Test
    public void editsTheAttributesOfADocument() throws Exception {
        // The editor takes the document URLs in Base64. These are URL-encoded again because Base64
        // may contain +, / and =.
        String urls = Base64.getEncoder().encodeToString("http://docs.example.com/ldap.html".getBytes("UTF-8"));
        String page = PortalServer.get("/searchadmin/RDEditor?database=default&urls=" + URLEncoder.encode(urls, "UTF-8")).body;
        assertTrue(page, page.contains("value=\"Directory Services\">"));
        // Posts every field of the page with one value changed, plus the Save button.
        String saved = PortalServer.post("/searchadmin/RDEditor",
            form(page, "RDEditor.RDView[1].rdAVSet.values", "Directory Services Explained")
            + "&RDEditor.Save=Save").body;
        assertTrue(saved, saved.contains("name=\"RDEditor.RDView[1].rdAVSet.values\" value=\"Directory Services Explained\">"));
        // An attribute that was left unchanged still shows after the save.
        assertTrue(saved, saved.contains("value=\"Carol White\">"));
    }
}
