import java.awt.AWTEvent;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Message boxes and small checks that the NetFile dialogs share.
 */
public class NetFileUtils {

    private static NetFileFrame frame;

    private NetFileUtils() {
    }

    /** The frame whose texts the messages use. */
    static void setFrame(NetFileFrame netFileFrame) {
        frame = netFileFrame;
    }

    /** False, with the message shown and the field focused, when the field is empty. */
    public static boolean checkForEmpty(JTextField field, String message, Component dialog,
            NetFileFrame parent) {
        if (field.getText().trim().length() == 0) {
            showErrorMessage(dialog, message);
            field.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean isEventSourceThisButton(AWTEvent event, JButton button) {
        return event.getSource() == button;
    }

    public static void setInitialFocus(final JComponent component) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                component.requestFocusInWindow();
            }
        });
    }

    public static void showErrorMessage(Component parent, String message) {
        showErrorMessage(parent, message, frame.getI18NBucketValue("common.3"));
    }

    public static void showErrorMessage(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /** Asks what to do with a file that exists: 0 rename, 1 overwrite, 2 cancel. */
    public static int showRenameOverwriteCancelConfirmationDialog(NetFileFrame parent) {
        String[] options = { parent.getI18NBucketValue("nu.2"), parent.getI18NBucketValue("nu.3"),
            parent.getI18NBucketValue("common.2") };
        int answer = JOptionPane.showOptionDialog(parent, parent.getI18NBucketValue("nu.1"),
            parent.getI18NBucketValue("nu.4"), JOptionPane.DEFAULT_OPTION,
            JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
        return answer < 0 ? 2 : answer;
    }
}
