/*
 * Builds the System menu with a nested Share submenu and routes clicks on their items to Commands.
 * The constructor must run createComponents, createLayout and initializeComponents in that order,
 * because the layout and listener steps use the item fields that the first step fills. Every item
 * registers this object as its listener. actionPerformed tells the items apart by reference
 * equality and passes the shared parent frame to the chosen Commands method. disable leaves only
 * the remove-system, save-session and exit entries usable.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class SystemMenuHierarchy implements ActionListener {

    /**
     * Matches the event source by identity against each item field; a source that matches no field
     * is ignored. The cast assumes the listener is attached only to JMenuItems, which is how
     * initializeComponents attaches it.
     */
    public void actionPerformed(ActionEvent evt) {
        JMenuItem source = (JMenuItem) evt.getSource();
        if (addSystemMenuItem == source) {
            Commands.showAddSystem(parentFrame);
        } else if (removeSystemMenuItem == source) {
            Commands.showRemoveSystem(parentFrame);
        } else if (addShareMenuItem == source) {
            Commands.showAddShare(parentFrame);
        } else if (removeShareMenuItem == source) {
            Commands.showRemoveShare(parentFrame);
        } else if (editShareMenuItem == source) {
            Commands.showEditShareInfo(parentFrame);
        } else if (editHostMenuItem == source) {
            Commands.showEditHostInfo(parentFrame);
        } else if (saveSessionMenuItem == source) {
            Commands.saveSessionData(parentFrame);
        } else if(exitMenuItem == source) {
            Commands.exitNetFile(parentFrame);
        }
    }

    /**
     * Each entry takes three localized strings, looked up by smh keys in the parent frame's
     * resource bucket.
     */
    private void createComponents() {
        /** Create composite menu items */
        systemMenu = NetFileUIFactory.createMenu(
            parentFrame.getI18NBucketValue("smh.1"),
            parentFrame.getI18NBucketValue("smh.2"),
            parentFrame.getI18NBucketValue("smh.3"));
        shareMenu = NetFileUIFactory.createMenu(
            parentFrame.getI18NBucketValue("smh.4"),
            parentFrame.getI18NBucketValue("smh.5"),
            parentFrame.getI18NBucketValue("smh.6"));

        /** Create simple menu tems */
        addSystemMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue("smh.7"),
            parentFrame.getI18NBucketValue("smh.8"),
            parentFrame.getI18NBucketValue("smh.9"));
        removeSystemMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue("smh.10"),
            parentFrame.getI18NBucketValue("smh.11"),
            parentFrame.getI18NBucketValue("smh.12"));
        editHostMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue("smh.13"),
            parentFrame.getI18NBucketValue("smh.14"),
            parentFrame.getI18NBucketValue("smh.15"));
        addShareMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue("smh.16"),
            parentFrame.getI18NBucketValue("smh.17"),
            parentFrame.getI18NBucketValue("smh.18"));
        // Created with createMenuItem rather than the ellipsis variant used for most other items
        // here.
        removeShareMenuItem = NetFileUIFactory.createMenuItem(
            parentFrame.getI18NBucketValue("smh.19"),
            parentFrame.getI18NBucketValue("smh.20"),
            parentFrame.getI18NBucketValue("smh.21"));
        editShareMenuItem = NetFileUIFactory.createMenuItemWithEllipsis(
            parentFrame.getI18NBucketValue("smh.22"),
            parentFrame.getI18NBucketValue("smh.23"),
            parentFrame.getI18NBucketValue("smh.24"));
        exitMenuItem  = NetFileUIFactory.createMenuItemWithEllipsis(parentFrame.getI18NBucketValue("smh.25"),
            parentFrame.getI18NBucketValue("smh.26"),
            parentFrame.getI18NBucketValue("smh.25"));
        saveSessionMenuItem= NetFileUIFactory.createMenuItem(parentFrame.getI18NBucketValue("smh.27"),parentFrame.getI18NBucketValue("smh.28"),
            parentFrame.getI18NBucketValue("smh.29"));
    }

    /**
     * The share items go into shareMenu first. shareMenu is then added to systemMenu between
     * separators, so the Share entries appear nested under System.
     */
    private void createLayout() {
        /** Layout share menu items */
        shareMenu.add(addShareMenuItem);
        shareMenu.add(removeShareMenuItem);
        shareMenu.add(new JSeparator());
        shareMenu.add(editShareMenuItem);

        /** Layout system menu items */
        systemMenu.add(addSystemMenuItem);
        systemMenu.add(removeSystemMenuItem);
        systemMenu.add(new JSeparator());
        systemMenu.add(shareMenu);
        systemMenu.add(new JSeparator());
        systemMenu.add(editHostMenuItem);
        systemMenu.add(new JSeparator());
        systemMenu.add(saveSessionMenuItem);
        systemMenu.add(new JSeparator());
        systemMenu.add(exitMenuItem);
    }

    /**
     * Needs createComponents to have run first, or these calls throw NullPointerException on the
     * unset fields. The add and remove share items reuse the system icons, and save session and
     * exit get no icon.
     */
    private void initializeComponents() {
        /** Initialize components */
        ClientContext cc = parentFrame.getClientContext();

        addSystemMenuItem.setIcon(cc.getImageIcon("Add16.gif"));
        addSystemMenuItem.addActionListener(this);
        removeSystemMenuItem.setIcon(cc.getImageIcon("Remove16.gif"));
        removeSystemMenuItem.addActionListener(this);
        editHostMenuItem.setIcon(cc.getImageIcon("Edit16.gif"));
        editHostMenuItem.addActionListener(this);
        addShareMenuItem.setIcon(cc.getImageIcon("Add16.gif"));
        addShareMenuItem.addActionListener(this);
        removeShareMenuItem.setIcon(cc.getImageIcon("Remove16.gif"));
        removeShareMenuItem.addActionListener(this);
        editShareMenuItem.setIcon(cc.getImageIcon("Edit16.gif"));
        editShareMenuItem.addActionListener(this);
        saveSessionMenuItem.addActionListener(this);
        exitMenuItem.addActionListener(this);
    }

    /**
     * The parent frame must be assigned first, because every build step reads strings or the
     * client context from it.
     */
    public SystemMenuHierarchy(NetFileFrame parent) {
        parentFrame = parent;
        createComponents();
        createLayout();
        initializeComponents();
    }

    /**
     * These getters return the live menu objects, so a caller's changes, such as enabling or
     * disabling, affect the same menus this listener serves.
     */
    public JMenu getSystemMenu() {
        return systemMenu;
    }

    public JMenu getShareMenu() {
        return shareMenu;
    }

    public JMenuItem getAddSystemMenuItem() {
        return addSystemMenuItem;
    }

    public JMenuItem getRemoveSystemMenuItem() {
        return removeSystemMenuItem;
    }

    public JMenuItem getEditHostMenuItem() {
        return editHostMenuItem;
    }

    public JMenuItem getSaveSessionMenuItem() {
        return saveSessionMenuItem;
    }
    public JMenuItem getExitMenuItem() {
        return exitMenuItem;
    }

    public JMenuItem getAddShareMenuItem() {
        return addShareMenuItem;
    }

    public JMenuItem getRemoveShareMenuItem() {
        return removeShareMenuItem;
    }

    public JMenuItem getEditShareMenuItem() {
        return editShareMenuItem;
    }

    // Disable the menu items except "Remove System", "Save Session" and "Exit"
    public void disable() {
        // systemMenu stays enabled because the three items left usable live inside it.
        systemMenu.setEnabled(true);
        addSystemMenuItem.setEnabled(false);
        removeSystemMenuItem.setEnabled(true);

        // Disabling shareMenu blocks its whole submenu. Its items are also disabled one by one, so
        // they stay off if shareMenu alone is enabled again.
        shareMenu.setEnabled(false);
        addShareMenuItem.setEnabled(false);
        removeShareMenuItem.setEnabled(false);
        editShareMenuItem.setEnabled(false);

        editHostMenuItem.setEnabled(false);
        saveSessionMenuItem.setEnabled(true);
        exitMenuItem.setEnabled(true);
    }

    /**
     * Passed unchanged to every Commands call; also the source of the localized strings and the
     * client context.
     */
    private NetFileFrame parentFrame;

    private JMenu systemMenu;
    private JMenu shareMenu;
    private JMenuItem addSystemMenuItem;
    private JMenuItem removeSystemMenuItem;
    private JMenuItem editHostMenuItem;
    private JMenuItem addShareMenuItem;
    private JMenuItem removeShareMenuItem;
    private JMenuItem editShareMenuItem;
    private JMenuItem saveSessionMenuItem;
    private JMenuItem exitMenuItem;
}
