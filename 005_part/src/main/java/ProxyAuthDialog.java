/*
 * Asks for a proxy user name and password in two text fields, with OK/Cancel buttons and the
 * password field's action wired to the caller's listener. Tab and Enter in the fields are handled
 * by key listeners that move focus between them or post an "OK" action. A caller opens the dialog
 * with showWarning and blocks in waitForAction until notifyAction is called from another thread.
 * It then reads getUsername and getPassword. The actionTaken flag, guarded by the dialog's
 * monitor, carries that hand-off and is reset after each wait.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class ProxyAuthDialog extends Dialog
{
	Label port;
	TextField namefield;
	TextField passfield;
	private boolean actionTaken = false;
	
	ProxyAuthDialog(Frame f, ActionListener listener)
	{
		super(f, NetletUtil.getString("pad.1"));

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		Label msg = new Label(NetletUtil.getString("pad.2"), Label.CENTER);
		gridbag.setConstraints(msg, c);
		add(msg);

		c.gridx = 0;
		c.gridy = 1;
		Label text = new Label(NetletUtil.getString("pad.3"));
		gridbag.setConstraints(text, c);
		add(text);

		c.gridx = 0;
		c.gridy = 2;
		// A two-by-two grid puts the name label and field in the top row and the password label
		// and field below.
		Panel authPanel = new Panel(new GridLayout(2,2));
		Label name = new Label(NetletUtil.getString("pad.4"));
		c.anchor = c.EAST;
		authPanel.add(name);
		namefield = new TextField(20);
		c.anchor = c.CENTER;
		authPanel.add(namefield);
		Label pass = new Label(NetletUtil.getString("pad.5"));
		c.anchor = c.EAST;
		authPanel.add(pass);
		passfield = new TextField(20);
		// Pressing Enter in a TextField fires its own action event, so the listener also hears
		// submissions from the password field.
		passfield.addActionListener(listener);
		// The echo character only masks what is drawn; getPassword still returns the real text.
		passfield.setEchoChar('*');
		c.anchor = c.CENTER;
		authPanel.add(passfield);
		gridbag.setConstraints(authPanel, c);
		add(authPanel);

		//Make name and pass to shift the focus on tab
		namefield.addKeyListener(new KeyListener() 
		{ 
			public void keyTyped(KeyEvent e) {} 
			public void keyReleased(KeyEvent e) {} 
			// Tab or Enter in the name field moves focus to the password field.
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == e.VK_TAB || e.getKeyCode() == e.VK_ENTER)
				{
					passfield.requestFocus();
				}
			}
		});
		
		passfield.addKeyListener(new KeyListener() 
			{
				public void keyTyped(KeyEvent e) {} 
				public void keyReleased(KeyEvent e) {} 
				public void keyPressed(KeyEvent e)
				{ 
					// Enter posts an "OK" action event to the dialog, and Tab goes back to the
					// name field, so Tab cycles between the two fields.
					if (e.getKeyCode() == e.VK_ENTER)
					{
						dispatchEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "OK"));
					}
					else if (e.getKeyCode() == e.VK_TAB)
					{
						namefield.requestFocus();
				    }
			    }
			});

		c.gridx = 0;
		c.gridy = 3;
		Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
		// OK has no action command set, so it reports its label, while cancel reports "cancel".
		Button ok = new Button(NetletUtil.getString("pad.6"));
		ok.addActionListener(listener);
		buttons.add(ok);
		Button cancel = new Button(NetletUtil.getString("pad.7"));
		cancel.addActionListener(listener);
		cancel.setActionCommand("cancel");
		buttons.add(cancel);
		gridbag.setConstraints(buttons, c);
		add(buttons);

		pack();
		
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Point p = new Point();
		p.x = d.width/6;
		p.y = d.height/6;
		setLocation(p);
	}

	public void showWarning()
	{
		this.setVisible(true);
		// Focus is requested after the dialog becomes visible, so the name field is ready for
		// typing when it appears.
		namefield.requestFocus();
		this.toFront();
	}

	/**
	 * Blocks until notifyAction sets the flag. An earlier notifyAction is not lost, an interrupt
	 * ends the wait silently, and the flag is cleared for the next use.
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
	
	public String getUsername()
	{
		return namefield.getText();
	}
	
	public String getPassword()
	{
		return passfield.getText();
	}
}
