import java.awt.AWTEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The upload dialog. i.e this dialog gets displayed to the user when the user
 * chooses to upload a file on the host.
 */
public class NetFileUploadDialog extends JDialog {
	//Reference to the parent frame of this upload dialog.
	NetFileFrame parentFrame;
	private JTextField browseFileText;
	private JTextField uploadedFileText;
	private JButton okButton;
	private JButton cancelButton;
	private JButton helpButton;
	private JButton browseButton;

	/**
	 * Listens for key events (specifically the Enter and Escape Key) to effect a
	 * 'click' on any of the below buttons.
	 */
	private UploadKeyListener keyListener;
	private JFileChooser chooser; // file chooser to browse/search for a file.

	/**
	 * Constructor.
	 * @param owner the parent of this dialog.
	 * @param absoluteFilePath the file path
	 * @param justFileName the fileName
	 */
	public NetFileUploadDialog(NetFileFrame owner, String absoluteFilePath,
			String justFileName) {
		// The dialog is modal, so a caller's setVisible(true) blocks until closeDialog disposes
		// it.
		super(owner, owner.getI18NBucketValue("nud.1"), true);
		this.parentFrame = owner;
		// The listener must exist before initComponents, which attaches it to every field and
		// button; otherwise those key registrations would get null and Enter/Escape would do
		// nothing.
		keyListener = new UploadKeyListener (this); // create the key listener
		initComponents();

		//set the default values.
		browseFileText.setText(absoluteFilePath);
		// The tooltip shows the full path when it is wider than the field.
		browseFileText.setToolTipText(browseFileText.getText());
		uploadedFileText.setText(justFileName);
		uploadedFileText.setToolTipText(uploadedFileText.getText());
	}

