/*
 * Builds the Tools menu with three items and sends their clicks to the matching Commands dialog,
 * passing the shared parent frame. The constructor first fills the item fields, then adds them to
 * the menu, then sets icons and registers this object as their listener. That order matters, since
 * each later step uses fields set by the earlier ones.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ToolsMenuHierarchy implements ActionListener {

    /**
     * Compares the source by reference with each item; a source that matches none is ignored.
     */
    public void actionPerformed(ActionEvent evt) {
        JMenuItem source = (JMenuItem) evt.getSource();
        if (compressMenuItem == source) {
            Commands.showCompressFileDialog(parentFrame);
        } else if (mailMenuItem == source) {
            Commands.showMailFileDialog(parentFrame);
        } else if (searchMenuItem == source) {
            Commands.showSearchFileDialog(parentFrame);
        }
    }

    public ToolsMenuHierarchy(NetFileFrame parent) {
        parentFrame = parent;
        // clientContext is cached before initializeComponents runs, because that step reads it for
        // the icons.
        clientContext = parentFrame.getClientContext();
        createComponents();
        createLayout();
        initializeComponents();
    }

    /**
     * Each entry takes three localized strings, looked up by tmh keys on the parent frame.
     */
    private void createComponents() {
        /** Create composite menu items */
        toolsMenu = NetFileUIFactory.createMenu(
            parentFrame.getI18NBucketValue("tmh.1"),
            parentFrame.getI18NBucketValue("tmh.2"),
            parentFrame.getI18NBucketValue("tmh.3"));

        /** Create simple menu tems */
        compressMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue("tmh.4"),
            parentFrame.getI18NBucketValue("tmh.5"),
            parentFrame.getI18NBucketValue("tmh.6"));
        mailMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue("tmh.7"),
            parentFrame.getI18NBucketValue("tmh.8"),
            parentFrame.getI18NBucketValue("tmh.9"));
        searchMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue("tmh.10"),
            parentFrame.getI18NBucketValue("tmh.11"),
            parentFrame.getI18NBucketValue("tmh.12"));
    }

    /**
     * The items appear in the order compress, mail, search, with no separators.
     */
    private void createLayout() {
        /** Layout tools menu items */
        toolsMenu.add(compressMenuItem);
        toolsMenu.add(mailMenuItem);
        toolsMenu.add(searchMenuItem);
    }

    private void initializeComponents() {
        /** Initialize components */
        compressMenuItem.setIcon(clientContext.getImageIcon("Compress16.gif"));
        compressMenuItem.addActionListener(this);
        mailMenuItem.setIcon(clientContext.getImageIcon("SendMail16.gif"));
        mailMenuItem.addActionListener(this);
        searchMenuItem.setIcon(clientContext.getImageIcon("Find16.gif"));
        searchMenuItem.addActionListener(this);
    }

    public JMenu getToolsMenu() {
        return toolsMenu;
    }

    public JMenuItem getCompressMenuItem() {
        return compressMenuItem;
    }

    public JMenuItem getMailMenuItem() {
        return mailMenuItem;
    }

    public JMenuItem getSearchMenuItem() {
        return searchMenuItem;
    }

    /**
     * Unlike the System menu's disable, this turns off the menu and every item in it, so no Tools
     * action stays reachable.
     */
    public void disable() {
        toolsMenu.setEnabled(false);
        compressMenuItem.setEnabled(false);
        mailMenuItem.setEnabled(false);
        searchMenuItem.setEnabled(false);
    }

    private NetFileFrame parentFrame;
    /**
     * Set once in the constructor from the parent frame and used only for icon lookups.
     */
    private ClientContext clientContext;

    private JMenu toolsMenu;
    private JMenuItem compressMenuItem;
    private JMenuItem mailMenuItem;
    private JMenuItem searchMenuItem;
}
