/*
 * Prompts for a proxy port in a text field pre-filled with 8080, with OK and Cancel buttons
 * reporting to the caller's listener. A caller shows it, blocks in waitForAction until another
 * thread calls notifyAction, then reads the entry through getPortText. The actionTaken flag,
 * guarded by the dialog's monitor, is cleared after each wait so the dialog can be reused.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionListener;

public class ProxyPortDialog extends Dialog
{
	Label port;
	public Button ok;
	private boolean actionTaken = false;
	public TextField pport = new TextField("8080");
	
	ProxyPortDialog(Frame f, ActionListener listener)
	{
		super(f, NetletUtil.getString("ppd.1"));

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		Label msg = new Label(NetletUtil.getString("ppd.2"), Label.CENTER);
		gridbag.setConstraints(msg, c);
		add(msg);

		c.gridx = 0;
		c.gridy = 1;
		Label text = new Label(NetletUtil.getString("ppd.3"), Label.CENTER);
		gridbag.setConstraints(text, c);
		add(text);

		c.gridx = 0;
		c.gridy = 2;
		Panel authPanel = new Panel(new FlowLayout(FlowLayout.CENTER,10,10));
		authPanel.add(pport);
		gridbag.setConstraints(authPanel, c);
		add(authPanel);

		c.gridx = 0;
		c.gridy = 3;
		Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
		ok = new Button(NetletUtil.getString("ppd.4"));
		// OK always sends "OK". Cancel has no command set, so it sends its label text.
		ok.setActionCommand("OK");
		ok.addActionListener(listener);
		buttons.add(ok);
		Button cancel = new Button(NetletUtil.getString("ppd.5"));
		cancel.addActionListener(listener);
		buttons.add(cancel);
		gridbag.setConstraints(buttons, c);
		add(buttons);

		pack();
		pport.requestFocus();
		
		// The dialog is placed a sixth of the way across and down the screen; for example,
		// 1920x1080 gives (320, 180).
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
	 * Returns at once if notifyAction already ran. An interrupt also ends the wait, and the flag
	 * is reset either way.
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
	
	/**
	 * Returns the raw text, unparsed, so it may be empty or non-numeric; converting it to a number
	 * is up to the caller.
	 */
	public String getPortText()
	{
		return this.pport.getText();
	}	
}
