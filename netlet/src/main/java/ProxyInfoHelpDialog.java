/*
 * A non-modal dialog, owned by the given frame, that shows the proxy settings help text wrapped at
 * word boundaries in a read-only area of 6 rows by 40 columns.
 */
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * The help of the proxy settings dialog (ProxyInfoDialog's Help).
 */
public class ProxyInfoHelpDialog extends JDialog {

    ProxyInfoHelpDialog(JFrame f) {
        super(f, NetletUtil.getString("pid.13"));
        JTextArea text = new JTextArea(NetletUtil.getString("pid.14"), 6, 40);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setEditable(false);
        getContentPane().add(text);
        pack();
    }
}
