package com.sun.portal.test;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Pluto page of the portal (/portal/Portlets) as a user clicks through it: one portlet's part
 * of the page, its links and its forms. Pluto registers the portlets just after start, so the
 * first look waits for them.
 */
public final class PlutoPage {

    public static final String PAGE = "/portal/Portlets";

    private PlutoPage() {
    }

    /** The part of the page, fetched from the path (after an action: its redirect), that the portlet renders. */
    public static String portlet(String path, String name) throws Exception {
        for (int i = 0; ; i++) {
            PortalServer.Response page = PortalServer.get(path);
            String location = page.connection.getHeaderField("Location");
            if (location != null) {
                return portlet(local(location), name);
            }
            if (page.status == 200 && page.body.contains("<div id=\"portal." + name + "!") || i == 60) {
                return part(page.body, name);
            }
            Thread.sleep(500);
        }
    }

    private static String part(String page, String name) {
        int start = page.indexOf("<div id=\"portal." + name + "!");
        int end = page.indexOf("<div id=\"portal.", start + 1);
        return page.substring(start, end < 0 ? page.length() : end);
    }

    /** The portlet's part of the page that the link with this text leads to. */
    public static String click(String part, String name, String text) throws Exception {
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(part);
        if (!m.find()) {
            throw new AssertionError("No link " + text + " in " + part);
        }
        return portlet(local(m.group(1)), name);
    }

    /**
     * The portlet's part of the page after its form is sent with the fields (name, value, ...): the
     * page of the action's redirect, or, for a form sent to a render URL, the page answered.
     */
    public static String submit(String part, String name, String... fields) throws Exception {
        Matcher m = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"").matcher(part);
        if (!m.find()) {
            throw new AssertionError("No form in " + part);
        }
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        PortalServer.Response answer = PortalServer.post(local(m.group(1)), form.toString());
        String location = answer.connection.getHeaderField("Location");
        return location != null ? portlet(local(location), name) : part(answer.body, name);
    }

    /** A URL of the page, as a path of the portal web application. */
    private static String local(String url) {
        return url.substring(url.indexOf("/portal/") + "/portal".length()).replace("&amp;", "&");
    }
}
