/*
 * Builds the Proxylet console into the owner applet's content pane and keeps its parts in static
 * fields, so that other code can set the status line, add messages, change the cursor and read the
 * buttons. create must run before anything else: until then showStatus and appendMessage do
 * nothing, and applyCursor throws on the null host. The Start and Stop clicks each hand the
 * owner's call to a new thread. Help calls showHelp directly on the event thread.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.sun.portal.proxylet.client.common.ProxyletContext;

/**
 * The Proxylet console in its host, the applet (or a window under Java Web Start): a status line,
 * the progress bar, the buttons Start (the local proxy), Stop (suspends it) and Help, and the
 * messages. The buttons' work runs on a thread of its own, so that the console shows its progress.
 */
public class ConsoleWindow {

    public static JProgressBar progressBar;
    public static JButton startButton;
    public static JButton stopButton;
    /**
     * Both fields point at the owner after create, but they are public and can be reassigned.
     * applyCursor uses whatever component is here at call time.
     */
    public static Container container;
    public static Component hostComponent;
    public static String browserInfo;
    private static JLabel status;
    private static JTextArea messages;

    public static void create(final ProxyletBase owner) {
        container = owner;
        hostComponent = owner;
        browserInfo = owner.getParameter("browser");
        // The text is a space rather than empty, so the label takes a text line's height before
        // the first status arrives.
        status = new JLabel(" ");
        progressBar = new JProgressBar(0, 100);
        progressBar.setStringPainted(true);
        startButton = new JButton(ProxyletContext.getString("pinf.1", "Start"), new ArrowIcon());
        stopButton = new JButton(ProxyletContext.getString("pinf.2", "Stop"), new SquareIcon());
        // Stop starts disabled because no proxy runs yet. Nothing in this class enables it again.
        stopButton.setEnabled(false);
        JButton help = new JButton(ProxyletContext.getString("pinf.7", "Help"));
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The start runs off the event thread, so the event thread stays free to repaint
                // the progress bar and status while the proxy starts.
                work(new Runnable() {
                    public void run() {
                        owner.startProxylet(false);
                    }
                });
            }
        });
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                work(new Runnable() {
                    public void run() {
                        owner.suspendProxylet();
                    }
                });
            }
        });
        help.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Unlike Start and Stop, Help does not go through work and runs on the event
                // thread itself.
                owner.showHelp();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout());
        buttons.add(startButton);
        buttons.add(stopButton);
        buttons.add(help);
        JPanel top = new JPanel(new BorderLayout());
        top.add(status, BorderLayout.NORTH);
        top.add(progressBar, BorderLayout.CENTER);
        top.add(buttons, BorderLayout.SOUTH);
        // The message area has 6 rows and 40 columns and is read-only. It sits in a scroll pane,
        // so older lines scroll out of view instead of growing the window.
        messages = new JTextArea(6, 40);
        messages.setEditable(false);
        Container pane = owner.getContentPane();
        pane.setLayout(new BorderLayout());
        pane.add(top, BorderLayout.NORTH);
        pane.add(new JScrollPane(messages), BorderLayout.CENTER);
    }

    /**
     * Each call starts a fresh thread named "Proxylet console". Calls are neither queued nor
     * serialized here.
     */
    private static void work(Runnable r) {
        new Thread(r, "Proxylet console").start();
    }

    public static void showStatus(String text) {
        // Before create has run, status is null and the call is silently ignored.
        if (status != null) {
            status.setText(text);
        }
    }

    public static void appendMessage(String text) {
        if (messages != null) {
            // Each message gets its own line, because a newline is appended after it.
            messages.append(text + "\n");
        }
    }

    public static void applyCursor(Cursor cursor) {
        // There is no null check here, so a call before create throws NullPointerException.
        hostComponent.setCursor(cursor);
    }

    public static void setWindowCursor(Cursor cursor) {
        applyCursor(cursor);
    }
}
