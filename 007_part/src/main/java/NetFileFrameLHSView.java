/*
 * Builds the left-hand navigation tree of the NetFile frame inside a scrollable panel. It turns
 * mouse, keyboard and selection events on that tree into calls on Commands or on the frame's file
 * table. The constructor creates a tree whose hidden root holds a RootNode child and a
 * LocalHostNode child, then wires the listeners. A double-click or Enter sends the node to
 * mouseDoubleClickCommand, a selection change sends it to treeNodeSelectedCommand, and a popup
 * trigger or Shift+F10 opens a context menu chosen by the node's type and host. Context menus are
 * built once per kind on first use and cached, and actionPerformed maps their action commands to
 * Commands calls with the parent frame.
 */
import com.sun.portal.netfile.applet.java2.model.FolderNode;
import com.sun.portal.netfile.applet.java2.model.LocalHostNode;
import com.sun.portal.netfile.applet.java2.model.NetFileNode;
import com.sun.portal.netfile.applet.java2.model.NetFileRootNode;
import com.sun.portal.netfile.applet.java2.model.RootNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;
import com.sun.portal.netfile.applet.java2.model.ShareNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 *  This class creates the tree and renders the contents on the left hand side of the Netfile applet. 
 */
public class NetFileFrameLHSView {

    /**
     * Panel returned by getMainPanel; its center holds the scroll pane that wraps lhsTree.
     */
    private JPanel lhsPanel;
    /**
     * The navigation tree, built once in the constructor; the static mouse listener reaches it
     * through the view instance it was given.
     */
    private NetFileTree lhsTree;
	/**
	 * Supplies the user and client contexts, the i18n strings and the file table, and is passed to
	 * every Commands call made from this class.
	 */
	private NetFileFrame parentFrame;
	/**
	 * Kept in fields so the drop-target and drag-source helpers stay referenced for as long as the
	 * view exists; nothing else in this class reads them.
	 */
	private NetFileTreeDropTarget dropTarget;
	private NetFileTreeDragSource dragSource;

	/**
     * Returns the NetFileTree of the LHS
     */
	public NetFileTree getLHSNetFileTree() {

		return lhsTree;
	}

    /**
     *  Class constructor.
     *  @param frame the reference{@literal <}NetFileFrame{@literal >}.
     */
    public NetFileFrameLHSView(NetFileFrame frame) {
    	
        // Must be assigned before createTree runs, because tree construction passes parentFrame to
        // the tree and its listeners and reads the user id from its user context.
        this.parentFrame = frame;

        JScrollPane jScrollPane = new JScrollPane();
        jScrollPane.setAutoscrolls(true);

        lhsTree = createTree();
        jScrollPane.setViewportView(lhsTree);

        lhsPanel = new JPanel();
        lhsPanel.setLayout(new BorderLayout());
        // Asks for 210 by 340 pixels; a tree larger than that scrolls inside the scroll pane
        // instead of growing the panel.
        lhsPanel.setPreferredSize(new Dimension(210, 340));
        lhsPanel.add(jScrollPane, BorderLayout.CENTER);
    }

