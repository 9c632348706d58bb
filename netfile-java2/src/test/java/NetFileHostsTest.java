/*
 * Tests that drive the NetFile frame through the System menu's Commands and check its tree
 * afterwards. Each test gets a fresh frame holding NetFileFixture.HOST, and that frame is stopped
 * after the test. A command that opens a dialog is fired through NetFileFixture.click. The test
 * then picks up the dialog with NetFileFixture.dialog(), fills its fields and answers it with
 * press. Results are checked by looking nodes up by their path of names with NetFileFixture.find.
 * The tests expect find to return null once a node is gone.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.portal.netfile.applet.java2.model.ShareNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Adding, editing and removing a host or a share, from the System menu's commands. */
public class NetFileHostsTest {

    /**
     * Replaced before each test, so no tree state carries over between tests.
     */
    private NetFileFrame frame;

    @Before
    public void start() throws Exception {
        // The tests rely on this host already having the shares /docs and /pub.
        frame = NetFileFixture.startWithHost();
    }

    @After
    public void stop() throws Exception {
        NetFileFixture.stop(frame);
    }

    /**
     * The path runs from the host name down, for example (HOST, "/docs"). The Commands that follow
     * act on whichever node is selected.
     */
    private void select(String... path) throws Exception {
        NetFileFixture.select(frame, NetFileFixture.find(frame, path));
    }

    /**
     * Opens the Add System dialog and fills it on the event thread with the given name, type FTP
     * and fixed credentials. The dialog is returned still open, so the caller decides whether to
     * press OK or Cancel.
     */
    private NetFileAddHostDialog addHostDialog(String name) throws Exception {
        NetFileFixture.click(new Runnable() {
            public void run() {
                Commands.showAddSystem(frame);
            }
        });
        final NetFileAddHostDialog dialog = (NetFileAddHostDialog) NetFileFixture.dialog();
        return NetFileFixture.onEdt(new Callable<NetFileAddHostDialog>() {
            public NetFileAddHostDialog call() {
                dialog.systemNameText.setText(name);
                dialog.systemTypeComboBox.setSelectedItem("FTP");
                dialog.userIdText.setText("ftpuser");
                dialog.password.setText("ftppass");
                return dialog;
            }
        });
    }

    @Test
    public void addHost() throws Exception {
        // Removes the host the fixture added, so that adding it again creates a new node rather
        // than meeting an existing one.
        NetFileFixture.onEdt(new Callable<Object>() {
            public Object call() {
                frame.getNetFileTree().removeNode(NetFileFixture.find(frame, NetFileFixture.HOST));
                return null;
            }
        });
        addHostDialog(NetFileFixture.HOST);
        NetFileFixture.press("OK");
        // The node's user object is the SystemNode model. Its type being FTP shows that the combo
        // box choice reached the model.
        SystemNode host = (SystemNode) NetFileFixture.find(frame, NetFileFixture.HOST).getUserObject();
        assertEquals("FTP", host.getType());
    }

    @Test
    public void addHostRefusesAnEmptyNameAndADeniedHost() throws Exception {
        // The first OK shows an error message, and the second OK only dismisses that message. The
        // Add dialog stays open, so the name can be changed and OK tried again.
        NetFileAddHostDialog dialog = addHostDialog("");
        NetFileFixture.press("OK");
        assertEquals("Enter a host name.", NetFileFixture.message());
        NetFileFixture.press("OK");
        dialog.systemNameText.setText("127.0.0.3");
        NetFileFixture.press("OK");
        assertEquals("The administrator denies the host 127.0.0.3.", NetFileFixture.message());
        NetFileFixture.press("OK");
        // Cancel closes the still-open Add dialog. The null lookup shows that neither refused
        // attempt added a node.
        NetFileFixture.press("Cancel");
        assertNull(NetFileFixture.find(frame, "127.0.0.3"));
    }

    @Test
    public void editHost() throws Exception {
        select(NetFileFixture.HOST);
        NetFileFixture.click(new Runnable() {
            public void run() {
                Commands.showEditHostInfo(frame);
            }
        });
        NetFileEditHostDialog dialog = (NetFileEditHostDialog) NetFileFixture.dialog();
        // Only the password field is changed. The assertion checks that OK wrote it into the
        // existing SystemNode.
        dialog.password.setText("changed");
        NetFileFixture.press("OK");
        SystemNode host = (SystemNode) NetFileFixture.find(frame, NetFileFixture.HOST).getUserObject();
        assertEquals("changed", host.getPassword());
    }

    @Test
    public void removeHost() throws Exception {
        select(NetFileFixture.HOST);
        NetFileFixture.click(new Runnable() {
            public void run() {
                Commands.showRemoveSystem(frame);
            }
        });
        NetFileFixture.press("OK");
        assertNull(NetFileFixture.find(frame, NetFileFixture.HOST));
    }

    @Test
    public void addShareAndRefuseAMissingOne() throws Exception {
        // Runs the same add-share flow twice. The first path exists on the host. The second does
        // not, so its error message is still open when the loop ends.
        for (String share : new String[] { "/docs/sub", "/nothing" }) {
            select(NetFileFixture.HOST);
            NetFileFixture.click(new Runnable() {
                public void run() {
                    Commands.showAddShare(frame);
                }
            });
            ((NetFileShareDialog) NetFileFixture.dialog()).shareNameText.setText(share);
            NetFileFixture.press("OK");
        }
        // Only the start of the message is compared: the host address, the path and the reply
        // code. Whatever follows them is not pinned.
        assertTrue(NetFileFixture.message().startsWith(
            "The host could not be reached: 127.0.0.2: /nothing: 550 "));
        NetFileFixture.press("OK");
        // The first OK closes the error message and Cancel closes the share dialog left open by
        // the failed attempt. /docs/sub from the first pass must still be there.
        NetFileFixture.press("Cancel");
        assertNotNull(NetFileFixture.find(frame, NetFileFixture.HOST, "/docs/sub"));
    }

    @Test
    public void editShare() throws Exception {
        select(NetFileFixture.HOST, "/docs");
        NetFileFixture.click(new Runnable() {
            public void run() {
                Commands.showEditShareInfo(frame);
            }
        });
        ((NetFileEditShareDialog) NetFileFixture.dialog()).passwordText.setText("secret");
        // The share's password is the only field set. The check reads it back from the ShareNode.
        NetFileFixture.press("OK");
        ShareNode share = (ShareNode) NetFileFixture.find(frame, NetFileFixture.HOST, "/docs").getUserObject();
        assertEquals("secret", share.getPassword());
    }

    @Test
    public void removeShare() throws Exception {
        select(NetFileFixture.HOST, "/pub");
        NetFileFixture.click(new Runnable() {
            public void run() {
                Commands.showRemoveShare(frame);
            }
        });
        // Confirming the removal prompt should take /pub out of the host's children.
        NetFileFixture.press("OK");
        assertNull(NetFileFixture.find(frame, NetFileFixture.HOST, "/pub"));
    }
}
