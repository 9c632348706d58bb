package com.sun.portal.app;

import com.sun.portal.test.PlutoPage;
import com.sun.portal.test.PortalServer;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Pluto page of the community applications (/portal/Community) as a user clicks through
 * their JSF views: a portlet's part of the page, and its form sent with a button pressed.
 */
public final class CommunityPage {

    private static final String PAGE = "/portal/Community";

    private CommunityPage() {
    }

    /** Signs in and starts a session, as a browser that signs in first. */
    public static void signIn(String uid, String password) throws Exception {
        PortalServer.url("/");
        PortalServer.signOut();
        if (PortalServer.signIn(uid, password) == null) {
            throw new AssertionError("sign-in refused for " + uid);
        }
    }

    public static String portlet(String name) throws Exception {
        return PlutoPage.portlet(PAGE, name);
    }

    /**
     * The portlet's part after its form is sent with the button and the fields (id, value, ...;
     * ids within the form, or "=name" for a plain parameter), and with a file when fileName is
     * not null (field "file").
     */
    public static String press(String part, String name, String button, String fileName, String file,
            String... fields) throws Exception {
        String form = find(part, "<form id=\"([^\"]*)\"");
        String action = find(part, "<form [^>]*action=\"([^\"]*)\"").replace("&amp;", "&");
        String[] all = new String[fields.length + 6];
        String[] fixed = {form, form, "javax.faces.ViewState",
            find(part, "name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\""), form + ":" + button, button};
        System.arraycopy(fixed, 0, all, 0, 6);
        for (int i = 0; i < fields.length; i += 2) {
            all[6 + i] = fields[i].startsWith("=") ? fields[i].substring(1) : form + ":" + fields[i];
            all[7 + i] = fields[i + 1];
        }
        PortalServer.Response answer;
        if (fileName == null) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < all.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(all[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(all[i + 1], "UTF-8"));
            }
            answer = PortalServer.post(path(action), body.toString());
        } else {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < all.length; i += 2) {
                body.append("--b\r\nContent-Disposition: form-data; name=\"" + all[i] + "\"\r\n\r\n" + all[i + 1] + "\r\n");
            }
            body.append("--b\r\nContent-Disposition: form-data; name=\"" + form + ":file\"; filename=\"" + fileName
                + "\"\r\nContent-Type: text/plain\r\n\r\n" + file + "\r\n--b--\r\n");
            answer = PortalServer.post(path(action), "multipart/form-data; boundary=b", body.toString(), null);
        }
        return PlutoPage.portlet(path(answer.connection.getHeaderField("Location")), name);
    }

    private static String find(String part, String regex) {
        Matcher m = Pattern.compile(regex).matcher(part);
        if (!m.find()) {
            throw new AssertionError("No " + regex + " in " + part);
        }
        return m.group(1);
    }

    /** A URL of the page, as a path of the portal web application. */
    private static String path(String url) {
        return url.substring(url.indexOf("/portal/") + "/portal".length());
    }
}