    /**
     * retrieves the root and nodes inside the root for the LHS
     */
    private NetFileTree createTree() {

        // The hidden top of the tree wraps the shared NetFileRootNode instance, with
        // allowsChildren set to true so the two top-level nodes can be attached below it.
        NetFileRootNode root = NetFileRootNode.getInstance();
        DefaultMutableTreeNode rootTreeNode = new DefaultMutableTreeNode(root, true);

        TreeModel treeModel = new DefaultTreeModel(rootTreeNode);
        NetFileTree tree = new NetFileTree(treeModel, parentFrame);

        // Two mouse listeners receive every mouse event: this one reacts to double-clicks, and the
        // popup listener added below reacts to popup triggers.
        tree.addMouseListener(new NetFileTreeMouseListenerImpl(this));
        // Two selection listeners run on each selection change: one built from the frame, and this
        // class's own, which passes the newly selected node to treeNodeSelectedCommand.
        tree.addTreeSelectionListener(new NetFileUISelectionListener(parentFrame));
        tree.addTreeSelectionListener(new NetFileTreeSelectionListener(tree));
        tree.addKeyListener(new NetFileTreeKeyListener());

        // A single NetFileTreePopupMenu instance is registered as both mouse and key listener, so
        // a popup trigger and Shift+F10 share the same cached menus.
        NetFileTreePopupMenu popupListener = new NetFileTreePopupMenu();
        tree.addMouseListener(popupListener);
        tree.addKeyListener(popupListener);
        
        // Enable drag/drop.
        dropTarget = new NetFileTreeDropTarget(parentFrame, tree);
        dragSource = new NetFileTreeDragSource(parentFrame, tree);

        // The user id picks the LocalHostNode instance for this user; the same id is passed to
        // both getInstance calls below.
        String userId = parentFrame.getUserContext().getUserId();
        // The children are attached twice, once to the NetFileRootNode data object and once as
        // DefaultMutableTreeNode wrappers in the Swing model, in the same order: RootNode first,
        // then the local host.
        root.addNetFileNode(RootNode.getInstance());
        root.addNetFileNode(LocalHostNode.getInstance(userId));

        DefaultMutableTreeNode rTreeNode = new DefaultMutableTreeNode(RootNode.getInstance(), true);
        DefaultMutableTreeNode lhTreeNode = new DefaultMutableTreeNode(LocalHostNode.getInstance(userId), true);
        tree.addNodeToRootNode(rTreeNode);
        tree.addNodeToRootNode(lhTreeNode);
        // Runs only after both top-level nodes are attached to the tree.
        tree.mapLocalDrives();
        // With the root hidden, the RootNode and local host rows appear as the top level of the
        // tree.
        tree.setRootVisible(false);

        return tree;
    }

    /**
     * returns The lhsPanel
     */
	public javax.swing.JPanel getMainPanel() {
		return lhsPanel;
	}

    /**
     * responsible for Mouse events on the LHS
     */
	static class NetFileTreeMouseListenerImpl extends MouseAdapter {

        /**
         * The class is static, so it holds the view and reaches lhsTree and
         * mouseDoubleClickCommand through this reference.
         */
        private final NetFileFrameLHSView lhsView;
        NetFileTreeMouseListenerImpl(NetFileFrameLHSView lhsView) {
            this.lhsView = lhsView;
        }

