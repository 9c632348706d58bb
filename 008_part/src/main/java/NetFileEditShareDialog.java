import com.sun.portal.netfile.applet.java2.model.ShareNode;

import java.awt.AWTEvent;

public class NetFileEditShareDialog extends NetFileShareDialog {

	public NetFileEditShareDialog( NetFileFrame parentFrame ) {
		super( parentFrame, parentFrame.getI18NBucketValue( "nesd.1" ) );
		initializeComponents();

	}

	// User Id and Share Name are not editable; fill the fields from the selected share node
	private void initializeComponents() {
		userIdText.setEditable( false );
		userIdText.setEnabled( false );
		shareNameText.setEditable( false );
		shareNameText.setEnabled( false );
		NetFileTree tree = getParentFrame().getNetFileTree();
		ShareNode shareNode = ( ShareNode ) tree.getSelectedDataNode();
		userIdText.setText( shareNode.getSystemNode().getUserName() );
		shareNameText.setText( shareNode.getName() );
		passwordText.setText( shareNode.getPassword() );
	}

	// get the password for the specified user and store it
	protected void okCommand( AWTEvent event ) {
		NetFileTree tree = getParentFrame().getNetFileTree();
		ShareNode shareNode = ( ShareNode ) tree.getSelectedDataNode();
		shareNode.setPassword( new String( passwordText.getPassword() ) );
		closeDialog( event );
	}

}
