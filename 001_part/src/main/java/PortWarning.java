/*
 * Builds an AWT dialog that shows a port number between two messages, with OK and Cancel buttons
 * wired to the caller's listener and, when SServer.dontShowAgainOption is "true", a
 * don't-show-again checkbox. The caller shows it with showDialog and blocks in waitForResponse
 * until its listener calls release.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;

public class PortWarning extends Dialog {
	Label  portLabel;
    /**
     * Created in every case, so setDontShowAgain and isDontShowAgain work on it even when the
     * option keeps it off the dialog.
     */
    Checkbox dontShowAgainCheckbox = new Checkbox(NetletUtil.getString("pwd.6"));
    Button okButton, cancelButton;
    private boolean released = false;

    /**
     * Constructor
     * Sets up the Port warning dialog
     */
    PortWarning(Frame parent, ActionListener al, int ssl_port) {
        super(parent, NetletUtil.getString("pwd.1"));

        Label l;

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);

        // top label
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.gridx = 0;
        gbc.gridy = 0;
       
        l = new Label(NetletUtil.getString("pwd.2"), Label.CENTER);
        gbl.setConstraints(l, gbc);
        add(l);

        //port
		gbc.gridx = 0;
		gbc.gridy = 1;
        portLabel = new Label(new Integer(ssl_port).toString());
        gbl.setConstraints(portLabel, gbc);
        add(portLabel);

	    //second label
		gbc.gridx = 0;
		gbc.gridy = 2;
        l = new Label(NetletUtil.getString("pwd.3"), Label.CENTER);
        gbl.setConstraints(l, gbc);
        add(l);
        
        gbc.gridx = 0;
		gbc.gridy = 3;
		// The buttons move down to row 4 only when the checkbox takes row 3.
		if ( SServer.dontShowAgainOption.equals("true") ) {
            Panel p = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
            p.add(dontShowAgainCheckbox);
            gbl.setConstraints(p, gbc);
            add(p);
            gbc.gridx = 0;
			gbc.gridy = 4;
        }

        // bottom panel
        Panel bp = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
        okButton = new Button(NetletUtil.getString("pwd.4"));
        // Only OK gets an explicit command; the Cancel button's command defaults to its label.
        okButton.setActionCommand("OK");
        okButton.addActionListener(al);
        bp.add(okButton);
        cancelButton = new Button(NetletUtil.getString("pwd.5"));
        cancelButton.addActionListener(al);
        bp.add(cancelButton);
        gbl.setConstraints(bp, gbc);
        add(bp);
        //size  the dialog to the pack
        pack();
        okButton.requestFocus();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Point where = new Point();
        where.x = screenSize.width / 6;
        where.y = screenSize.height / 6;
        // Places the top-left corner at a sixth of the screen size; on a 1920 by 1080 screen that
        // is 320, 180.
        setLocation(where);
    }

    /**
     * Wait for a response from the user
     */
    public synchronized void waitForResponse() {
        try {
            // The loop keeps waiting through wakeups that come before release; resetting released
            // lets the dialog be waited on again. An interrupt ends the wait without a response.
            while (!released) {
                wait();
            }
            released = false;
        } catch (InterruptedException ie) {
        }
    }

    /**
     * Set the state of the don't show again checkbox
     */
    public void setDontShowAgain(boolean state) {
        if (dontShowAgainCheckbox != null)
        	dontShowAgainCheckbox.setState(state);
    }

    /**
     * Get the state of the don't show again checkbox
     */
    public boolean isDontShowAgain() {
        if (dontShowAgainCheckbox != null)
            return dontShowAgainCheckbox.getState();
        return false;
    }

    /**
     * Display the Port warning dialog
     */
    public void showDialog() {
        setVisible(true);
        toFront();
    }

    /**
     * Notify the waiting thread
     */
    public synchronized void release() {
        released = true;
        // notify wakes one thread blocked in waitForResponse.
        notify();
    }
}
