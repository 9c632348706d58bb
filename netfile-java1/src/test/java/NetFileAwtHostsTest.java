/*
 * Drives the AWT applet's Add Host and Add Share dialogs the way a user would, then reads back the
 * tree and the file list. Each test gets a fresh applet and fresh host files from the fixture, and
 * the applet is stopped afterwards. Button presses run later on the event thread, so each test
 * waits for the tree to change or for a dialog to appear before it checks anything.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Adding hosts and shares through the window's dialogs, and browsing them. */
public class NetFileAwtHostsTest {

    private FileFrame frame;

    @Before
    public void start() throws Exception {
        // Each test starts from the fixture's files: docs holding a.txt, b.txt and sub/c.txt.
        frame = NetFileAwtFixture.startApplet();
    }

    @After
    public void stop() throws Exception {
        // Also disposes any dialog a failed test left open, so it cannot be found by the next
        // test's window lookup.
        NetFileAwtFixture.stop(frame);
    }

    /** Add Host: the name typed, the type NFS picked, OK. */
    private void addHost(String name) throws Exception {
        NetFileAwtFixture.press(frame, "Add Host...");
        // The press returns before the dialog opens, so this waits up to 20 s for the dialog to
        // show.
        final DataDialog dialog = NetFileAwtFixture.window(DataDialog.class);
        NetFileAwtFixture.type(dialog, 0, name);
        NetFileAwtFixture.onEdt(new Callable<Object>() {
            public Object call() {
                // The dialog's second Choice is the host type. Calling select on it fires no
                // ItemEvent, so the listeners are called by hand to make the dialog react as it
                // would to a user's pick.
                Choice type = NetFileAwtFixture.findAll(dialog, Choice.class).get(1);
                type.select("NFS");
                for (ItemListener l : type.getItemListeners()) {
                    l.itemStateChanged(new ItemEvent(type, ItemEvent.ITEM_STATE_CHANGED, "NFS", ItemEvent.SELECTED));
                }
                return null;
            }
        });
        // OK runs later on the event thread, so callers must wait for its effect.
        NetFileAwtFixture.press(dialog, "OK");
    }

    @Test
    public void browseAHostsSharesAndFolders() throws Exception {
        addHost(NetFileAwtFixture.HOST);
        // Waits because the host is added only after OK's work runs.
        assertTrue(NetFileAwtFixture.await(() -> NetFileAwtFixture.tree(frame).contains(NetFileAwtFixture.HOST)));
        // Add Share works on the host selected in the tree, so the host's node is clicked first.
        NetFileAwtFixture.select(frame, frame.getApplet().getTheHood().getMachine(NetFileAwtFixture.HOST));
        NetFileAwtFixture.press(frame, "Add Share...");
        DataDialog dialog = NetFileAwtFixture.window(DataDialog.class);
        NetFileAwtFixture.type(dialog, 0, "docs");
        NetFileAwtFixture.press(dialog, "OK");
        assertTrue(NetFileAwtFixture.await(() -> NetFileAwtFixture.tree(frame).contains("docs")));

        VMS docs = NetFileAwtFixture.share(frame);
        NetFileAwtFixture.select(frame, docs);
        // Selecting the share lists its folder sub in the tree and its two top-level files in the
        // view. c.txt stays out of the view until sub is opened.
        assertEquals(Arrays.asList(NetFileAwtFixture.HOST, "docs", "sub"), NetFileAwtFixture.tree(frame));
        assertEquals(Arrays.asList("a.txt", "b.txt"), NetFileAwtFixture.files(frame));
        NetFileAwtFixture.select(frame, docs.subdirs.get("sub"));
        assertEquals(Arrays.asList("c.txt"), NetFileAwtFixture.files(frame));
    }

    @Test
    public void aDeniedHostIsRefused() throws Exception {
        addHost("127.0.0.3");
        WarningDialog warning = NetFileAwtFixture.window(WarningDialog.class);
        assertEquals("127.0.0.3: The administrator denies the host 127.0.0.3.",
            NetFileAwtFixture.findAll(warning, TextArea.class).get(0).getText());
        // A refused host never reaches the tree.
        assertFalse(NetFileAwtFixture.tree(frame).contains("127.0.0.3"));
    }
}
