import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * This class is a Message Dialog through which messages will be
 * possed to the user. This can contain messages like
 * View not supported, Wrong Input etc..
 *
 */
public class NetFileVMWarnDialog extends Dialog {

    /** Creates new NetFileVMWarnDialog */
    public NetFileVMWarnDialog(Frame parent, String errorMessage, boolean modal) {
        // The modal flag is passed straight to Dialog; the constructor builds and packs the dialog
        // but does not show it.
        super(parent, modal);

        this.message = errorMessage;
        // Must be created before initComponents, which attaches this listener to the OK button;
        // created later, Enter on the button would not close the dialog.
        this.keyListener = new DialogKeyListener(this);

        initComponents();
    }

    private void initComponents() {

        // Create components
        panel1 = new Panel();
        label1 = new Label();
        button1 = new Button();

        // Set layout and eventlistener
        setLayout(new GridBagLayout());
        setTitle("NetFile Error Dialog");
        // Closing from the title bar hides and disposes the dialog, the same as pressing OK.
        addWindowListener(new WindowAdapter() {
                              public void windowClosing(WindowEvent evt) {
                                  closeDialog(evt);
                              }
                          });

        // Initialize panel1
        panel1.setLayout(new GridBagLayout());

        // Initialize label1
        label1.setText(this.message);
        // Insets are (top, left, bottom, right): the label's bottom 4 plus the button's top 4
        // leave an 8 pixel gap between them.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(3, 0, 4, 0);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panel1.add(label1, gridBagConstraints);

        // Initialize button1
        button1.setLabel("OK");
        // A new constraints object, so the button does not take the label's weights.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(4, 0, 3, 0);
        button1.addActionListener(new ActionListener() {
                                      public void actionPerformed(ActionEvent evt) {
                                          closeDialog(evt);
                                      }
                                  });

        // Add a keyListener so that pressing "enter" on the button
        // closes the dialog.
        button1.addKeyListener(this.keyListener);

        // Request focus to the Default Button
        button1.requestFocus();

        panel1.add(button1, gridBagConstraints);

        // Default constraints keep the panel centred at its preferred size.
        add(panel1, new GridBagConstraints());
        // Sizes the dialog to fit the message, so a long message gives a wide dialog.
        pack();
    }

    /**
     * The event is ignored; OK and the window close both end here.
     */
    final void closeDialog(AWTEvent evt) {
        // Close the dialog
        setVisible(false);
        dispose();
    }

    /**
     * Used by the key listener, which has no event to pass on.
     */
    private void closeDialog() {
        // Close the dialog
        setVisible(false);
        dispose();
    }

    // DialogKeyListener class is defined here to execute the default
    // button when the user Presses "enter"
    static class DialogKeyListener extends KeyAdapter {
        private final NetFileVMWarnDialog dialog;

        DialogKeyListener(NetFileVMWarnDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Only Enter pressed on this dialog's own OK button closes it; other keys and sources are
         * ignored.
         */
        public void keyPressed(KeyEvent evt) {
            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                Object src = evt.getSource();
                if (!(src instanceof Button)) {
                    return;
                } else {
                    Button srcButton = (Button) src;

                    // Since the dialog has only the "OK" button,
                    // it needs to be pressed when user presses "enter" key
                    if (this.dialog.button1 == srcButton) {
                        this.dialog.closeDialog();
                    }
                }
            }
        }
    }

    private String message;
    private DialogKeyListener keyListener;
    private Button button1;
    private Label label1;
    private Panel panel1;
}
