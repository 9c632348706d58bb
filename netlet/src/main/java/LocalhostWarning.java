import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;

/**
 * Tells the user that localhost was added to Internet Explorer's proxy exceptions (Win32Reg):
 * OK ("OK") goes to the listener.
 */
public class LocalhostWarning extends Dialog {

    LocalhostWarning(Frame f, ActionListener listener) {
        super(f, NetletUtil.getString("pwarn.1"));
        add(new Label(NetletUtil.getString("pwarn.3"), Label.CENTER), BorderLayout.CENTER);
        Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
        Button ok = new Button(NetletUtil.getString("pwarn.2"));
        ok.setActionCommand("OK");
        ok.addActionListener(listener);
        buttons.add(ok);
        add(buttons, BorderLayout.SOUTH);
        pack();
    }
}
