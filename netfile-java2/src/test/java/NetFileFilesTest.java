/*
 * Drives the File and Tools commands on the fixture's FTP share "docs" as a user would, then
 * checks the FTP folder, the file view, the local disk or the mail server. Each test gets a
 * started applet and fresh files (a.txt "alpha", b.txt "bravo", sub/c.txt "charlie"). selectDocs
 * picks the share and its files, click runs a Commands method by name, and the fixture's type,
 * press and choose answer the dialogs it opens. Every wait polls for at most 20 s and then
 * returns, so the asserts after it report a timeout.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import java.awt.Window;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import appletviewer.AppletViewer;

/** The File and Tools menus' commands on the FTP host's share "docs". */
public class NetFileFilesTest {

    private NetFileFrame frame;

    @Before
    public void start() throws Exception {
        frame = NetFileFixture.startWithHost();
    }

    @After
    public void stop() throws Exception {
        NetFileFixture.stop(frame);
    }

    /**
     * With no names given, the share is selected and no file row is.
     */
    private void selectDocs(String... files) throws Exception {
        NetFileFixture.select(frame, NetFileFixture.find(frame, NetFileFixture.HOST, "/docs"), files);
    }

    /**
     * Finds the public static Commands method of that name taking a NetFileFrame and calls it by
     * reflection; the fixture runs it on the event thread from a new thread, so a modal dialog it
     * opens leaves the test free to answer it. A failure is wrapped here and then only printed by
     * the fixture's click.
     */
    private void click(final String command) {
        NetFileFixture.click(new Runnable() {
            public void run() {
                try {
                    Commands.class.getMethod(command, NetFileFrame.class).invoke(null, frame);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /**
     * The file must exist and hold at least one byte, so a file still being created at length zero
     * does not end the wait.
     */
    private static void await(final File file) throws Exception {
        NetFileFixture.await(new Callable<Boolean>() {
            public Boolean call() {
                return file.exists() && file.length() > 0;
            }
        });
    }

    @Test
    public void createFolderAndRefuseAnEmptyName() throws Exception {
        // A name of one space is refused with a message; the second OK below closes that message
        // before the real try.
        selectDocs();
        click("showCreateNewFolder");
        NetFileFixture.type(" ");
        NetFileFixture.press("OK");
        assertEquals("Enter a folder name.", NetFileFixture.message());
        NetFileFixture.press("OK");
        click("showCreateNewFolder");
        NetFileFixture.type("reports");
        NetFileFixture.press("OK");
        // The FTP user's home is ftpRoot, so the new folder appears there under docs.
        assertTrue(new File(NetFileFixture.ftpRoot, "docs/reports").isDirectory());
    }

    @Test
    public void renameFile() throws Exception {
        selectDocs("a.txt");
        click("renameFile");
        NetFileFixture.type("z.txt");
        NetFileFixture.press("OK");
        assertEquals("alpha", NetFileFixture.read("docs/z.txt"));
        // The view is expected reloaded after the rename, listing b.txt before z.txt.
        assertEquals(Arrays.asList("b.txt", "z.txt"), NetFileFixture.files(frame));
    }

    @Test
    public void deleteFiles() throws Exception {
        selectDocs("b.txt");
        click("deleteFiles");
        // OK answers the confirmation dialog.
        NetFileFixture.press("OK");
        assertFalse(new File(NetFileFixture.ftpRoot, "docs/b.txt").exists());
        assertEquals(Arrays.asList("a.txt"), NetFileFixture.files(frame));
    }

    @Test
    public void deleteFolder() throws Exception {
        // The share is displayed fully so that its folder "sub" becomes a tree node that can be
        // selected.
        selectDocs();
        NetFileFixture.onEdt(new Callable<Object>() {
            public Object call() {
                Commands.displayNodeFully(frame);
                return null;
            }
        });
        NetFileFixture.select(frame, NetFileFixture.find(frame, "/docs", "sub"));
        // With the folder "sub" selected in the tree and no file rows, deleteFiles is expected to
        // remove that folder.
        click("deleteFiles");
        NetFileFixture.press("OK");
        assertFalse(new File(NetFileFixture.ftpRoot, "docs/sub").exists());
    }

    @Test
    public void downloadFiles() throws Exception {
        File local = Files.createTempDirectory("netfile-local").toFile();
        selectDocs("a.txt", "b.txt");
        click("downloadFiles");
        // The files land under a folder named after the share, so a.txt arrives as
        // local/docs/a.txt.
        NetFileFixture.choose(local);
        // Waits on b.txt, then reads both files.
        await(new File(local, "docs/b.txt"));
        assertEquals("alpha", new String(Files.readAllBytes(new File(local, "docs/a.txt").toPath())));
        assertEquals("bravo", new String(Files.readAllBytes(new File(local, "docs/b.txt").toPath())));
    }

    @Test
    public void downloadFolder() throws Exception {
        File local = Files.createTempDirectory("netfile-local").toFile();
        selectDocs();
        click("downloadFolder");
        NetFileFixture.choose(local);
        await(new File(local, "docs/b.txt"));
        // The expected list leaves out "sub": the folder download is expected to bring only the
        // files directly in docs.
        assertEquals(Arrays.asList("a.txt", "b.txt"), sorted(new File(local, "docs").list()));
    }

    /**
     * Sorts in place, since File.list gives names in no set order.
     */
    private static List<String> sorted(String[] names) {
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    public void openFile() throws Exception {
        selectDocs("a.txt");
        // Counts the documents shown so far, so the one this command opens is found at index
        // shown.
        int shown = AppletViewer.getDocuments().size();
        click("openFiles");
        NetFileFixture.await(new Callable<Boolean>() {
            public Boolean call() {
                return AppletViewer.getDocuments().size() > shown;
            }
        });
        String document = AppletViewer.getDocuments().get(shown);
        // Each entry is a target and a URL; "_blank " is seven characters long, so substring(7)
        // leaves the URL that is fetched below.
        assertTrue(document.startsWith("_blank " + PortalServer.url("/NetFileServlet?Function=openFile")));
        URLConnection c = new URL(document.substring(7)).openConnection();
        assertEquals("text/plain", c.getContentType());
        // Scanner.next reads the body's first word.
        assertEquals("alpha", new Scanner(c.getInputStream()).next());
    }

    @Test
    public void uploadFileOverAnExistingOne() throws Exception {
        // An older up.txt is put in place so the upload meets a name that exists.
        NetFileFixture.write("docs/up.txt", "old");
        final File local = Files.createTempFile("up", ".txt").toFile();
        Files.write(local.toPath(), "new text".getBytes("UTF-8"));
        selectDocs();
        click("showUploadFileDialog");
        NetFileFixture.press("Browse...");
        NetFileFixture.choose(local);
        // The dialog's second text field is set to up.txt, the name the file gets in docs.
        NetFileFixture.findAll(NetFileFixture.dialog().getContentPane(), JTextField.class)
            .get(1).setText("up.txt");
        NetFileFixture.press("OK");
        assertEquals("A file of that name exists.", NetFileFixture.message());
        // Overwrite on that message lets the upload go on.
        NetFileFixture.press("Overwrite");
        // The upload ends after press returns, so the test polls for the new text and then asserts
        // once more in case the wait timed out.
        NetFileFixture.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return NetFileFixture.read("docs/up.txt").equals("new text");
            }
        });
        assertEquals("new text", NetFileFixture.read("docs/up.txt"));
    }

    /**
     * Sends two blocks straight to the upload servlet with a tmpdir of its own; that folder must
     * stay empty after each block, so the server is expected to keep its temporary file elsewhere
     * whatever the request names.
     */
    @Test
    public void uploadKeepsItsTemporaryFileInTheServersFolder() throws Exception {
        File elsewhere = Files.createTempDirectory("netfile-elsewhere").toFile();
        selectDocs();
        // Copies the selected share's request data (keys such as systemName, SysType, folderName)
        // under the upload request's own keys.
        Hashtable data = Commands.getContextData(frame);
        Hashtable params = new Hashtable();
        params.put("filename", "up.txt");
        params.put("tmpdir", elsewhere.getPath());
        params.put("domain", data.get("Domain"));
        params.put("machine", data.get("systemName"));
        params.put("type", data.get("SysType"));
        params.put("username", data.get("UserID"));
        params.put("pass", data.get("Password"));
        params.put("dir", data.get("folderName"));
        params.put("VMS", data.get("shareName"));
        params.put("machine_encoding", data.get("CharSet"));
        params.put("locale", "en_US");
        NetFileApplet applet = frame.getNetFileApplet();
        String[] blocks = { "first ", "second" };
        for (int i = 0; i < blocks.length; i++) {
            // Only the last block is flagged final: for two blocks i is 0 then 1, so the flag goes
            // false, then true.
            params.put("b_is_final_request", Boolean.valueOf(i == blocks.length - 1));
            // Each block goes in its own connection, carrying the applet's session id as a header.
            URLConnection conn = frame.getClientContext().constructURL(applet.szNetFileUploadURL).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("iPSsessionID", applet.szSessionID);
            byte[] block = blocks[i].getBytes("UTF-8");
            ObjectOutputStream out = new ObjectOutputStream(conn.getOutputStream());
            // The body is one serialized array: the parameters, the block's bytes, and their
            // count.
            out.writeObject(new Serializable[] { params, block, new Integer(block.length) });
            out.close();
            // The server answers with a parameter table, which replaces params and is sent with
            // the next block.
            params = (Hashtable) new ObjectInputStream(conn.getInputStream()).readObject();
            assertEquals(0, elsewhere.list().length);
        }
        // An s_status starting with "ERROR:" fails the test, with the status as the message.
        assertFalse((String) params.get("s_status"), ((String) params.get("s_status")).startsWith("ERROR:"));
        // The blocks are expected joined in order: "first " then "second".
        assertEquals("first second", NetFileFixture.read("docs/up.txt"));
    }

    /** Opens the search window on the share "docs". */
    private NetFileSearchDialog openSearch() throws Exception {
        selectDocs();
        click("showSearchFileDialog");
        // A one-element array lets the anonymous Callable hand back what it finds; if several
        // search windows show, the last one in window order is kept.
        final NetFileSearchDialog[] found = new NetFileSearchDialog[1];
        NetFileFixture.await(new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (w instanceof NetFileSearchDialog && w.isShowing()) {
                        found[0] = (NetFileSearchDialog) w;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Presses the search window's button of that label. */
    private static void press(NetFileSearchDialog search, String label) {
        // Clicks every button with that label on the calling thread; the tests call it on the
        // event thread.
        for (JButton b : NetFileFixture.findAll(search.getContentPane(), JButton.class)) {
            if (b.getText().equals(label)) {
                b.doClick();
            }
        }
    }

    @Test
    public void searchFiles() throws Exception {
        final NetFileSearchDialog search = openSearch();
        // The first table in the search window holds the results.
        final JTable results = NetFileFixture.find(search.getContentPane(), JTable.class);
        NetFileFixture.onEdt(new Callable<Object>() {
            public Object call() {
                // Among the fresh files only sub/c.txt matches "c*.txt", so one row is expected,
                // giving its path inside the share.
                NetFileSearchLHSViewImpl.getSearchForPatternText(results).setText("c*.txt");
                press(search, "Start");
                return null;
            }
        });
        NetFileFixture.await(new Callable<Boolean>() {
            public Boolean call() {
                return results.getRowCount() == 1 && results.getValueAt(0, 0).equals("/sub/c.txt");
            }
        });
        assertEquals("/sub/c.txt", results.getValueAt(0, 0));
        search.close();
    }

    @Test
    public void startWithTheRootSelectedSearchesNothing() throws Exception {
        final NetFileSearchDialog search = openSearch();
        // "Choose..." opens a modal dialog, so it is pressed from another thread and the test goes
        // on to find that dialog.
        NetFileFixture.click(new Runnable() {
            public void run() {
                press(search, "Choose...");
            }
        });
        final NetFileTree tree = NetFileFixture.find(NetFileFixture.dialog().getContentPane(), NetFileTree.class);
        NetFileFixture.onEdt(new Callable<Object>() {
            public Object call() {
                // Selects the chooser tree's first row before cancelling.
                tree.setSelectionRow(0);
                return null;
            }
        });
        NetFileFixture.press("Cancel");
        NetFileFixture.onEdt(new Callable<Object>() {
            public Object call() {
                press(search, "Start");
                return null;
            }
        });
        // Checked right after Start, with no wait, so the search is expected to produce no rows at
        // all.
        assertEquals(0, NetFileFixture.find(search.getContentPane(), JTable.class).getRowCount());
        search.close();
    }

    @Test
    public void searchLocalFilesWithParentheses() throws Exception {
        // Calls the local mediator directly with a pattern holding parentheses; the only result
        // must be that file's path.
        File local = Files.createTempDirectory("netfile-local").toFile();
        Files.write(new File(local, "c (1).txt").toPath(), "copy".getBytes("UTF-8"));
        java.util.Hashtable<String, String> data = new java.util.Hashtable<String, String>();
        data.put("localPath", local.getPath());
        data.put("MaxSearchDir", "");
        data.put("SearchPattern", "c (1).txt");
        // The response's first object is the array of paths found.
        Object found = new NetFileLocalMediator().searchFiles(frame, data).getNetFileResponseObject().get(0);
        assertEquals(Arrays.asList(new File(local, "c (1).txt").getPath()), Arrays.asList((String[]) found));
    }

    @Test
    public void mailFile() throws Exception {
        selectDocs("a.txt");
        click("showMailFileDialog");
        JDialog dialog = NetFileFixture.dialog();
        // The whole form, message and buttons too, fits on a 1280x900 screen.
        assertTrue(dialog.getSize().toString(), dialog.getWidth() <= 1280 && dialog.getHeight() <= 900);
        final List<JTextField> fields = NetFileFixture.findAll(dialog.getContentPane(), JTextField.class);
        // The first field comes filled in with nfuser's address at localhost.
        assertEquals("nfuser@localhost", fields.get(0).getText());
        // The second field takes the recipient and the fourth the subject; the third is left as it
        // is.
        fields.get(1).setText("friend@example.com");
        fields.get(3).setText("the file");
        NetFileFixture.press("OK");
        // The mail goes out after the dialog closes, so the test polls the GreenMail server.
        NetFileFixture.await(new Callable<Boolean>() {
            public Boolean call() {
                return NetFileFixture.mail.getReceivedMessages().length > 0;
            }
        });
        MimeMessage message = NetFileFixture.mail.getReceivedMessages()[0];
        assertEquals("the file", message.getSubject());
        // Body part 1, the second, carries the attached a.txt.
        assertEquals("a.txt", ((Multipart) message.getContent()).getBodyPart(1).getFileName());
    }

    @Test
    public void compressFile() throws Exception {
        selectDocs("a.txt");
        click("showCompressFileDialog");
        // ZIP picks the format; the archive is expected next to the file, as docs/a.txt.zip.
        NetFileFixture.press("ZIP");
        ZipInputStream zip = new ZipInputStream(
            Files.newInputStream(new File(NetFileFixture.ftpRoot, "docs/a.txt.zip").toPath()));
        // The first entry keeps the file's name, and its content reads "alpha".
        assertEquals("a.txt", zip.getNextEntry().getName());
        assertEquals("alpha", new Scanner(zip).next());
    }
}
