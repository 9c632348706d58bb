/*
 * Drives the applet's window through NetFileAwtFixture against a share "docs" that holds a.txt
 * ("alpha"), b.txt ("bravo") and sub/c.txt ("charlie"), as the assertions expect. Each test gets a
 * fresh window in @Before, which @After shuts down. A test presses buttons and fills dialogs as a
 * user would, then polls with await, since the commands finish asynchronously. The assertions
 * check their results on the server's files, in the captured browser documents, in the test mail
 * server, or in the dialogs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipInputStream;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import appletviewer.AppletViewer;

/** The commands on the share "docs" and its files, from the window's buttons. */
public class NetFileAwtFilesTest {

    private FileFrame frame;

    @Before
    public void start() throws Exception {
        frame = NetFileAwtFixture.startWithShare();
    }

    @After
    public void stop() throws Exception {
        NetFileAwtFixture.stop(frame);
    }

    /** The address the applet gives the browser after pressing the button on the file. */
    private String document(String file, String button) throws Exception {
        // Counting first means get(shown) returns the first document added by this press, not one
        // left from earlier.
        int shown = AppletViewer.getDocuments().size();
        NetFileAwtFixture.selectFiles(frame, file);
        NetFileAwtFixture.press(frame, button);
        // await polls the condition; if it never holds, the assertion fails instead of the next
        // get throwing.
        assertTrue(NetFileAwtFixture.await(() -> AppletViewer.getDocuments().size() > shown));
        return AppletViewer.getDocuments().get(shown);
    }

    @Test
    public void downloadAFile() throws Exception {
        String document = document("a.txt", "Download");
        assertTrue(document, document.startsWith("_blank ") && document.contains("function=downloadFile"));
        // A document string is the target window, "_blank ", followed by the address, so cutting
        // the prefix leaves a URL to fetch directly.
        URLConnection download = new URL(document.substring("_blank ".length())).openConnection();
        assertEquals("attachment; filename=\"a.txt\"", download.getHeaderField("Content-Disposition"));
        assertEquals("alpha", new String(download.getInputStream().readAllBytes(), "UTF-8"));
    }

    @Test
    public void downloadAFolder() throws Exception {
        File local = Files.createTempDirectory("netfile-download").toFile();
        downloadFolderTo(local);
        // The download recreates the share's own folder "docs" under the chosen local folder.
        assertEquals("alpha", NetFileAwtFixture.read(new File(local, "docs/a.txt")));
        assertEquals("bravo", NetFileAwtFixture.read(new File(local, "docs/b.txt")));
        assertEquals("charlie", NetFileAwtFixture.read(new File(local, "docs/sub/c.txt")));
    }

    @Test
    public void downloadAFolderWithAnEmptySubfolder() throws Exception {
        // The empty folder is created on the server side before the download. If the download
        // skipped it, list() would return null and the assertion would fail.
        NetFileAwtFixture.file("docs/empty").mkdirs();
        File local = Files.createTempDirectory("netfile-download").toFile();
        downloadFolderTo(local);
        assertEquals("charlie", NetFileAwtFixture.read(new File(local, "docs/sub/c.txt")));
        assertEquals(Arrays.asList(), Arrays.asList(new File(local, "docs/empty").list()));
    }

    @Test
    public void listAFolderHoldingAFileOver2GB() throws Exception {
        try (RandomAccessFile big = new RandomAccessFile(NetFileAwtFixture.file("docs/sub/big.iso"), "rw")) {
            // 3L << 30 is 3,221,225,472 bytes, past the int maximum of 2,147,483,647. setLength
            // gives that size without writing data.
            big.setLength(3L << 30);
        }
        // subdirs holds the share's top-level folders as VMS.expand read them.
        NetFileAwtFixture.select(frame, NetFileAwtFixture.share(frame).subdirs.get("sub"));
        assertEquals(Arrays.asList("big.iso", "c.txt"), NetFileAwtFixture.files(frame));
    }

