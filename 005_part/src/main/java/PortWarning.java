/*
 * Shows a port number between two fixed messages, with an optional checkbox row and OK/Cancel
 * buttons that report to the caller's listener. A caller opens it with showWarning and then blocks
 * in waitForAction until another thread calls notifyAction. The actionTaken flag, guarded by the
 * dialog's monitor, carries that hand-off. The flag is cleared after each wait, so the same dialog
 * can be waited on again.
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

public class PortWarning extends Dialog
{
	
	Label port;
	Checkbox remember = new Checkbox(NetletUtil.getString("pwd.6"));
	Button ok, cancel;
	private boolean actionTaken = false;
	
	PortWarning(Frame f, ActionListener listener, int portvalue)
	{
		super(f, NetletUtil.getString("pwd.1"));

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		Label msg = new Label(NetletUtil.getString("pwd.2"), Label.CENTER);
		gridbag.setConstraints(msg, c);
		add(msg);

		c.gridx = 0;
		c.gridy = 1;
		port = new Label(new Integer(portvalue).toString());
		gridbag.setConstraints(port, c);
		add(port);

		c.gridx = 0;
		c.gridy = 2;
		Label def = new Label(NetletUtil.getString("pwd.3"), Label.CENTER);
		gridbag.setConstraints(def, c);
		add(def);
		
		c.gridx = 0;
		c.gridy = 3;
		// The checkbox row is added only when the flag equals exactly "true", and the check is
		// case-sensitive. In that case gridy moves to 4 so the buttons sit below it; otherwise the
		// buttons take row 3.
		if (SServer.showPortWarnCheckbox.equals("true"))
		{
		    Panel dontShowPanel = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
		    dontShowPanel.add(remember);
		    gridbag.setConstraints(dontShowPanel, c);
		    add(dontShowPanel);
		    c.gridx = 0;
		    c.gridy = 4;
		}
		
		Panel okPanel = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
		ok = new Button(NetletUtil.getString("pwd.4"));
		ok.setActionCommand("OK");
		ok.addActionListener(listener);
		okPanel.add(ok);
		// Cancel gets no action command, so its events carry the button label as their command,
		// while OK always sends "OK".
		cancel = new Button(NetletUtil.getString("pwd.5"));
		cancel.addActionListener(listener);
		okPanel.add(cancel);
		gridbag.setConstraints(okPanel, c);
		add(okPanel);

		pack();
		ok.requestFocus();

		// The dialog's top-left corner goes a sixth of the way across and down the screen; for
		// example, 1920x1080 gives (320, 180).
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Point p = new Point();
		p.x = d.width/6;
		p.y = d.height/6;
		setLocation(p);
	}

	public void showWarning()
	{
		this.setVisible(true);
		this.toFront();
	}

	/**
	 * Blocks the calling thread until notifyAction sets the flag. If notifyAction ran first, the
	 * loop returns at once, so the signal is not lost. An interrupt also ends the wait silently,
	 * and the flag is reset either way.
	 */
	synchronized public void waitForAction()
	{
		try
		{
			while (!actionTaken)
				wait();
		}
		catch (InterruptedException ie)
		{}
		actionTaken = false;
	}

	synchronized public void notifyAction()
	{
		actionTaken = true;
		notify();
	}
	
	public boolean getDontShow()
	{
	    if (remember != null)
		    return remember.getState();
		return false;
	}
	
	/**
	 * Writes the argument straight into the checkbox state, which getDontShow reads back.
	 */
	public void setDontShow(boolean needToShow)
	{
	    if (remember != null)
	        remember.setState(needToShow);
	}
}