	// initialise the components in the dialog.
	private void initComponents() {
		// Puts the dialog's top-left corner 50 px up and left of the parent's centre. For parent
		// bounds (0, 0, 800, 600) the location is (350, 250). pack() keeps this location and only
		// sets the size.
		int locationX = (int)(parentFrame.getBounds().getCenterX()) -50 ;
		int locationY = (int)(parentFrame.getBounds().getCenterY()) -50 ;
		this.setLocation (locationX, locationY);

		JLabel browseFileLabel = NetFileUIFactory.createLabel(parentFrame.getI18NBucketValue
			("nud.2"));
		browseFileLabel.setPreferredSize(new java.awt.Dimension(92, 17));

                browseFileText = new JTextField();
		// The path cannot be typed. It comes only from the constructor or the file chooser, so it
		// is always a path the chooser returned or one the caller supplied.
		browseFileText.setEditable(false);
		browseFileText.setRequestFocusEnabled(false);
		browseFileText.setPreferredSize(new java.awt.Dimension(106, 21));
		browseFileText.addKeyListener(keyListener);

		browseButton = new JButton(parentFrame.getI18NBucketValue("nud.3"));
		browseButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				browseFileCommand();
			}
		});
		browseButton.addKeyListener(keyListener);

		JLabel uploadedFileLabel = NetFileUIFactory.createLabel(parentFrame.getI18NBucketValue
			("nud.4"));
		uploadedFileLabel.setPreferredSize(new java.awt.Dimension(92, 17));
		uploadedFileText = new JTextField();

		uploadedFileText.setPreferredSize(new java.awt.Dimension(106, 21));
		uploadedFileText.addKeyListener(keyListener);

		okButton = new JButton(parentFrame.getI18NBucketValue("common.1"));
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				okCommand(evt);
			}
		});
		okButton.addKeyListener(keyListener);

		cancelButton = new JButton(parentFrame.getI18NBucketValue("common.2"));
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cancelCommand(evt);
			}
		});
		cancelButton.addKeyListener(keyListener);

		helpButton = new JButton(parentFrame.getI18NBucketValue("hmh.1"));
		helpButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				helpCommand(evt);
			}
		});
		helpButton.addKeyListener(keyListener);

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setResizable(true);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		getContentPane().setLayout(new java.awt.BorderLayout());

		CustomGridLayout customLayout = new CustomGridLayout(2, 3, 4, 5);
		JPanel mainPanel = new JPanel(customLayout);

		mainPanel.add(browseFileLabel);
		mainPanel.add(browseFileText);
		mainPanel.add(browseButton);
		mainPanel.add(uploadedFileLabel);
		mainPanel.add(uploadedFileText);
		// The empty label fills the last of the six grid places.
		mainPanel.add(new JLabel()); // just to take up space.

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);
		buttonsPanel.add(helpButton);

		getContentPane().add(mainPanel, "Center");
		getContentPane().add(buttonsPanel, "South");

		NetFileUtils.setInitialFocus(browseButton);
		pack();
	}

	// Close the dialog
	final void closeDialog(AWTEvent evt) {
		// Hiding before dispose keeps the window from lingering on screen while its resources are
		// released.
		setVisible(false);
		dispose();
	}

	// Displays the file chooser to allow the user to browse and select a file for 
	// uploading to the server.
	private void browseFileCommand() {
		// A new chooser on every browse, so it never remembers the previously chosen folder.
		chooser = new JFileChooser();
		chooser.setDialogTitle(parentFrame.getI18NBucketValue("nud.5"));
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(false);
		int returnVal = chooser.showOpenDialog(parentFrame);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// The upload name defaults to the chosen file's bare name. The user may edit it
			// afterwards.
			browseFileText.setText(chooser.getSelectedFile().getAbsolutePath());
			browseFileText.setToolTipText(browseFileText.getText());
			uploadedFileText.setText(chooser.getSelectedFile().getName());
			uploadedFileText.setToolTipText(uploadedFileText.getText());
			System.out.println("You chose to open this file: " + chooser.getSelectedFile().getName());
		}
	}

	/**
	 * Returns true only when both fields are non-empty, the upload name has a non-whitespace
	 * character, and the path names an existing regular file. Errors are reported in that order,
	 * one message per call.
	 */
	private boolean verifyLocalFileExists() {
		String szUploadFile = uploadedFileText.getText();
		String szBrowseFile = browseFileText.getText();
		if ((szBrowseFile == null) || szBrowseFile.equals("")) {
			showErrorDialog(parentFrame.getI18NBucketValue("nud.6"));
			return false;
		} else if ((szUploadFile == null) || szUploadFile.equals("")) {
			showErrorDialog(parentFrame.getI18NBucketValue("nud.7"));
			return false;
		} else {
			// check for an upload file name made only of whitespace.
			int len = szUploadFile.length();
			boolean bIsSpace = true;
			// Scans backwards from the last character and stops at the first non-whitespace one.
			while (len-- > 0) {
				if (Character.isWhitespace(szUploadFile.charAt(len)) == false) 
				{
					bIsSpace = false;
					break;
				}
			}
			if (bIsSpace) 
			{
				showErrorDialog(parentFrame.getI18NBucketValue("nud.7"));
				return false;
			}
			// This uses the untrimmed field text, while okCommand sends the trimmed path.
			File fLocal = new File(browseFileText.getText());
			if (!fLocal.exists()) {
				showErrorDialog(parentFrame.getI18NBucketValue("nud.8"));
			} else if (fLocal.isDirectory()) {
				showErrorDialog(parentFrame.getI18NBucketValue("nud.9"));
			} else if (fLocal.isFile()) {
				return true;
			}
			return false;
		}
	}

	private void showErrorDialog(String msg) {
		JOptionPane.showMessageDialog(parentFrame, msg, parentFrame.getI18NBucketValue
			("common.3"), JOptionPane.ERROR_MESSAGE);
	}

	private void helpCommand(AWTEvent event) {
		Commands.showOnlineHelp(parentFrame, "FILE_UPLOAD");
	}

	private void okCommand(AWTEvent event) {
		if (verifyLocalFileExists() == false) {
			// After a failed check, focus goes back to Browse so the user can pick another file.
			browseButton.requestFocus();
			return;
		}
		Hashtable data = Commands.getContextData(parentFrame);
		Commands.loadCurrentSessionData(parentFrame, data);
		data.remove("FileName");
		// The whitespace check in verifyLocalFileExists guarantees the trimmed name is not empty.
		data.put("FileName", uploadedFileText.getText().trim()); // leading and trailing spaces are
		// stripped from the file name.
		data.put("LocalFileNamePath", browseFileText.getText().trim()); // and from the local path.
		NetFileViewMediator mediator = NetFileMediatorFactory.getMediator(null);
		// Only the codes handled below act. Any other non-null code leaves the dialog open with
		// nothing uploaded.
		Integer respObj = mediator.checkFileExists(parentFrame, data);
		if (respObj == null) {
			// no response: close this dialog, no need to refresh.
			closeDialog(event);
		} else if (respObj.intValue() == 2002) {
			int result = NetFileUtils.showRenameOverwriteCancelConfirmationDialog(parentFrame);
			// 0 means = rename
			// 1 means = overwrite
			// 2 means = cancel

			if (result == 0) {
				uploadedFileText.selectAll();
				uploadedFileText.requestFocus();
			} else if (result == 1) {
				NetFileUploadProgress nfUploadProgress = new NetFileUploadProgress (parentFrame,
					false, data);
				nfUploadProgress.startUpload();
				closeDialog(event);
			} else if (result == 2) {
				closeDialog(event);
			}
		} else if (respObj.intValue () == 2004) {
			NetFileMsgDlg errDlg = new NetFileMsgDlg (this, parentFrame.getI18NBucketValue
				("nud.10"), JOptionPane.ERROR_MESSAGE, 
				JOptionPane.DEFAULT_OPTION);
			// The message dialog is modal, so the upload dialog is closed only after the user
			// dismisses the error.
			errDlg.showDialog(parentFrame, parentFrame.getI18NBucketValue("common.3"));
			closeDialog (event);
		} else if (respObj.intValue() == 2003) {
			NetFileUploadProgress nfUploadProgress = new NetFileUploadProgress (parentFrame, false, data);
			nfUploadProgress.startUpload();
			closeDialog(event);
		}
	}

	private void cancelCommand(AWTEvent event) {
		closeDialog(event);
	}

	/** Message pane shown in its own dialog on top of the given frame. */

        static class NetFileMsgDlg extends JOptionPane {
		private final NetFileUploadDialog uploadDialog;

		 public NetFileMsgDlg (NetFileUploadDialog uploadDialog, String msg, int type, int option) {
		 	super (msg, type, option);
			this.uploadDialog = uploadDialog;
		 }	
		public void showDialog (JFrame nfFrame, String title) {
			JDialog dlg = createDialog (nfFrame, title);
			dlg.show();
		}
	}

	/**
	 * Listens for key events (specifically the Enter and Escape Key) to effect a
	 * 'click' on any of the below buttons.
	 */

	static class UploadKeyListener extends KeyAdapter {
		private final NetFileUploadDialog uploadDialog;

		UploadKeyListener (NetFileUploadDialog uploadDialog) {
			this.uploadDialog = uploadDialog;
		}
		
        public void keyPressed (KeyEvent evt) {
		 		// Keys are seen only while focus is on a component this listener was added to.
		 		if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                 	uploadDialog.cancelCommand(evt);
		 		}
			 	else if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
			 	// Enter on Cancel cancels, on Browse browses, anywhere else confirms.
			 	if (isSourceCancelButton (evt) == true) {
			 		uploadDialog.cancelCommand(evt); 
			 		} 
			 	else if (isSourceBrowseButton (evt) == true) {
			 		uploadDialog.browseFileCommand();
			 	}
			 	else {
				uploadDialog.okCommand(evt);
			 	}
			 	}
			}

		private boolean isSourceCancelButton (AWTEvent event) {
			return  NetFileUtils.isEventSourceThisButton (event, uploadDialog.cancelButton);
		}

		private boolean isSourceBrowseButton (AWTEvent event) {
			return  NetFileUtils.isEventSourceThisButton (event, uploadDialog.browseButton);
		}
	}
}