        /**
         * Acts only on the second press of a double-click over a row; single presses and presses
         * on empty space change nothing here.
         */
        public void mousePressed(MouseEvent e) {
            // A value of -1 means the point is not over any row, for example in the empty area
            // below the last node.
            int selRow = lhsView.lhsTree.getRowForLocation(e.getX(), e.getY());
            if (selRow == -1) {
				return;
			}

            TreePath selPath = lhsView.lhsTree.getPathForLocation(e.getX(), e.getY());
            if (null == selPath) {
				return;
			}

            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) selPath.getLastPathComponent();
            // A triple click reports a count of 3 and is ignored, so only an exact double-click
            // opens a dialog.
            if (e.getClickCount() == 2) {
				lhsView.mouseDoubleClickCommand(selectedNode);
			}
        }
    }

    /**
     * opens a dialog as per the user's double click on the node
     */
    public void mouseDoubleClickCommand(DefaultMutableTreeNode treeNode) {
    	
    	// The cast requires every node in the tree to wrap a NetFileNode, otherwise a
    	// ClassCastException is thrown.
    	NetFileNode node = (NetFileNode) treeNode.getUserObject();
        // A RootNode opens the add-system dialog, a SystemNode opens add-share only when
        // isAllowedSystemNode is true, and a ShareFolderNode goes to displayNodeFully; a
        // double-click on any other node type does nothing.
        if (node instanceof RootNode) {
            Commands.showAddSystem(parentFrame);
        } else if (node instanceof SystemNode) {
        	
            SystemNode systemNode = (SystemNode) node;            	
            if (systemNode.isAllowedSystemNode()) {
				handleAddShare(parentFrame);
			}
        } else if (node instanceof ShareFolderNode) {
            Commands.displayNodeFully(parentFrame);
        }
    }

    /**
     * updates the file view for the selected node
     */
    public void treeNodeSelectedCommand(DefaultMutableTreeNode treeNode) {
        // Root and system rows have no file listing of their own, so the table is emptied; every
        // other node type has its file view shown through Commands.
        NetFileNode node = (NetFileNode) treeNode.getUserObject();
        if ((node instanceof RootNode) || (node instanceof SystemNode)) {
            NetFileTable table = parentFrame.getNetFileTable();
            table.renderEmptyTable();
        } else {
            Commands.displayNodeFileView(parentFrame);
        }
    }

    /**
     * Used by mouseDoubleClickCommand for an allowed system node; it forwards the frame to
     * Commands.showAddShare.
     */
    private void handleAddShare(NetFileFrame frame) {
        Commands.showAddShare(frame);
    }

    /**
     * Listener for the selections on the tree
     */
	private class NetFileTreeSelectionListener implements TreeSelectionListener {

        private NetFileTree tree;

        public NetFileTreeSelectionListener(NetFileTree tree) {
            this.tree = tree;
        }

        /**
         * Reads the tree's last selected node rather than the paths in the event. Null arises when
         * the selection is cleared, and in that case the file table is left as it is.
         */
        public void valueChanged(TreeSelectionEvent e) {
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            if (selectedNode == null) {
				return;
			}
            treeNodeSelectedCommand(selectedNode);
        }
    }

    /**
     * Makes Enter on the selected row act like a double-click on that row.
     */
    private class NetFileTreeKeyListener extends KeyAdapter {

        public void keyPressed(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                // The node is taken from the frame's tree rather than from the event source.
                DefaultMutableTreeNode selectedTreeNode = parentFrame.getNetFileTree().getSelectedTreeNode();
                mouseDoubleClickCommand(selectedTreeNode);
                // Consuming the event after the listeners run stops Swing from also passing this
                // Enter press to the tree's own key bindings.
                event.consume();
            }
        }
    }

    /**
     * Context-menu listener for the tree, and the handler for its menu items. Seven menus are
     * cached lazily: one for the root, and one each for local and remote hosts at the system,
     * share and folder levels. The item fields hold the items created by whichever builder ran
     * most recently.
     */
    private class NetFileTreePopupMenu extends NetFilePopupMenu implements ActionListener {

        /**
         * Scratch reference reused for items whose state is never changed after they are added.
         */
        private JMenuItem menuItem;
        /**
         * Each builder overwrites these item fields, so a field can point into a different cached
         * menu than the one about to be shown.
         */
        private JMenuItem searchMenuItem;
        private JMenuItem uploadMenuItem;
        private JMenuItem downloadFolderMenuItem;
        private JMenuItem deleteFolderMenuItem;
        private JMenuItem addSystemMenuItem;
        /**
         * The menu picked by the latest showPopupMenu call, or null when that node matched no
         * handled type.
         */
        JPopupMenu popupMenu;

        private JPopupMenu rootNodePopupMenu;
        private JPopupMenu remoteHostSysPopupMenu;
        private JPopupMenu remoteHostSharePopupMenu;
        private JPopupMenu remoteHostFolderPopupMenu;
        private JPopupMenu localHostSysPopupMenu;
        private JPopupMenu localHostSharePopupMenu;
        private JPopupMenu localHostFolderPopupMenu;

        /**
         * Refreshed from the parent frame at the start of each showPopupMenu call; the builders
         * read clientContext for icons and userContext for rights.
         */
        private ClientContext clientContext;
        private UserContext userContext;

        /**
         * Appended to the labels of most items; the refresh and help labels go without it.
         */
        private static final String ELLIPSIS = "...";

        private NetFileTreePopupMenu() {
            super();

            // Every menu starts unbuilt; each getter creates its menu on the first request and
            // returns the same instance afterwards.
            popupMenu = null;
            rootNodePopupMenu = null;
            remoteHostSysPopupMenu = null;
            remoteHostSharePopupMenu = null;
            remoteHostFolderPopupMenu = null;
            localHostSysPopupMenu = null;
            localHostSharePopupMenu = null;
            localHostFolderPopupMenu = null;
        }

        protected void createPopupMenu() {

        }

        public void actionPerformed(ActionEvent e) {

            // The command strings must match those given to createMenuItem in the builders, and an
            // unknown command does nothing. The four help commands differ only in the help topic
            // key they pass on. Every call receives only the frame, not the node.
            String command = e.getActionCommand();
            if (command.equals("addSystem")) {
                Commands.showAddSystem(parentFrame);
            } else if (command.equals("removeSystem")) {
                Commands.showRemoveSystem(parentFrame);
            } else if (command.equals("editHostInfo")) {
                Commands.showEditHostInfo(parentFrame);
            } else if (command.equals("addShare")) {
                Commands.showAddShare(parentFrame);
            } else if (command.equals("removeShare")) {
                Commands.showRemoveShare(parentFrame);
            } else if (command.equals("editShareInfo")) {
                Commands.showEditShareInfo(parentFrame);
            } else if (command.equals("newFolder")) {
                Commands.showCreateNewFolder(parentFrame);
            } else if (command.equals("downloadFolder")) {
                Commands.downloadFolder(parentFrame);
            } else if (command.equals("deleteFolder")) {
                Commands.deleteFiles(parentFrame);
            } else if (command.equals("upload")) {
                Commands.showUploadFileDialog(parentFrame);
            } else if (command.equals("search")) {
                Commands.showSearchFileDialog(parentFrame);
            } else if (command.equals("refresh")) {
                Commands.refresh(parentFrame);
            } else if (command.equals("help_root")) {
                Commands.showOnlineHelp(parentFrame, "ROOT_HELP");
            } else if (command.equals("help_system")) {
                Commands.showOnlineHelp(parentFrame, "HOST_HELP");
            } else if (command.equals("help_share")) {
                Commands.showOnlineHelp(parentFrame, "SHARE_HELP");
            } else if (command.equals("help_folder")) {
                Commands.showOnlineHelp(parentFrame, "FOLDER_HELP");
            }
        }

        /**
         * Both press and release are passed on because Swing reports the popup trigger on press on
         * some platforms and on release on others; isPopupTrigger in showPopup filters out the
         * rest.
         */
        public void mousePressed(MouseEvent me) {

            showPopup(me);
        }

        public void mouseReleased(MouseEvent me) {

            showPopup(me);
        }

        /**
         * Shift+F10 opens the menu for the currently selected node at the middle of its row, and
         * prints a message when nothing is selected.
         */
        public void keyPressed(KeyEvent ke) {

            if (ke.getKeyCode() == KeyEvent.VK_F10 && ke.isShiftDown()) {
                NetFileTree tree = (NetFileTree) ke.getSource();
                Point loc = computePopupMenuLocation(tree);
                if (loc.x != -1 && loc.y != -1) {
                    showPopupMenu(ke.getComponent(), loc.x, loc.y, tree.getSelectedDataNode());
                } else {
                    System.out.println("Invalid location for PopupMenu to display.");
                }
            }
        }

        private Point computePopupMenuLocation(NetFileTree tree) {

            // Returns the center of the selected row's bounds. For a row at x=20, y=36 that is 81
            // wide and 18 high, the result is (20+40, 36+9) = (60, 45). With no selection it
            // returns (-1, -1), and keyPressed checks for that marker.
            TreePath path = tree.getSelectionPath();
            if (path != null) {
                Rectangle rect = tree.getPathBounds(path);
                int x = (int) rect.getX() + (int) (rect.getWidth() / 2.0);
                int y = (int) rect.getY() + (int) (rect.getHeight() / 2.0);
                return new Point(x, y);
            } else {
                return new Point(-1, -1);
            }
        }

        private void showPopup(MouseEvent me) {

            if (me.isPopupTrigger()) {
                NetFileTree tree = (NetFileTree) me.getSource();

                // The closest path is used, so a popup trigger in empty space below the last row
                // still targets the nearest row.
                TreePath selectedPath = tree.getClosestPathForLocation(me.getX(), me.getY());
                if (selectedPath != null) {
                    DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) selectedPath.getLastPathComponent();
                    NetFileNode node = (NetFileNode) selectedNode.getUserObject();
                    // Selects the clicked node before showing its menu, so the tree's selection
                    // matches the node the menu was built for.
                    tree.selectNode(selectedNode);
                    showPopupMenu(me.getComponent(), me.getX(), me.getY(), node);
                } else {
                    System.out.println("Error: No selection path available to display popup menu");
                }
            }
        }

        private void showPopupMenu(Component invoker, int x, int y, NetFileNode node) {
            // Cleared first so that a node of no handled type leaves popupMenu null and reaches
            // the message below.
            popupMenu = null;
            // Both contexts are read before any builder runs, because the builders dereference
            // them while creating items.
            clientContext = parentFrame.getClientContext();
            userContext = parentFrame.getUserContext();
            if (node instanceof RootNode) {
                popupMenu = createRootPopupMenu();
                // The root menu is cached, so the enabled state of the add-system item is
                // recomputed from the user's rights each time the menu is shown.
                addSystemMenuItem.setEnabled(userContext.isAllowAddSystem());
            } else if (node instanceof SystemNode) {
                // The node's being a LocalHostNode selects the local system menu; otherwise the
                // remote one is used.
                popupMenu = createSystemPopupMenu(node instanceof LocalHostNode);
            } else if (node instanceof ShareNode) {
                ShareNode shareNode = (ShareNode) node;
                boolean isLocalHost = (shareNode.getSystemNode() instanceof LocalHostNode);
                // The builder runs first, and the search item is then looked up in the menu it
                // returns. Search is always enabled on the local host and depends on the user's
                // rights on remote hosts.
                popupMenu = createSharePopupMenu(isLocalHost);
                // Looked up in the returned menu rather than taken from the searchMenuItem field,
                // which holds the item of the menu built last. For example, after the local share
                // menu and then the remote folder menu are built, the field points into the folder
                // menu, so enabling it would change the wrong menu when the share menu is shown
                // again.
                searchMenuItem = findMenuItem(popupMenu, "search");
                searchMenuItem.setEnabled(isLocalHost || userContext.isSearchFileAllowed());
            } else if (node instanceof FolderNode) {
                FolderNode folderNode = (FolderNode) node;
                boolean isLocalHost = (folderNode.getSystemNode() instanceof LocalHostNode);
                // The builder runs first, and the delete and search items are then looked up in
                // the menu it returns. Delete and search are always enabled on
                // the local host and depend on the user's rights on remote hosts.
                popupMenu = createFolderPopupMenu(isLocalHost);
                // For a remote folder, delete and search rights are read each time the menu is
                // shown, whereas download and upload states are fixed when the menu is first
                // built.
                deleteFolderMenuItem = findMenuItem(popupMenu, "deleteFolder");
                searchMenuItem = findMenuItem(popupMenu, "search");
                deleteFolderMenuItem.setEnabled(isLocalHost || userContext.isFileDeletionAllowed());
                searchMenuItem.setEnabled(isLocalHost || userContext.isSearchFileAllowed());
            }

            if (popupMenu != null) {
                popupMenu.show(invoker, x, y);
            } else {
                System.out.println("Error: Unable to create Popup menu for node selected.");
            }
        }

        /**
         * Scans the menu's direct children in order and returns the first JMenuItem whose action
         * command equals the given string. Separators fail the instanceof test, and null comes
         * back when no item matches.
         */
        private JMenuItem findMenuItem(JPopupMenu menu, String command) {
            for (int i = 0; i < menu.getComponentCount(); i++) {
                Component c = menu.getComponent(i);
                if (c instanceof JMenuItem && command.equals(((JMenuItem) c).getActionCommand())) {
                    return (JMenuItem) c;
                }
            }
            return null;
        }

        /**
         * Built once. The add-system item is kept in addSystemMenuItem so that showPopupMenu can
         * set its enabled state on each showing.
         */
        private JPopupMenu createRootPopupMenu() {

            if (rootNodePopupMenu == null) {
                rootNodePopupMenu = new JPopupMenu();
                addSystemMenuItem = createMenuItem(parentFrame.getI18NBucketValue("nflv.1") + ELLIPSIS, 
                		clientContext.getImageIcon("Add16.gif"), 
                		this, "addSystem");
                rootNodePopupMenu.add(addSystemMenuItem);
                rootNodePopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.17"),
                        clientContext.getImageIcon("Help16.gif"),
                        this, "help_root");
                rootNodePopupMenu.add(menuItem);
            }
            return rootNodePopupMenu;
        }

        /**
         * The three create methods only choose between the local and remote getters; caching
         * happens inside the getters.
         */
        private JPopupMenu createSystemPopupMenu(boolean isLocalHost) {

            if (isLocalHost) {
                return getLocalSystemPopupMenu();
            } else {
                return getRemoteSystemPopupMenu();
            }
        }

        private JPopupMenu createSharePopupMenu(boolean isLocalHost) {

            if (isLocalHost) {
                return getLocalSharePopupMenu();
            } else {
                return getRemoteSharePopupMenu();
            }
        }

        private JPopupMenu createFolderPopupMenu(boolean isLocalHost) {

            if (isLocalHost) {
                return getLocalFolderPopupMenu();
            } else {
                return getRemoteFolderPopupMenu();
            }
        }

        /**
         * Remote host menu with remove host, edit host, add share and help; this builder applies
         * no rights check to these items.
         */
        private JPopupMenu getRemoteSystemPopupMenu() {
            if (remoteHostSysPopupMenu == null) {
                remoteHostSysPopupMenu = new JPopupMenu();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("smh.12") + ELLIPSIS,
                        clientContext.getImageIcon("Remove16.gif"),
                        this, "removeSystem");
                remoteHostSysPopupMenu.add(menuItem);

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("smh.13") + ELLIPSIS,
                        clientContext.getImageIcon("Edit16.gif"),
                        this, "editHostInfo");
                remoteHostSysPopupMenu.add(menuItem);
                remoteHostSysPopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("nasd.1") + ELLIPSIS,
                        clientContext.getImageIcon("Add16.gif"),
                        this, "addShare");
                remoteHostSysPopupMenu.add(menuItem);
                remoteHostSysPopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.17"),
                        clientContext.getImageIcon("Help16.gif"), this, "help_system");
                remoteHostSysPopupMenu.add(menuItem);
            }

            return remoteHostSysPopupMenu;
        }

        /**
         * Local host menu with add share, refresh and help, and no remove or edit entries.
         */
        private JPopupMenu getLocalSystemPopupMenu() {

            if (localHostSysPopupMenu == null) {
                localHostSysPopupMenu = new JPopupMenu();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("nasd.1") + ELLIPSIS, 
                		clientContext.getImageIcon("Add16.gif"), 
                		this, "addShare");
                localHostSysPopupMenu.add(menuItem);

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("vmh.4"), 
                		clientContext.getImageIcon("Refresh16.gif"), 
                		this, "refresh");
                localHostSysPopupMenu.add(menuItem);

                localHostSysPopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.17"), 
                		clientContext.getImageIcon("Help16.gif"),
                		this, "help_system");
                localHostSysPopupMenu.add(menuItem);
            }

            return localHostSysPopupMenu;
        }

        /**
         * Remote share menu: remove, edit, new folder, download, upload, search, refresh and help,
         * with separators between the groups.
         */
        private JPopupMenu getRemoteSharePopupMenu() {

            if (remoteHostSharePopupMenu == null) {
                remoteHostSharePopupMenu = new JPopupMenu();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("cmds.12") + ELLIPSIS, 
                		clientContext.getImageIcon("Remove16.gif"), 
                		this, "removeShare");
                remoteHostSharePopupMenu.add(menuItem);

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("smh.22") + ELLIPSIS, 
                		clientContext.getImageIcon("Edit16.gif"),
                	    this, "editShareInfo");
                remoteHostSharePopupMenu.add(menuItem);
                remoteHostSharePopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("fmh.4") + ELLIPSIS, 
                		clientContext.getImageIcon("New16.gif"),
                		this, "newFolder");
                remoteHostSharePopupMenu.add(menuItem);

                downloadFolderMenuItem = createMenuItem(parentFrame.getI18NBucketValue("fmh.7") + ELLIPSIS, 
                		clientContext.getImageIcon("Import16.gif"), 
                		this, "downloadFolder");
                remoteHostSharePopupMenu.add(downloadFolderMenuItem);
                remoteHostSharePopupMenu.addSeparator();

                uploadMenuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.1") + ELLIPSIS, 
                		clientContext.getImageIcon("Export16.gif"),
                		this, "upload");
                remoteHostSharePopupMenu.add(uploadMenuItem);

                searchMenuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.3") + ELLIPSIS, 
                		clientContext.getImageIcon("Find16.gif"), 
                		this, "search");
                remoteHostSharePopupMenu.add(searchMenuItem);
                remoteHostSharePopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("vmh.4"), 
                		clientContext.getImageIcon("Refresh16.gif"), 
                		this, "refresh");
                remoteHostSharePopupMenu.add(menuItem);
                remoteHostSharePopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.17"), 
                		clientContext.getImageIcon("Help16.gif"), 
                		this, "help_share");
                remoteHostSharePopupMenu.add(menuItem);

                // These two states are set only while the menu is first built; later showings
                // reuse the cached items as they are.
                downloadFolderMenuItem.setEnabled(userContext.isDownloadFileAllowed());
                uploadMenuItem.setEnabled(userContext.isUploadFileAllowed());
            }

            return remoteHostSharePopupMenu;
        }

        /**
         * Local share menu: no edit, download or upload entries, and its search item is enabled by
         * showPopupMenu on each showing.
         */
        private JPopupMenu getLocalSharePopupMenu() {

            if (localHostSharePopupMenu == null) {
                localHostSharePopupMenu = new JPopupMenu();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("cmds.12") + ELLIPSIS, 
                		clientContext.getImageIcon("Remove16.gif"), 
                		this, "removeShare");
                localHostSharePopupMenu.add(menuItem);

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("fmh.4") + ELLIPSIS, 
                		clientContext.getImageIcon("New16.gif"), 
                		this, "newFolder");
                localHostSharePopupMenu.add(menuItem);

                searchMenuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.3") + ELLIPSIS, 
                		clientContext.getImageIcon("Find16.gif"), 
                		this, "search");
                localHostSharePopupMenu.add(searchMenuItem);
                localHostSharePopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("vmh.4"), 
                		clientContext.getImageIcon("Refresh16.gif"), 
                		this, "refresh");
                localHostSharePopupMenu.add(menuItem);
                localHostSharePopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.17"), 
                		clientContext.getImageIcon("Help16.gif"), 
                		this, "help_share");
                localHostSharePopupMenu.add(menuItem);
            }

            return localHostSharePopupMenu;
        }

        /**
         * Remote folder menu with new folder, download, delete, upload, search, refresh and help.
         * Delete and search are enabled per showing by showPopupMenu.
         */
        private JPopupMenu getRemoteFolderPopupMenu() {

            if (remoteHostFolderPopupMenu == null) {
                remoteHostFolderPopupMenu = new JPopupMenu();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("fmh.4") + ELLIPSIS, 
                		clientContext.getImageIcon("New16.gif"),
                		this, "newFolder");
                remoteHostFolderPopupMenu.add(menuItem);

                downloadFolderMenuItem = createMenuItem(parentFrame.getI18NBucketValue("fmh.7") + ELLIPSIS,
                        clientContext.getImageIcon("Import16.gif"),
                        this, "downloadFolder");
                remoteHostFolderPopupMenu.add(downloadFolderMenuItem);

                deleteFolderMenuItem = createMenuItem(parentFrame.getI18NBucketValue("fmh.25") + ELLIPSIS,
                        clientContext.getImageIcon("Delete16.gif"),
                        this, "deleteFolder");
                remoteHostFolderPopupMenu.add(deleteFolderMenuItem);
                remoteHostFolderPopupMenu.addSeparator();

                uploadMenuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.1") + ELLIPSIS,
                        clientContext.getImageIcon("Export16.gif"),
                        this, "upload");
                remoteHostFolderPopupMenu.add(uploadMenuItem);

                searchMenuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.3") + ELLIPSIS,
                        clientContext.getImageIcon("Find16.gif"),
                        this, "search");
                remoteHostFolderPopupMenu.add(searchMenuItem);
                remoteHostFolderPopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("vmh.4"),
                        clientContext.getImageIcon("Refresh16.gif"),
                        this, "refresh");
                remoteHostFolderPopupMenu.add(menuItem);
                remoteHostFolderPopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.17"),
                        clientContext.getImageIcon("Help16.gif"),
                        this, "help_folder");
                remoteHostFolderPopupMenu.add(menuItem);

                // As with the share menu, the download and upload states come from the user's
                // rights at first build only.
                downloadFolderMenuItem.setEnabled(userContext.isDownloadFileAllowed());
                uploadMenuItem.setEnabled(userContext.isUploadFileAllowed());
            }

            return remoteHostFolderPopupMenu;
        }

        /**
         * Local folder menu with new folder, delete, search, refresh and help. It has no download
         * or upload entries, and delete and search are enabled by showPopupMenu.
         */
        private JPopupMenu getLocalFolderPopupMenu() {

            if (localHostFolderPopupMenu == null) {
                localHostFolderPopupMenu = new JPopupMenu();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("fmh.4") + ELLIPSIS, 
                		clientContext.getImageIcon("New16.gif"), 
                		this, "newFolder");
                localHostFolderPopupMenu.add(menuItem);

                deleteFolderMenuItem = createMenuItem(parentFrame.getI18NBucketValue("fmh.25") + ELLIPSIS,
                        clientContext.getImageIcon("Delete16.gif"), 
                        this, "deleteFolder");
                localHostFolderPopupMenu.add(deleteFolderMenuItem);
                localHostFolderPopupMenu.addSeparator();

                searchMenuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.3") + ELLIPSIS, 
                		clientContext.getImageIcon("Find16.gif"), 
                		this, "search");
                localHostFolderPopupMenu.add(searchMenuItem);
                localHostFolderPopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("vmh.4"),
                        clientContext.getImageIcon("Refresh16.gif"), 
                        this, "refresh");
                localHostFolderPopupMenu.add(menuItem);
                localHostFolderPopupMenu.addSeparator();

                menuItem = createMenuItem(parentFrame.getI18NBucketValue("ntb.17"), 
                		clientContext.getImageIcon("Help16.gif"), 
                		this, "help_folder");
                localHostFolderPopupMenu.add(menuItem);
            }

            return localHostFolderPopupMenu;
        }
    }
}
