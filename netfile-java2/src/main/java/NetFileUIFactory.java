import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Makes the NetFile menus, items and labels from a name, a label and a mnemonic (its first
 * letter).
 */
public class NetFileUIFactory {

    private NetFileUIFactory() {
    }

    public static JMenu createMenu(String name, String label, String mnemonic) {
        JMenu menu = new JMenu(label);
        menu.setName(name);
        setMnemonic(menu, mnemonic);
        return menu;
    }

    public static JMenuItem createMenuItem(String name, String label, String mnemonic) {
        JMenuItem item = new JMenuItem(label);
        item.setName(name);
        setMnemonic(item, mnemonic);
        return item;
    }

    /** An item that opens a dialog: its label ends in "...". */
    public static JMenuItem createMenuItemWithEllipsis(String name, String label, String mnemonic) {
        return createMenuItem(name, label + "...", mnemonic);
    }

    public static JLabel createLabel(String text) {
        return new JLabel(text);
    }

    private static void setMnemonic(JMenuItem item, String mnemonic) {
        if (mnemonic != null && mnemonic.length() > 0) {
            item.setMnemonic(mnemonic.charAt(0));
        }
    }
}
