import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.portal.netfile.applet.java2.model.NetFileNode;
import com.sun.portal.netfile.applet.java2.model.ShareNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;
import com.sun.portal.test.PortalServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import org.junit.Assume;

import appletviewer.AppletViewer;

/**
 * What the NetFile tests work on: the portal in Jetty, an FTP host (127.0.0.2, for NetFile
 * leaves out the server's own addresses) whose shares "docs" and "pub" hold a few files, an SMTP
 * server, and the applet started in the plug-in stand-in by the directory user nfuser, with
 * the FTP host and its shares in its tree. A person's clicks in the dialogs are made by the
 * helpers below.
 */
final class NetFileFixture {

    static final String HOST = "127.0.0.2";
    static File ftpRoot;
    static GreenMail mail;
    private static FtpServer ftp;

    private NetFileFixture() {
    }

    static synchronized void startServers() throws Exception {
        Assume.assumeFalse("the applet's windows need a display (xvfb-run)",
            GraphicsEnvironment.isHeadless());
        if (ftp != null) {
            return;
        }
        ftpRoot = Files.createTempDirectory("netfile-ftp").toFile();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(HOST);
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("ftpuser");
        user.setPassword("ftppass");
        user.setHomeDirectory(ftpRoot.getPath());
        user.setAuthorities(Arrays.asList(new Authority[] { new WritePermission() }));
        factory.getUserManager().save(user);
        ftp = factory.createServer();
        ftp.start();
        System.setProperty("netfile.ftp.port",
            String.valueOf(factory.getListener("default").getPort()));
        mail = new GreenMail(new ServerSetup(0, "localhost", "smtp"));
        mail.start();
        System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
    }

    /** Fresh files: docs/{a.txt, b.txt, sub/c.txt}, pub/readme.txt. */
    static void resetFiles() throws Exception {
        deleteTree(ftpRoot);
        write("docs/a.txt", "alpha");
        write("docs/b.txt", "bravo");
        write("docs/sub/c.txt", "charlie");
        write("pub/readme.txt", "read me");
    }