    @Test
    public void compressAFile() throws Exception {
        NetFileAwtFixture.selectFiles(frame, "a.txt");
        NetFileAwtFixture.press(frame, "Compress...");
        NetFileAwtFixture.press(NetFileAwtFixture.window(CompressFileDialog.class), "OK");
        // Compression finishes asynchronously; the new archive's appearance in the listing marks
        // the end.
        assertTrue(NetFileAwtFixture.await(() -> NetFileAwtFixture.files(frame).contains("a.txt.zip")));
        ZipInputStream zip = new ZipInputStream(Files.newInputStream(NetFileAwtFixture.file("docs/a.txt.zip").toPath()));
        assertEquals("a.txt", zip.getNextEntry().getName());
        assertEquals("alpha", new String(zip.readAllBytes(), "UTF-8"));
    }

    @Test
    public void deleteAFile() throws Exception {
        NetFileAwtFixture.selectFiles(frame, "b.txt");
        NetFileAwtFixture.press(frame, "Delete...");
        NetFileAwtFixture.press(NetFileAwtFixture.window(DeleteFileDialog.class), "OK");
        // Passes only when the listing holds exactly a.txt, with b.txt gone.
        assertTrue(NetFileAwtFixture.await(() -> NetFileAwtFixture.files(frame).equals(Arrays.asList("a.txt"))));
        assertFalse(NetFileAwtFixture.file("docs/b.txt").exists());
    }

    @Test
    public void deleteOneFileAfterAnother() throws Exception {
        // A second delete right after the first checks that a new dialog and a refreshed listing
        // work each time.
        for (String file : new String[] { "b.txt", "a.txt" }) {
            NetFileAwtFixture.selectFiles(frame, file);
            NetFileAwtFixture.press(frame, "Delete...");
            NetFileAwtFixture.press(NetFileAwtFixture.window(DeleteFileDialog.class), "OK");
            // file is a fresh variable in each pass of the enhanced for, so the lambda can capture
            // it.
            assertTrue(NetFileAwtFixture.await(() -> !NetFileAwtFixture.files(frame).contains(file)));
        }
        assertTrue(NetFileAwtFixture.files(frame).isEmpty());
        assertFalse(NetFileAwtFixture.file("docs/a.txt").exists());
    }

    @Test
    public void mailAFile() throws Exception {
        // Messages already held by the mail server are skipped, so index sent is this test's
        // message.
        int sent = NetFileAwtFixture.mail.getReceivedMessages().length;
        NetFileAwtFixture.selectFiles(frame, "a.txt");
        NetFileAwtFixture.press(frame, "Mail...");
        MailDialog dialog = NetFileAwtFixture.window(MailDialog.class);
        // type addresses the dialog's text fields by position: 1 takes the recipient and 3 the
        // subject.
        NetFileAwtFixture.type(dialog, 1, "friend@localhost");
        NetFileAwtFixture.type(dialog, 3, "the file");
        NetFileAwtFixture.press(dialog, "OK");
        assertTrue(NetFileAwtFixture.await(() -> NetFileAwtFixture.mail.getReceivedMessages().length > sent));
        MimeMessage message = NetFileAwtFixture.mail.getReceivedMessages()[sent];
        assertEquals("the file", message.getSubject());
        // The sender is nfuser@localhost, not the typed recipient.
        assertEquals("nfuser@localhost", message.getFrom()[0].toString());
        Multipart parts = (Multipart) message.getContent();
        // The file travels as the message's second body part, keeping its name.
        assertEquals("a.txt", parts.getBodyPart(1).getFileName());
        assertEquals("alpha", new String(parts.getBodyPart(1).getInputStream().readAllBytes(), "UTF-8"));
    }

    @Test
    public void openAFile() throws Exception {
        String document = document("a.txt", "Open");
        assertTrue(document, document.startsWith("_blank ") && document.contains("function=viewFile"));
        assertEquals("alpha", NetFileAwtFixture.fetch(document));
    }

    @Test
    public void searchAndShowTheResults() throws Exception {
        NetFileAwtFixture.press(frame, "Search...");
        SearchDialog dialog = NetFileAwtFixture.window(SearchDialog.class);
        NetFileAwtFixture.type(dialog, 0, "*.txt");
        NetFileAwtFixture.press(dialog, "OK");
        SearchResultDisplayDialog results = NetFileAwtFixture.window(SearchResultDisplayDialog.class);
        java.util.List<String> found = Arrays.asList(NetFileAwtFixture.findAll(results, List.class).get(0).getItems());
        // The search gives no fixed order, so the items are sorted before comparing.
        found.sort(null);
        assertEquals(Arrays.asList("/docs/a.txt", "/docs/b.txt", "/docs/sub/c.txt"), found);
        assertEquals("Files found: 3", NetFileAwtFixture.findAll(results, Label.class).get(0).getText());
    }

