/*
 * Edits the host selected in the NetFile tree. Its fields are filled from that SystemNode, and the
 * user's permissions decide which host types are offered and whether the domain and user id can be
 * changed. On OK, if the host type is unchanged, the new user id, password, encoding and domain
 * are written back into the same node. If the type changed, the user must confirm. The refresh
 * then runs on a separate thread that builds a new SystemNode from the fields and passes it to
 * Commands.refreshSystem. If the user declines, the fields are restored to the values captured
 * when the dialog opened.
 */
import com.sun.portal.netfile.applet.java2.model.SystemNode;

import java.awt.AWTEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class NetFileEditHostDialog extends NetFileHostDialog {

	public NetFileEditHostDialog( NetFileFrame parentFrame) {
		super( parentFrame, parentFrame.getI18NBucketValue( "nehd.1" ) );
		initilizeComponents();
	}

	/**
	 * Relies on existingMachineType, which initilizeComponents sets from the selected node. WIN is
	 * offered only if Windows access is allowed and either the domain may be changed or the host
	 * is already WIN. AUTODETECT is added first when more than one type is allowed; allowing FTP
	 * and NFS gives [AUTODETECT, FTP, NFS].
	 */
	protected List getSystemTypes() {
		UserContext userContext = getParentFrame().getUserContext();
		List list = new ArrayList();
		if( userContext.isAccessFTPHostAllowed() ) {
			list.add( "FTP" );
		}
		if( userContext.isAccessNetWareHostAllowed() ) {
			list.add( "NETWARE" );
		}
		if( userContext.isAccessNFSHostAllowed() ) {
			list.add( "NFS" );
		}
		if( userContext.isAccessWindowsHostAllowed() &&
				( userContext.isChangeDomainAllowed()
				|| ( existingMachineType.equals( "WIN" ) ) ) ) {
			list.add( "WIN" );
		}
		if( list.size() > 1 ) {
			list.add( 0, "AUTODETECT" );
		}
		return list;
	}

	// Initialize the component values from selected system node
	private void initilizeComponents() {
		NetFileTree tree = getParentFrame().getNetFileTree();
		SystemNode systemNode = ( SystemNode ) tree.getSelectedDataNode();

		existingSystemName = systemNode.getName();
		existingMachineType = systemNode.getType();
		// "NT" and "WIN" in any case both become "WIN", so the combo selection and the type
		// comparison in okCommand treat them as one type.
		if ( existingMachineType.equalsIgnoreCase( "WIN" ) ||
		     existingMachineType.equalsIgnoreCase( "NT" ) ) {
		     existingMachineType = "WIN";
		}
		existingMachineDomain = systemNode.getDomain();
		existingMachineUserId = systemNode.getUserName();
		existingMachinePassword = systemNode.getPassword();
		existingEncoding = systemNode.getCharSet();

		// The node values are captured before this call; the fields filled below are used only
		// after it.
		super.initializeComponents();

		// The domain field is never editable here. It is also greyed out below when domain changes
		// are not allowed.
		ntDomainNameText.setEditable(false);

		systemNameText.setText( existingSystemName );
		// The combo box holds localized type names, so the internal name is converted before it is
		// selected.
		systemTypeComboBox.setSelectedItem( NetFileI18NUtils.getSystemTypei18NValue( existingMachineType ) );
		ntDomainNameText.setText( existingMachineDomain );
		userIdText.setText( existingMachineUserId );
		password.setText( existingMachinePassword );
		encodingComboBox.setSelectedItem( existingEncoding );

		UserContext userContext = getParentFrame().getUserContext();

		// disable domain name text field if not allowed to edit domain
		if( ! userContext.isChangeDomainAllowed() ) {
			ntDomainNameText.setEditable( false );
			ntDomainNameText.setEnabled( false );
		}

		// disable user id text field if not allowed to edit user id
		if( ! userContext.isChangeUserIdAllowed() ) {
			userIdText.setEditable( false );
			userIdText.setEnabled( false );
		}

		pack();
	}

	// Update the node if the host type is unchanged, otherwise refresh the system after confirmation
	protected void okCommand( final AWTEvent event ) {
		if( ! isValidData() ) {
			return;
		}
		String selectedMachineType = ( String ) systemTypeComboBox.getSelectedItem();
		// Converted back to the internal name and compared ignoring case, so only a real type
		// change leads to the confirm-and-refresh path.
		selectedMachineType = NetFileI18NUtils.getSystemTypeName(selectedMachineType);
		if ( existingMachineType.equalsIgnoreCase( selectedMachineType ) ) {
			doEditHost();
			closeDialog( event );
		} else {
			if( ! confirmChangeDialog() ) {
				resetData();
				return;
			}

			// The refresh thread reads its values from this dialog's fields when it runs, after
			// closeDialog has been called.
			Thread handler = new RefreshSystemHandler( this );
			handler.start();
			closeDialog( event );
		}
	}

	/**
	 * Changes the selected node in place; its name and type are left as they were.
	 */
	private void doEditHost() {
		NetFileTree tree = getParentFrame().getNetFileTree();
		SystemNode systemNode = ( SystemNode ) tree.getSelectedDataNode();
		systemNode.setUserName( userIdText.getText() );
		systemNode.setPassword( new String( password.getPassword() ) );
		systemNode.setCharSet( ( String ) encodingComboBox.getSelectedItem() );
		systemNode.setDomain( ntDomainNameText.getText()  );
	}

	// Reset all the field values
	private void resetData() {
		systemTypeComboBox.setSelectedItem( NetFileI18NUtils.getSystemTypei18NValue( existingMachineType ) );
		userIdText.setText( existingMachineUserId );
		password.setText( existingMachinePassword );
		ntDomainNameText.setText( existingMachineDomain );
		encodingComboBox.setSelectedItem( existingEncoding );
	}

	// show confirm dialog before changing host type
	private boolean confirmChangeDialog() {
		int val = JOptionPane.showConfirmDialog(
				getParentFrame(),	getParentFrame().getI18NBucketValue( "nehd.2" ),
				getParentFrame().getI18NBucketValue( "nehd.3" ), JOptionPane.OK_CANCEL_OPTION , JOptionPane.WARNING_MESSAGE );
		// 0 is JOptionPane.OK_OPTION; Cancel or closing the prompt counts as refusal.
		return val == 0;
	}

	private static class RefreshSystemHandler extends Thread {
		private final NetFileEditHostDialog dialog;

		private RefreshSystemHandler( NetFileEditHostDialog dialog ) {
			this.dialog = dialog;
		}

		// get the values from  diaog and create a system node object
		// pass this node to Commands refresh system method
		public void run() {
			String encodingString = ( String ) dialog.encodingComboBox.getSelectedItem();
			String hostType = dialog.systemTypeComboBox.getSelectedItem().toString();
			// The selected localized label is converted to the internal type name the new node is
			// built with.
			hostType = NetFileI18NUtils.getSystemTypeName(hostType);
			SystemNode systemNode =	new  SystemNode( dialog.systemNameText.getText() ,hostType,
					dialog.ntDomainNameText.getText(), dialog.userIdText.getText(), new String(dialog.password.getPassword() ), encodingString );
			Commands.refreshSystem( systemNode,  dialog.getParentFrame() );
		}
	}

	private String existingSystemName;
	private String existingMachineType;
	private String existingMachineDomain;
	private String existingMachineUserId;
	private String existingMachinePassword;
	private String existingEncoding;
}
