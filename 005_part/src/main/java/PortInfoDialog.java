import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Read-only table of static port forwardings. clientPorts maps a client IP to a Vector of
 * "localPort:remotePort" strings.
 */
public class PortInfoDialog extends Dialog implements ActionListener {
    Hashtable clientPorts = null;
    /**
     * Cached count from getNoEntries, where 0 also means not yet counted.
     */
    int noEntries = 0;

    Button unusedButton = null;
    TextField textField = null;
    Panel buttonPanel = null, mainPanel = null;

    //PortInfoDialog - The dialog box for the static port forwarding

    public PortInfoDialog(Frame theFrame, Hashtable clientPorts) {
        super(theFrame);

        setTitle(NetletUtil.getString("portinfo.1"));

        this.clientPorts = clientPorts;

        init();

    }

    // init - Carve out the dialog box interface

    public void init() {

        // Create the dialog frame and set the layout manager
        int NUMCOLS = 3;
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gridc = new GridBagConstraints();
        setLayout(grid);
        setBackground(new Color(0xC0, 0xC0, 0xC0));
        setResizable(false);

        // A window panel with just header information

        mainPanel = new Panel();
        // Zero rows with three columns lets the grid grow one row per entry, three fields each.
        mainPanel.setLayout(new GridLayout(0, NUMCOLS));

        // Set the layout for the parent panel

        GridBagLayout pgrid = new GridBagLayout();
        Container parentPanel = new Panel(pgrid);

        // Set the first window panel with header information

        Container headerPanel = new Panel();
        headerPanel.setLayout(new GridLayout(0, NUMCOLS));

        // Client IP Address header
        textField = new TextField(NetletUtil.getString("portinfo.2"), 20);
        textField.setEditable(false);
        textField.setBackground(new Color(0xC0, 0xC0, 0xC0));
        headerPanel.add(textField);

        // Local Port header
        textField = new TextField(NetletUtil.getString("portinfo.3"), 20);
        textField.setEditable(false);
        textField.setBackground(new Color(0xC0, 0xC0, 0xC0));
        headerPanel.add(textField);

        // Remote Port header
        textField = new TextField(NetletUtil.getString("portinfo.4"), 20);
        textField.setEditable(false);
        textField.setBackground(new Color(0xC0, 0xC0, 0xC0));
        headerPanel.add(textField);

        // Add the header panel to its scrollPane and that to the parent panel

        final int ssHmax = 1;
        ScrollPane ssHeader = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
        // The header is one 30-pixel row tall.
        ssHeader.setSize(new Dimension(500, ssHmax * 30));

        gridc.gridx = 0;
        gridc.gridy = 0;

        ssHeader.add(headerPanel);
        pgrid.setConstraints(ssHeader, gridc);
        parentPanel.add(ssHeader);

        // Scrollable pane for the mainPanel

        final int ssPmax = 4;
        ScrollPane ssPanel = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
        // At most four 30-pixel rows show before scrolling. For example, 10 entries give 120
        // pixels, and an empty table gives height 0.
        int sspHmax = getNoEntries() < ssPmax ? getNoEntries() : ssPmax;
        System.out.println("Number of entries : " + noEntries);

        ssPanel.setSize(new Dimension(500, sspHmax * 30));

        // Populate the main panel

        String clientIP, localPort, remotePort;
        Enumeration keyList, values;

        keyList = clientPorts.keys();

        while (keyList.hasMoreElements()) {
            clientIP = (String) keyList.nextElement();

            values = ((Vector) clientPorts.get(clientIP)).elements();

            // Each client might have several entries of port ranges

            while (values.hasMoreElements()) {

                String entries = (String) values.nextElement();

                // If there are no ports for this client, don't add to window

                if (entries.indexOf(":") != -1) {
                    // Entries without ':' are skipped here and are not counted by getNoEntries.
                    // "8080:80" gives local port 8080 and remote port 80.
                    localPort = entries.substring(0, entries.indexOf(":"));
                    remotePort = entries.substring(entries.indexOf(":") + 1);

                    // For each entry, create a textField and insert the info

                    textField = new TextField(clientIP, 20);
                    textField.setBackground(Color.white);
                    textField.setEditable(false);
                    mainPanel.add(textField);

                    textField = new TextField(localPort, 20);
                    textField.setBackground(Color.white);
                    textField.setEditable(false);
                    mainPanel.add(textField);

                    textField = new TextField(remotePort, 20);
                    textField.setBackground(Color.white);
                    textField.setEditable(false);
                    mainPanel.add(textField);
                }
            }
        }

        // Create scrollPane and insert the panel for it

        gridc.gridx = 0;
        gridc.gridy = 1;

        ssPanel.add(mainPanel);
        pgrid.setConstraints(ssPanel, gridc);
        parentPanel.add(ssPanel);

        add(parentPanel);

        // Add a Close button for removing this dialog
        // Create a separate panel for this button

        buttonPanel = new Panel(new FlowLayout(FlowLayout.CENTER));
        Button closeNow = new Button(NetletUtil.getString("portinfo.5"));

        closeNow.setActionCommand("Close");
        closeNow.addActionListener(this);

        buttonPanel.add(closeNow);

        gridc.gridx = 0;
        gridc.gridy = 2;
        grid.setConstraints(buttonPanel, gridc);

        add(buttonPanel);

        closeNow.requestFocus();

        // Calculate the dialog's size

        pack();

        // Position the dialog a sixth of the screen in from the top-left

        Dimension tk = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920 by 1080 screen the dialog is placed at 320, 180.
        Point p = new Point();
        p.x = tk.width / 6;
        p.y = tk.height / 6;
        setLocation(p);
    }

    // getNoEntries - this method is a decent way to find out how many
    // client port mapping entries are there

    public int getNoEntries() {
        // An empty table keeps noEntries at 0, so it is recounted on every call.
        if (noEntries != 0) {
            return noEntries;
        }

        String clientIP;
        Enumeration keyList, values;

        keyList = clientPorts.keys();

        while (keyList.hasMoreElements()) {
            clientIP = (String) keyList.nextElement();
            values = ((Vector) clientPorts.get(clientIP)).elements();

            // Each client might have several entries of port ranges

            while (values.hasMoreElements()) {
                String entries = (String) values.nextElement();
                if (entries.indexOf(":") != -1) {
                    noEntries++;
                }
            }
        }

        return noEntries;
    }

    // actionPerformed - the event Handler

    public void actionPerformed(ActionEvent ae) {
        System.out.println("Source = " + ae.getSource());

        // Only the Close button qualifies. hide removes the window, and dispose releases its
        // native resources.
        if ((ae.getSource() instanceof Button) && "Close".equals(ae.getActionCommand())) {
            hide();
            dispose();
        }
    }
}
