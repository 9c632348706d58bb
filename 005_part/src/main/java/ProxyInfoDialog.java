/*
 * A Swing dialog for choosing how to reach the network: direct, manual proxy (host, port and
 * exceptions), or an automatic-configuration URL. The three radio buttons send item events to the
 * caller's ItemListener, and OK, Cancel and Help send fixed action commands to its ActionListener.
 * setState switches which fields are editable and which labels are black or gray. The fields are
 * public, so the caller reads and fills them directly. As in the other dialogs, a caller blocks in
 * waitForAction until notifyAction sets the shared flag, and the flag is cleared again after each
 * wait.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ProxyInfoDialog extends JDialog
{
	private JPanel mainPanel, innerPanel;
	private ButtonGroup bg;
	public JRadioButton direct, manual, auto;
	private JLabel proxyHostLbl, proxyPortLbl, noProxyLbl, noProxySeparator, pageTitle;
	public JTextField proxyHost, proxyPort, noProxy, autoURL;
	public JButton ok, cancel, help;
	private boolean actionTaken = false;

	/**
	 * gc lays out mainPanel and gcInner lays out each sub-panel. Both are mutated and reused
	 * between add calls, which works because GridBagLayout copies the constraints on each add. Any
	 * field not reset keeps its value for the next component.
	 */
	private GridBagConstraints gc,gcInner;

	public ProxyInfoDialog(JFrame f, ActionListener listener, ItemListener iListener)
	{
		super(f, NetletUtil.getString("pid.1"));
		this.setResizable(false);
		
		mainPanel = new JPanel();
		gc = new GridBagConstraints();
		gcInner = new GridBagConstraints();
		bg = new ButtonGroup();
		pageTitle = new JLabel(NetletUtil.getString("pid.2"));
		direct = new JRadioButton(NetletUtil.getString("pid.3"));
		manual = new JRadioButton(NetletUtil.getString("pid.4"));
		auto = new JRadioButton(NetletUtil.getString("pid.9"));
		proxyHostLbl = new JLabel(NetletUtil.getString("pid.5"));
		proxyHost = new JTextField(15);
		proxyPortLbl = new JLabel(NetletUtil.getString("pid.6"));
		proxyPort = new JTextField(4);
		noProxyLbl = new JLabel(NetletUtil.getString("pid.7"));
		noProxySeparator = new JLabel(NetletUtil.getString("pid.8"));
		noProxy = new JTextField(10);
		autoURL = new JTextField(10);
		ok = new JButton(NetletUtil.getString("pid.10"));
		cancel = new JButton(NetletUtil.getString("pid.11"));
		help = new JButton(NetletUtil.getString("pid.12"));

		this.getContentPane().setLayout(new GridBagLayout());
		mainPanel.setLayout(new GridBagLayout());
		// The starting colors and the read-only fields below match what setState(0) produces.
		manual.setForeground(Color.gray);
		auto.setForeground(Color.gray);
		proxyHostLbl.setForeground(Color.gray);
		proxyPortLbl.setForeground(Color.gray);
		noProxyLbl.setForeground(Color.gray);
		noProxySeparator.setForeground(Color.gray);
		bg.add(direct);
		bg.add(manual);
		bg.add(auto);
		// Direct is selected before the item listeners are attached, so this initial selection
		// sends no event to iListener.
		direct.setSelected(true);
		direct.addItemListener(iListener);
		manual.addItemListener(iListener);
		auto.addItemListener(iListener);
		proxyHost.setEditable(false);
		proxyPort.setEditable(false);
		noProxy.setEditable(false);
		autoURL.setEditable(false);
		// Fixed command strings let the listener tell the buttons apart whatever text their labels
		// get.
		ok.setActionCommand("OK");
		cancel.setActionCommand("Cancel");
		help.setActionCommand("Help");

		gc.anchor = gc.CENTER;
		gc.gridx = 0;
		gc.gridy = 0;
		mainPanel.add(pageTitle, gc);

		gc.anchor = gc.NORTHWEST;
		// Radio direct
		gc.gridx = 0;
		gc.gridy = 1;
		mainPanel.add(direct, gc);
		// Radio manual  
		gc.gridy = 2;
		mainPanel.add(manual, gc);
		// Manual panel
		innerPanel = new JPanel(new GridBagLayout());
		gcInner.gridx = 0;
		gcInner.gridy = 0;
		gcInner.gridwidth = 1;
		gcInner.gridheight = 1;
		gcInner.insets = new Insets(0, 0, 5, 20);
		innerPanel.add(proxyHostLbl, gcInner);
		gcInner.gridx = 1;
		innerPanel.add(proxyHost, gcInner);
		gcInner.anchor = gcInner.NORTHWEST;
		gcInner.gridx = 2;
		gcInner.insets = new Insets(0, 5, 5, 20);
		innerPanel.add(proxyPortLbl, gcInner);
		gcInner.insets = new Insets(0, 0, 5, 0);
		gcInner.gridx = 3;
		gcInner.ipadx = 0;
		innerPanel.add(proxyPort, gcInner);
		gcInner.gridx = 0;
		gcInner.gridy = 1;
		gcInner.gridwidth = 1;
		gcInner.gridheight = 1;
		gcInner.insets = new Insets(0, 0, 0, 20);
		innerPanel.add(noProxyLbl, gcInner);
		gcInner.gridx = 1;
		// The exceptions field spans columns 1 to 3, with weight and horizontal fill, so it
		// stretches to the width of the host-and-port row. The separator label on row 2 inherits
		// the same span and fill.
		gcInner.weightx = 1.0;
		gcInner.gridwidth = 3;
		gcInner.insets = new Insets(0, 0, 0, 0);
		gcInner.fill = gcInner.HORIZONTAL;
		innerPanel.add(noProxy, gcInner);
		gcInner.gridx = 1;
		gcInner.gridy = 2;
		innerPanel.add(noProxySeparator, gcInner);
		// The manual panel takes rows 3 and 4 of mainPanel, indented 30 pixels on the left under
		// its radio button.
		gc.gridy = 3;
		gc.weightx = 1.0;
		gc.gridheight = 2;
		gc.fill = gc.VERTICAL;
		gc.insets = new Insets(0, 30, 0, 5);
		mainPanel.add(innerPanel, gc);

		// Radio auto
		gc.gridheight = 1;
		gc.weightx = 0.0;
		// The auto radio goes to row 6; no component uses row 5.
		gc.gridy = 6;
		gc.gridx = 0;
		gc.insets = new Insets(0, 0, 0, 0);
		mainPanel.add(auto, gc);
		// Auto panel
		innerPanel = new JPanel(new GridBagLayout());
		gcInner.gridx = 0;
		gcInner.gridy = 0;
		gcInner.gridwidth = 1;
		gcInner.gridheight = 1;
		// The weightx of 1.0 left from the exceptions field still applies, so the URL field also
		// stretches across its panel.
		gcInner.fill = gcInner.HORIZONTAL;
		innerPanel.add(autoURL, gcInner);
		gc.gridheight = 1;
		gc.weightx = 0.0;
		gc.gridy = 7;
		gc.gridx = 0;
		gc.insets = new Insets(0, 30, 0, 5);
		gc.fill = gc.HORIZONTAL;
		mainPanel.add(innerPanel, gc);

		// Buttons
		innerPanel = new JPanel(new GridBagLayout());
		gcInner.gridx = 0;
		gcInner.gridy = 0;
		gcInner.gridwidth = 1;
		gcInner.gridheight = 1;
		gcInner.fill = gcInner.NONE;
		gcInner.insets = new Insets(0, 0, 0, 10);
		// ipadx adds 30 pixels to OK's width; it is reset to 0 for Cancel and set to 26 for Help.
		gcInner.ipadx = 30;
		ok.addActionListener(listener);
		innerPanel.add(ok, gcInner);
		gcInner.gridx = 1;
		gcInner.gridy = 0;
		gcInner.gridwidth = 1;
		gcInner.gridheight = 1;
		gcInner.ipadx = 0;
		cancel.addActionListener(listener);
		innerPanel.add(cancel, gcInner);
		gcInner.gridx = 2;
		gcInner.gridy = 0;
		gcInner.gridwidth = 1;
		gcInner.gridheight = 1;
		gcInner.ipadx = 26;
		help.addActionListener(listener);
		innerPanel.add(help, gcInner);

		gc.gridheight = 1;
		gc.weightx = 0.0;
		gc.gridy = 8;
		gc.gridx = 0;
		gc.insets = new Insets(10, 0, 2, 0);
		gc.anchor = gc.CENTER;
		gc.fill = gc.NONE;
		mainPanel.add(innerPanel, gc);

		// mainPanel fills the content pane with full weights and a 5-pixel margin on every side.
		gc.anchor = gc.NORTHWEST;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.gridheight = 5;
		gc.gridwidth = 1;
		gc.insets = new Insets(5,5,5,5);
		this.getContentPane().add(mainPanel, gc);

		pack();
		ok.requestFocus();
		
		// The dialog is placed at a sixth of the screen width and height; for example, 1280x1024
		// gives (213, 170).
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
	 * Blocks until notifyAction sets the flag. An earlier notify is not lost, an interrupt ends
	 * the wait quietly, and the flag is cleared afterwards.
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
	
	// 0 = direct, 1 = manual proxy, 2 = automatic configuration
	public void setState(int st)
	{
		switch(st)
		{
		case 0:
			this.autoURL.setEditable(false);
			this.proxyHost.setEditable(false);
			this.proxyPort.setEditable(false);
			this.noProxy.setEditable(false);
			// Both arrays are ordered: direct, manual, auto, host label, port label, exceptions
			// label, separator. The chosen option and the labels that belong to it turn black, and
			// the rest turn gray.
			this.setLabelColors(new JComponent[] {direct, manual, auto, proxyHostLbl, proxyPortLbl, noProxyLbl, noProxySeparator}, new Color[] {Color.black, Color.gray, Color.gray, Color.gray, Color.gray, Color.gray, Color.gray});
			break;
		case 1:
			this.autoURL.setEditable(false);
			this.proxyHost.setEditable(true);
			this.proxyPort.setEditable(true);
			this.noProxy.setEditable(true);
			this.setLabelColors(new JComponent[] {direct, manual, auto, proxyHostLbl, proxyPortLbl, noProxyLbl, noProxySeparator}, new Color[] {Color.gray, Color.black, Color.gray, Color.black, Color.black, Color.black, Color.black});
			break;
		case 2:
			this.proxyHost.setEditable(false);
			this.proxyPort.setEditable(false);
			this.noProxy.setEditable(false);
			this.autoURL.setEditable(true);
			this.setLabelColors(new JComponent[] {direct, manual, auto, proxyHostLbl, proxyPortLbl, noProxyLbl, noProxySeparator}, new Color[] {Color.gray, Color.gray, Color.black, Color.gray, Color.gray, Color.gray, Color.gray});
			break;
		}
	}
	
	/**
	 * Pairs components and colors by index, so colors must be at least as long as labels or the
	 * loop throws ArrayIndexOutOfBoundsException.
	 */
	public void setLabelColors(JComponent[] labels, Color[] colors)
	{
		for (int i = 0; i < labels.length; i++)
		{ labels[i].setForeground(colors[i]); }
	}
}