    @Test
    public void searchANameWithParentheses() throws Exception {
        // The name holds a space and parentheses. Exactly one hit shows that the typed name
        // matched only that file and was not taken as a broader pattern.
        Files.write(NetFileAwtFixture.file("docs/c (1).txt").toPath(), "copy".getBytes("UTF-8"));
        NetFileAwtFixture.press(frame, "Search...");
        SearchDialog dialog = NetFileAwtFixture.window(SearchDialog.class);
        NetFileAwtFixture.type(dialog, 0, "c (1).txt");
        NetFileAwtFixture.press(dialog, "OK");
        SearchResultDisplayDialog results = NetFileAwtFixture.window(SearchResultDisplayDialog.class);
        assertEquals(Arrays.asList("/docs/c (1).txt"),
            Arrays.asList(NetFileAwtFixture.findAll(results, List.class).get(0).getItems()));
    }

    @Test
    public void uploadClosesTheLocalFile() throws Exception {
        File local = File.createTempFile("netfile-upload", ".txt");
        Files.write(local.toPath(), "delta".getBytes("UTF-8"));
        VMS share = NetFileAwtFixture.share(frame);
        // Uploads the local file to the share's top folder under the name d.txt.
        share.uploadFile(frame, local.getPath(), "d.txt", share);
        // /proc/self/fd lists this process's open descriptors on Linux. None resolving to the
        // local file shows the upload closed it.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getName(), local.getCanonicalFile().equals(fd.getCanonicalFile()));
        }
    }

    /** Neither the existence check nor the file's data reaching the server: each warns. */
    @Test
    public void anUploadThatCannotReachTheServerWarns() throws Exception {
        // Util's addresses are static and shared by every test, so the finally restores them
        // whatever happens.
        String netFileURL = Util.NetFileURL;
        String uploadURL = Util.uploadURL;
        try {
            // Nothing listens on localhost port 1, so the connection is refused. With NetFileURL
            // pointed there, the existence check fails first.
            Util.NetFileURL = "http://localhost:1/";
            assertEquals("The server could not be reached.", uploadWarning());
            // Restoring NetFileURL first lets the check pass, so only sending the file's data to
            // uploadURL fails.
            Util.NetFileURL = netFileURL;
            Util.uploadURL = "http://localhost:1/";
            assertEquals("The server could not be reached.", uploadWarning());
        } finally {
            Util.NetFileURL = netFileURL;
            Util.uploadURL = uploadURL;
        }
    }

    /** Uploads a new file to the share as d.txt; the text of the warning it gives. */
    private String uploadWarning() throws Exception {
        File local = File.createTempFile("netfile-upload", ".txt");
        VMS share = NetFileAwtFixture.share(frame);
        share.uploadFile(frame, local.getPath(), "d.txt", share);
        WarningDialog warning = NetFileAwtFixture.window(WarningDialog.class);
        // The TextArea keeps its text after dispose, so closing the warning first keeps it from
        // blocking later tests.
        warning.dispose();
        return NetFileAwtFixture.findAll(warning, TextArea.class).get(0).getText();
    }

    /** Downloads the selected folder to a local folder and waits until it is complete. */
    private void downloadFolderTo(File local) throws Exception {
        NetFileAwtFixture.press(frame, "Download Folder...");
        // The confirmation comes before the dialog that asks for the local folder.
        NetFileAwtFixture.press(NetFileAwtFixture.window(ConfirmDialog.class), "OK");
        DownloadFolderDialog dialog = NetFileAwtFixture.window(DownloadFolderDialog.class);
        NetFileAwtFixture.type(dialog, 0, local.getPath());
        NetFileAwtFixture.press(dialog, "OK");
        DownloadFolderThread progress = NetFileAwtFixture.window(DownloadFolderThread.class);
        // The progress window's title switching to "Download complete" marks the end of the
        // download.
        assertTrue(NetFileAwtFixture.await(() -> "Download complete".equals(progress.getTitle())));
    }
}
