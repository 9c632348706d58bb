/*
 * Builds a dialog with user, share name and password fields, and on OK asks Commands.addShare to
 * add the share. When a host is selected in the tree, its user name fills the user field, which
 * then cannot be edited. The share name must not be blank. The dialog closes only after the add
 * succeeds, so a failed add leaves the entries in place to correct.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Adds a share to the selected host: its name and password, as the host's user.
 */
public class NetFileShareDialog extends NetFileDialog {

    protected JTextField userIdText;
    protected JTextField shareNameText;
    protected JPasswordField passwordText;

    public NetFileShareDialog(NetFileFrame parentFrame, String title) {
        super(parentFrame, title);
    }

    protected void createComponents() {
        userIdText = createTextField();
        shareNameText = createTextField();
        passwordText = createPasswordField();
        // Any other selection, including none, leaves the user field empty and editable.
        Object node = getParentFrame().getNetFileTree().getSelectedDataNode();
        if (node instanceof com.sun.portal.netfile.applet.java2.model.SystemNode) {
            userIdText.setText(((com.sun.portal.netfile.applet.java2.model.SystemNode) node)
                .getUserName());
            userIdText.setEditable(false);
        }
    }

    protected void createLayout() {
        // Three rows of label and field pairs, in the order user, share name, password.
        JPanel main = new JPanel(new CustomGridLayout(3, 2, 4, 5));
        main.add(createLabel(getParentFrame().getI18NBucketValue("nasd.2")));
        main.add(userIdText);
        main.add(createLabel(getParentFrame().getI18NBucketValue("nasd.3")));
        main.add(shareNameText);
        main.add(createLabel(getParentFrame().getI18NBucketValue("nasd.4")));
        main.add(passwordText);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(main, BorderLayout.CENTER);
        getContentPane().add(getButtonsPanel(), BorderLayout.SOUTH);
    }

    protected void okCommand(AWTEvent event) {
        // The && stops early, so addShare is never called with a blank name. The share name is
        // trimmed before it is sent, while the password goes as typed.
        if (NetFileUtils.checkForEmpty(shareNameText, getParentFrame().getI18NBucketValue("nasd.5"),
                this, getParentFrame())
                && Commands.addShare(getParentFrame(), shareNameText.getText().trim(),
                    new String(passwordText.getPassword()))) {
            closeDialog(event);
        }
    }
}
