import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.portal.test.PortalServer;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Assume;

import appletviewer.AppletViewer;

/**
 * What the AWT NetFile tests work on: the portal in Jetty; an NFS host, 127.0.0.2, whose share
 * "docs" (a folder of the file servers' stand-in) holds a.txt, b.txt and sub/c.txt; an SMTP
 * server; and the applet, started in the plug-in stand-in from NetFile's page by the directory
 * user nfuser. The helpers below make a person's clicks.
 */
final class NetFileAwtFixture {

    static final String HOST = "127.0.0.2";
    static File hosts;
    static GreenMail mail;

    private NetFileAwtFixture() {
    }

    private static synchronized void startServers() throws Exception {
        Assume.assumeFalse("the applet's windows need a display (xvfb-run)",
            GraphicsEnvironment.isHeadless());
        if (hosts == null) {
            hosts = Files.createTempDirectory("netfile-hosts").toFile();
            System.setProperty("netfile.hosts.folder", hosts.getPath());
            mail = new GreenMail(new ServerSetup(0, "localhost", "smtp"));
            mail.start();
            System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        }
    }

    /** A file of the host's. */
    static File file(String path) {
        return new File(hosts, HOST + "/" + path);
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /** Opens NetFile's page as nfuser, on fresh files; the applet's window. */
    static FileFrame startApplet() throws Exception {
        startServers();
        deleteTree(hosts);
        String[][] files = { { "docs/a.txt", "alpha" }, { "docs/b.txt", "bravo" }, { "docs/sub/c.txt", "charlie" } };
        for (String[] f : files) {
            file(f[0]).getParentFile().mkdirs();
            Files.write(file(f[0]).toPath(), f[1].getBytes("UTF-8"));
        }
        AppletViewer viewer = AppletViewer.startPage(
            PortalServer.url("/netfile/index.jsp?uid=nfuser&password=nfpassword"));
        return ((NetFileApplet) viewer.getComponent(0)).file_frame;
    }

    /** The applet with the host and its share in the tree, the share open. */
    static FileFrame startWithShare() throws Exception {
        final FileFrame frame = startApplet();
        onEdt(new Callable<Object>() {
            public Object call() throws Exception {
                frame.getApplet().getTheHood().addMachine(HOST, "", "NFS", "UTF-8", true);
                frame.getApplet().getTheHood().getMachine(HOST).AddPCShare("docs", "", null, frame);
                return null;
            }
        });
        select(frame, share(frame));
        return frame;
    }

    static VMS share(FileFrame frame) {
        return (VMS) frame.getApplet().getTheHood().getMachine(HOST).getVMS().elementAt(0);
    }

    /** Leaves the page, and closes the windows left. */
    static void stop(final FileFrame frame) throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                if (frame != null) {
                    ((AppletViewer) frame.getApplet().getAppletContext()).stop();
                }
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
                return null;
            }
        });
    }

    static void deleteTree(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            deleteTree(files[i]);
            files[i].delete();
        }
    }

    static <T> T onEdt(final Callable<T> task) throws Exception {
        final Object[] result = new Object[1];
        final Exception[] failure = new Exception[1];
        EventQueue.invokeAndWait(new Runnable() {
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

    /** Clicks the node of the tree (a host, share or folder). */
    static void select(final FileFrame frame, final Object node) throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                frame.folders.tree.select(frame.folders.getItem(node));
                return null;
            }
        });
    }

    /** The lines of the tree. */
    static List<String> tree(final FileFrame frame) throws Exception {
        return onEdt(new Callable<List<String>>() {
            public List<String> call() {
                List<String> lines = new ArrayList<String>();
                for (Object item : frame.folders.tree.rows()) {
                    lines.add(((ob.tree.TreeItem) item).getText());
                }
                return lines;
            }
        });
    }

    /** The names in the file list, in alphabetical order. */
    static List<String> files(final FileFrame frame) throws Exception {
        return onEdt(new Callable<List<String>>() {
            public List<String> call() {
                List<String> names = new ArrayList<String>();
                for (int i = 0; i < frame.files.countItems(); i++) {
                    names.add(frame.files.getItemAt(i).getText());
                }
                Collections.sort(names);
                return names;
            }
        });
    }

    /** Ctrl-clicks these files in the list. */
    static void selectFiles(final FileFrame frame, final String... names) throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                for (int i = 0; i < frame.files.countItems(); i++) {
                    if (Arrays.asList(names).contains(frame.files.getItemAt(i).getText())) {
                        frame.files.select(i, true);
                        frame.files.dispatchEvent(new MouseEvent(frame.files, MouseEvent.MOUSE_CLICKED,
                            System.currentTimeMillis(), MouseEvent.CTRL_DOWN_MASK, 5, 5, 1, false));
                    }
                }
                return null;
            }
        });
    }

    /** The window of that class showing now, the last one opened (waits up to 20 s for one). */
    static <T extends Window> T window(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            T found = null;
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    found = type.cast(w);
                }
            }
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getName() + " shows");
    }

    /** Types the text into the window's text field of that place (0 the first). */
    static void type(final Window window, final int field, final String text) throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                findAll(window, TextField.class).get(field).setText(text);
                return null;
            }
        });
    }

    /** Clicks the window's button of that label (it must be enabled), without waiting for its work. */
    static void press(Window window, String label) throws Exception {
        for (final Button b : findAll(window, Button.class)) {
            if (label.equals(b.getLabel())) {
                if (!b.isEnabled()) {
                    throw new AssertionError(label + " is disabled");
                }
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        for (ActionListener l : b.getActionListeners()) {
                            l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
                        }
                    }
                });
                return;
            }
        }
        throw new AssertionError("no button " + label);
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

    /** The body of a document the applet showed, as the browser fetches it. */
    static String fetch(String document) throws Exception {
        return new String(new URL(document.substring(document.indexOf(' ') + 1)).openStream().readAllBytes(), "UTF-8");
    }

    /** Waits (up to 20 s) until the condition holds, and tells whether it did. */
    static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
