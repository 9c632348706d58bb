/*
 * Collects a new host's details in the shared host dialog and, on OK, asks Commands to add it,
 * offering only the host types the user's rights allow.
 */
import com.sun.portal.netfile.applet.java2.model.SystemNode;

import java.awt.AWTEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a host: its name and type (or AUTODETECT), Windows domain, encoding and the user's
 * account there.
 */
public class NetFileAddHostDialog extends NetFileHostDialog {

    public NetFileAddHostDialog(NetFileFrame parentFrame) {
        super(parentFrame, parentFrame.getI18NBucketValue("nahd.1"));
        initializeComponents();
        // The default Windows domain comes from the user's context; pack runs again because the
        // components were added after the base constructor had already packed.
        ntDomainNameText.setText(getParentFrame().getUserContext().getDefaultNTDomain());
        pack();
    }

    /** The types the user may reach; AUTODETECT first when there are several. */
    protected List getSystemTypes() {
        UserContext userContext = getParentFrame().getUserContext();
        List list = new ArrayList();
        if (userContext.isAccessFTPHostAllowed()) {
            list.add("FTP");
        }
        if (userContext.isAccessNetWareHostAllowed()) {
            list.add("NETWARE");
        }
        if (userContext.isAccessNFSHostAllowed()) {
            list.add("NFS");
        }
        if (userContext.isAccessWindowsHostAllowed()) {
            list.add("WIN");
        }
        // AUTODETECT is offered only as a choice among two or more types: with just WIN allowed
        // the list is ["WIN"], and with no rights it is empty.
        if (list.size() > 1) {
            list.add(0, "AUTODETECT");
        }
        return list;
    }

    protected void okCommand(AWTEvent event) {
        if (!isValidData()) {
            return;
        }
        // The combo box shows translated type names, so getSystemTypeName maps the choice back to
        // its type code; only the host name is trimmed.
        SystemNode system = new SystemNode(systemNameText.getText().trim(),
            NetFileI18NUtils.getSystemTypeName((String) systemTypeComboBox.getSelectedItem()),
            ntDomainNameText.getText(), userIdText.getText(), new String(password.getPassword()),
            (String) encodingComboBox.getSelectedItem());
        // The dialog stays open when adding fails, so the user can correct the entries and try
        // again.
        if (Commands.addSystem(getParentFrame(), system)) {
            closeDialog(event);
        }
    }
}
