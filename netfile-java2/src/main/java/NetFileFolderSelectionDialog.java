/*
 * Shows the search's tree in a fixed-size modal dialog; OK copies the selected share or folder
 * into the search's start field and closes, while Cancel just closes.
 */
import com.sun.portal.netfile.applet.java2.model.LocalHostNode;
import com.sun.portal.netfile.applet.java2.model.NetFileNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Lets the user pick the search's start folder in the search's tree; OK writes it into the field.
 */
public class NetFileFolderSelectionDialog extends JDialog {

    public NetFileFolderSelectionDialog(NetFileSearchDialog owner, final NetFileFrame frame,
            final NetFileTree tree, final JTextField startFromText) {
        // The search dialog owns this one, so it stays above the search and blocks it while open.
        super(owner, frame.getI18NBucketValue("nfsd.1"), true);
        JButton ok = new JButton(frame.getI18NBucketValue("common.1"));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                NetFileNode node = tree.getSelectedDataNode();
                // Any other selection, such as a host or nothing, leaves the dialog open and the
                // field unchanged.
                if (node instanceof ShareFolderNode) {
                    ShareFolderNode folder = (ShareFolderNode) node;
                    // A folder on the user's own computer is given by its local path, a folder on
                    // a remote host by its FQName.
                    startFromText.setText(folder.getSystemNode() instanceof LocalHostNode
                        ? folder.getLocalPath() : folder.getFQName());
                    dispose();
                }
            }
        });
        JButton cancel = new JButton(frame.getI18NBucketValue("common.2"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout());
        buttons.add(ok);
        buttons.add(cancel);
        // A Swing component has only one parent, so adding the tree here takes it out of any
        // container it was in before.
        getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(300, 350);
        setLocationRelativeTo(owner);
    }
}
