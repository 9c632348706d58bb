/*
 * A single reusable warning dialog with one centered label. setMessage puts in new text, resizes
 * the dialog to fit it and shows it in front. OK only hides the dialog, so the same instance can
 * show later messages.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells the user why a proxy can't be used (SServer.getProxyWarning()).
 */
public class ProxyWarning extends Dialog implements ActionListener {

    private final Label message = new Label("", Label.CENTER);

    ProxyWarning(Frame f) {
        super(f, NetletUtil.getString("pwarn.1"));
        add(message, BorderLayout.CENTER);
        Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
        Button ok = new Button(NetletUtil.getString("pwarn.2"));
        ok.addActionListener(this);
        buttons.add(ok);
        add(buttons, BorderLayout.SOUTH);
    }

    /** Shows the message. */
    public void setMessage(String text) {
        message.setText(text);
        // pack runs after the text is set, so the dialog is sized to fit this message rather than
        // the previous one.
        pack();
        setVisible(true);
        toFront();
    }

    public void actionPerformed(ActionEvent e) {
        setVisible(false);
    }
}
