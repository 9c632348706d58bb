/*
 * Drives the console's display-profile JSF page over HTTP. press gets the page to pick up its view
 * state and session cookie, then posts a hand-built multipart form that presses one button. The
 * test uploads a document and checks that the admin server wrote it to the display-profile file,
 * then downloads it under a chosen name and removes it. The server is shared with
 * AdminCommandsTest, and the file is found through the system property that startAdminServer sets.
 */
package com.sun.portal.admin.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.admin.AdminCommandsTest;
import com.sun.portal.admin.server.mbeans.DisplayProfile;
import com.sun.portal.test.PortalServer;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's display-profile page (JSF, in the war as Jetty serves it) uploads, downloads
 * and removes the display profile through the admin server, here started on a display-profile
 * file of its own.
 */
public class UploadDownloadDPBeanTest {

    private static final String PAGE = "/desktop/UploadDownloadDP.jsf";
    /**
     * The multipart boundary, which must not appear inside any field or file sent.
     */
    private static final String BOUNDARY = "----dp";
    private static File dp;
    /**
     * Session cookie carried from one press to the next. It is null before the first get and is
     * then replaced by the name=value part of each new Set-Cookie.
     */
    private static String cookie;

    @BeforeClass
    public static void start() throws Exception {
        AdminCommandsTest.startAdminServer();
        // Read after startAdminServer, so the property names the file the server was started with,
        // even if another class started it.
        dp = new File(System.getProperty(DisplayProfile.FILE));
    }

    /** Opens the page (as the console does, with the DN) and presses the button with the fields. */
    private static PortalServer.Response press(String button, String[] fields, String file) throws Exception {
        PortalServer.Response page = PortalServer.get(PAGE + "?dn=o%3Dportal", cookie);
        assertEquals(page.body, 200, page.status);
        // Keeps only the text before the first ';', dropping attributes such as Path, so the value
        // can be sent back as a cookie.
        if (page.connection.getHeaderField("Set-Cookie") != null) {
            cookie = page.connection.getHeaderField("Set-Cookie").split(";")[0];
        }
        // The post must carry the view state of the page just rendered, so it is copied from the
        // page's hidden field.
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page.body);
        assertTrue(page.body, state.find());
        StringBuilder body = new StringBuilder();
        // Name and value pairs: the form id marks the form as sent, then the view state, then the
        // button as dp:button with its label. fields adds more pairs in the same layout.
        String[] all = {"dp", "dp", "javax.faces.ViewState", state.group(1), "dp:" + button, button};
        for (String[] f : new String[][] {all, fields}) {
            // Steps by two, so each array must hold an even number of entries.
            for (int i = 0; i < f.length; i += 2) {
                body.append("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f[i] + "\"\r\n\r\n"
                    + f[i + 1] + "\r\n");
            }
        }
        // The file part comes last and carries a filename, so the page receives it as an upload.
        if (file != null) {
            body.append("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"dp:file\"; filename=\"dp.xml\"\r\n"
                + "Content-Type: text/xml\r\n\r\n" + file + "\r\n");
        }
        // The closing boundary ends with two dashes.
        body.append("--" + BOUNDARY + "--\r\n");
        return PortalServer.post(PAGE, "multipart/form-data; boundary=" + BOUNDARY, body.toString(), cookie);
    }

    @Test
    public void uploadDownloadAndRemoveTheDisplayProfile() throws Exception {
        String doc = "<DisplayProfile><Channel name=\"News\" provider=\"XMLProvider\"/></DisplayProfile>";
        PortalServer.Response upload = press("upload", new String[0], doc);
        assertTrue(upload.body, upload.body.contains("The display profile was uploaded."));
        assertEquals(doc, new String(Files.readAllBytes(dp.toPath()), "UTF-8"));

        PortalServer.Response download = press("download", new String[] {"dp:name", "mine.xml"}, null);
        // The download's body is the uploaded document, unchanged.
        assertEquals(doc, download.body);
        assertEquals("filename=\"mine.xml\"", download.connection.getHeaderField("Content-Disposition"));

        PortalServer.Response remove = press("remove", new String[] {"dp:really", "true"}, null);
        assertTrue(remove.body, remove.body.contains("The display profile was removed."));
        // File.length gives 0 both for an empty file and for a missing one.
        assertEquals(0, dp.length());
    }
}
