/*
 * Base for the modal NetFile dialogs: the constructor builds the subclass's components and layout,
 * packs, and centres the dialog on the frame. The shared buttons panel wires OK to the subclass's
 * okCommand and Cancel to closeDialog.
 */
import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * A modal NetFile dialog with OK and Cancel. The constructor creates the subclass's components
 * and lays them out; OK runs okCommand, Cancel closes.
 */
public abstract class NetFileDialog extends JDialog {

    private NetFileFrame parentFrame;
    protected JButton okButton;
    protected JButton cancelButton;

    public NetFileDialog(NetFileFrame parentFrame, String title) {
        super(parentFrame, title, true);
        this.parentFrame = parentFrame;
        // createComponents and createLayout run before the subclass's constructor body and field
        // initializers, so a subclass field with an initializer would overwrite what these methods
        // assigned to it.
        createComponents();
        createLayout();
        pack();
        setLocationRelativeTo(parentFrame);
    }

    protected abstract void createComponents();

    protected abstract void createLayout();

    protected abstract void okCommand(AWTEvent event);

    public NetFileFrame getParentFrame() {
        return parentFrame;
    }

    protected JTextField createTextField() {
        return new JTextField(20);
    }

    protected JPasswordField createPasswordField() {
        return new JPasswordField(20);
    }

    protected JLabel createLabel(String text) {
        return NetFileUIFactory.createLabel(text);
    }

    /**
     * Each call makes new OK and Cancel buttons and replaces the okButton and cancelButton fields;
     * OK becomes the root pane's default button, so Enter runs okCommand.
     */
    protected JPanel getButtonsPanel() {
        okButton = new JButton(parentFrame.getI18NBucketValue("common.1"));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okCommand(e);
            }
        });
        cancelButton = new JButton(parentFrame.getI18NBucketValue("common.2"));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeDialog(e);
            }
        });
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 10));
        panel.add(okButton);
        panel.add(cancelButton);
        getRootPane().setDefaultButton(okButton);
        return panel;
    }

    protected void closeDialog(AWTEvent event) {
        // Hiding first ends the modal wait of whoever showed the dialog, then dispose releases its
        // window resources.
        setVisible(false);
        dispose();
    }
}