    static void write(String path, String text) throws Exception {
        File file = new File(ftpRoot, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(ftpRoot, path).toPath()), "UTF-8");
    }

    static void deleteTree(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            deleteTree(files[i]);
            files[i].delete();
        }
    }

    /** Opens NetFile's page as nfuser, which starts the applet. */
    static AppletViewer startApplet() throws Exception {
        startServers();
        return AppletViewer.startPage(
            PortalServer.url("/netfile/index.jsp?uid=nfuser&password=nfpassword"));
    }

    /** Leaves the applet's page. */
    static void stop(NetFileFrame frame) throws Exception {
        if (frame != null) {
            final AppletViewer viewer = (AppletViewer) frame.getNetFileApplet().getAppletContext();
            onEdt(new Callable<Object>() {
                public Object call() {
                    viewer.stop();
                    return null;
                }
            });
        }
    }

    static NetFileFrame frame(AppletViewer viewer) {
        return ((NetFileApplet) viewer.getComponent(0)).getNetFileFrame();
    }

    /** The applet with the FTP host and its two shares in its tree. */
    static NetFileFrame startWithHost() throws Exception {
        startServers();
        resetFiles();
        final NetFileFrame frame = frame(startApplet());
        if (find(frame, HOST) == null) {
            onEdt(new Callable<Object>() {
                public Object call() {
                    SystemNode host = new SystemNode(HOST, "FTP", "", "ftpuser", "ftppass", "UTF-8");
                    Commands.addSystem(frame, host);
                    Commands.addShare(frame, "/docs", "");
                    frame.getNetFileTree().selectNode(find(frame, HOST));
                    Commands.addShare(frame, "/pub", "");
                    return null;
                }
            });
        }
        return frame;
    }

    /** The tree node whose path of names ends with these, e.g. (HOST, "/docs", "sub"). */
    static DefaultMutableTreeNode find(NetFileFrame frame, String... names) {
        DefaultMutableTreeNode root =
            (DefaultMutableTreeNode) frame.getNetFileTree().getModel().getRoot();
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            Object[] path = node.getUserObjectPath();
            if (path.length > names.length) {
                boolean match = true;
                for (int i = 0; i < names.length; i++) {
                    match &= names[i].equals(((NetFileNode) path[path.length - names.length + i]).getName());
                }
                if (match) {
                    return node;
                }
            }
        }
        return null;
    }

    static <T> T onEdt(final Callable<T> task) throws Exception {
        final Object[] result = new Object[1];
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result[0] = task.call();
                } catch (Exception e) {
                    failure[0] = e;
                }
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        return (T) result[0];
    }

    /** Selects the tree node (the file view follows) and, if given, files in the view. */
    static void select(final NetFileFrame frame, final DefaultMutableTreeNode node,
            final String... files) throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                frame.getNetFileTree().selectNode(node);
                NetFileTable table = frame.getNetFileTable();
                table.clearSelection();
                for (int r = 0; r < table.getRowCount(); r++) {
                    if (Arrays.asList(files).contains(table.getValueAt(r, 0))) {
                        table.addRowSelectionInterval(r, r);
                    }
                }
                return null;
            }
        });
    }

    /** The names in the file view. */
    static List<String> files(final NetFileFrame frame) throws Exception {
        return onEdt(new Callable<List<String>>() {
            public List<String> call() {
                List<String> names = new ArrayList<String>();
                for (int r = 0; r < frame.getNetFileTable().getRowCount(); r++) {
                    names.add((String) frame.getNetFileTable().getValueAt(r, 0));
                }
                return names;
            }
        });
    }

    /** Runs a command as a click would, without waiting for the dialogs it opens. */
    static Thread click(final Runnable command) {
        Thread thread = new Thread() {
            public void run() {
                try {
                    SwingUtilities.invokeAndWait(command);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        return thread;
    }

    private static JDialog lastDialog() throws Exception {
        return onEdt(new Callable<JDialog>() {
            public JDialog call() {
                JDialog found = null;
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        found = (JDialog) w;
                    }
                }
                return found;
            }
        });
    }

    /** The dialog showing now (waits up to 20 s for one), on top of the others. */
    static JDialog dialog() throws Exception {
        for (int i = 0; i < 200; i++) {
            JDialog found = lastDialog();
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog");
    }

    /** The message of the option pane showing now. */
    static String message() throws Exception {
        return String.valueOf(find(dialog().getContentPane(), JOptionPane.class).getMessage());
    }

    /** Types the text into the showing dialog's first text field. */
    static void type(final String text) throws Exception {
        final JDialog dialog = dialog();
        onEdt(new Callable<Object>() {
            public Object call() {
                find(dialog.getContentPane(), JTextField.class).setText(text);
                return null;
            }
        });
    }

    /**
     * Presses the showing dialog's button of that label, and waits until that dialog has closed
     * or another one shows on top of it.
     */
    static void press(final String label) throws Exception {
        final JDialog dialog = dialog();
        final AbstractButton button = onEdt(new Callable<AbstractButton>() {
            public AbstractButton call() {
                for (AbstractButton b : findAll(dialog.getContentPane(), AbstractButton.class)) {
                    if (label.equals(b.getText())) {
                        return b;
                    }
                }
                throw new AssertionError("no button " + label + " in " + dialog.getTitle());
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !dialog.isShowing() || lastDialog() != dialog;
            }
        });
        onEdt(new Callable<Object>() {
            public Object call() {
                return null; // the command that the click started has gone on to its end
            }
        });
    }

    /** Chooses the folder in the showing file chooser. */
    static void choose(final File folder) throws Exception {
        final JDialog dialog = dialog();
        onEdt(new Callable<Object>() {
            public Object call() {
                JFileChooser chooser = find(dialog.getContentPane(), JFileChooser.class);
                chooser.setSelectedFile(folder);
                chooser.approveSelection();
                return null;
            }
        });
    }

    static <T extends Component> T find(Container c, Class<T> type) {
        List<T> all = findAll(c, type);
        return all.isEmpty() ? null : all.get(0);
    }

    static <T extends Component> List<T> findAll(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(findAll((Container) child, type));
            }
        }
        return found;
    }

    /** Waits (up to 20 s) until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(100);
        }
    }
}
