import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * A context menu that opens on the mouse's popup trigger or from the keyboard.
 */
public abstract class NetFilePopupMenu extends MouseAdapter implements KeyListener {

    protected abstract void createPopupMenu();

    /** An item with a label and icon that reports the command to the listener. */
    protected JMenuItem createMenuItem(String label, ImageIcon icon, ActionListener listener,
            String command) {
        JMenuItem item = new JMenuItem(label, icon);
        item.setActionCommand(command);
        item.addActionListener(listener);
        return item;
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }
}
