/*
 * Drives the file-sharing portlet on the community page as one signed-in user. Each step presses a
 * button through CommunityPage.press and continues from the portlet part it returns. The file
 * chooser's option values serve as the listing. All tests use the same session, opened in
 * @BeforeClass and opened again after the test that signs out. They also share the community's
 * repository, so the root listing is checked for single entries rather than compared whole.
 */
package com.sun.portal.app.filesharing;

import static com.sun.portal.app.CommunityPage.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.portal.app.CommunityPage;
import com.sun.portal.test.PortalServer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * File sharing in its portlet (FolderBean's JSF view through the portlet bridge), on the war's
 * repository: the community's files in the database (JdbcRepository on H2), and a file fetched
 * through its link (/file/..., FileServlet).
 */
public class FileSharingPortletTest {

    private static final String P = "FileSharingPortlet";

    @BeforeClass
    public static void signIn() throws Exception {
        CommunityPage.signIn("carol", "carol-secret");
    }

    /** The paths the file chooser lists. */
    private static List<String> listed(String part) {
        List<String> paths = new ArrayList<String>();
        // Collects each option's value in the order the options appear in the part.
        Matcher m = Pattern.compile("<option value=\"([^\"]*)\"").matcher(part);
        while (m.find()) {
            paths.add(m.group(1));
        }
        return paths;
    }

    @Test
    public void uploadsListsCopiesMovesRenamesAndDeletesFiles() throws Exception {
        String p = CommunityPage.portlet(P);
        // press takes the current part, the portlet, the button, the upload's file name and
        // content (null when no file is sent), and then pairs of field id and value.
        p = press(p, P, "addFile", "trails.txt", "North ridge", "newFile", "trails.txt");
        p = press(p, P, "createFolder", null, null, "newFolder", "maps");
        assertTrue(listed(p).toString(), listed(p).contains("/trails.txt") && listed(p).contains("/maps"));

        // A copy or a move takes two presses: first prepare with the source selected, then the
        // action with the target folder selected.
        p = press(p, P, "prepareCopy", null, null, "list", "/trails.txt");
        assertTrue(p, p.contains("Copy trails.txt into the folder picked"));
        p = press(p, P, "copy", null, null, "list", "/maps");
        p = press(p, P, "rename", null, null, "list", "/trails.txt", "newName", "route.txt");
        p = press(p, P, "prepareMove", null, null, "list", "/route.txt");
        p = press(p, P, "move", null, null, "list", "/maps");
        // Neither file is listed at the root any more once both are inside /maps.
        assertTrue(listed(p).toString(), !listed(p).contains("/route.txt") && !listed(p).contains("/trails.txt"));

        // Pressing cancel with the chooser's look-in field set to /maps lists that folder, so its
        // exact contents can be compared.
        p = press(p, P, "cancel", null, null, "chooser:lookin", "/maps");
        assertEquals("[/maps/route.txt, /maps/trails.txt]", listed(p).toString());
        p = press(p, P, "remove", null, null, "list", "/maps/trails.txt");
        assertEquals("[/maps/route.txt]", listed(p).toString());
        // Returns the chooser to the root, so a later test in this session starts its listing
        // there.
        press(p, P, "cancel", null, null, "chooser:lookin", "/");
    }

    @Test
    public void downloadsAFileThroughItsLink() throws Exception {
        String p = press(CommunityPage.portlet(P), P, "addFile", "gear.txt", "Boots, rope", "newFile", "gear.txt");
        p = press(p, P, "createFolder", null, null, "newFolder", "photos");
        // A file's link goes through /file/ with the file's path and the community as parameters.
        // A folder gets no such link.
        Matcher link = Pattern.compile("<a href=\"/portal(/file/gear.txt\\?file=/gear.txt&amp;ps.communityId=hiking)\">gear.txt</a>").matcher(p);
        assertTrue(p, link.find() && !p.contains("/file/photos"));
        String url = link.group(1).replace("&amp;", "&");
        PortalServer.Response file = PortalServer.get(url);
        assertEquals(200, file.status);
        assertEquals("Boots, rope", file.body);
        // A path that is not in the repository answers 404.
        assertEquals(404, PortalServer.get(url.replace("gear.txt", "boots.txt")).status);
        // After sign-out the same link answers 403. The finally block signs in again, so the
        // remaining tests keep a session.
        PortalServer.signOut();
        try {
            assertEquals(403, PortalServer.get(url).status);
        } finally {
            signIn();
        }
    }

    @Test
    public void refusesANameWithASlash() throws Exception {
        String p = press(CommunityPage.portlet(P), P, "addFile", "notes.txt", "Meet at eight", "newFile", "notes.txt");
        // A new name that contains '/' is refused with an alert, and the file keeps its old name.
        p = press(p, P, "rename", null, null, "list", "/notes.txt", "newName", "old/notes.txt");
        assertTrue(p, p.contains("<p class=\"alert\">A name cannot contain '/'.</p>"));
        assertTrue(listed(p).toString(), listed(p).contains("/notes.txt"));
    }
}
