package com.sun.portal.test;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the tests of console pages share: signing in and out through the directory
 * stand-in's /login, a page's page session as a request parameter, a page's choices.
 */
public final class ConsolePages {

    private ConsolePages() {
    }

    /** The request parameter that gives a page these page-session attributes (name, value, ...). */
    public static String pageSession(Object... namesAndValues) throws Exception {
        HashMap attributes = new HashMap();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            attributes.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(attributes);
        }
        return "jato.pageSession=" + URLEncoder.encode(Base64.getEncoder().encodeToString(bytes.toByteArray()), "UTF-8");
    }

    /** The values of the options of the page's select list of that name. */
    public static List options(String page, String name) {
        List values = new ArrayList();
        Matcher select = Pattern.compile("<select name=\"" + Pattern.quote(name) + "\"[^>]*>(.*?)</select>").matcher(page);
        for (Matcher m = Pattern.compile("value=\"([^\"]*)\"").matcher(select.find() ? select.group(1) : ""); m.find(); ) {
            values.add(m.group(1));
        }
        return values;
    }

    /** The page's text with the HTML escapes undone. */
    public static String text(PortalServer.Response page) {
        return page.body.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
