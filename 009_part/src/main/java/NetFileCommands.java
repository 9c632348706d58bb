import com.sun.portal.netfile.transport.NetFileSession;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Point;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Static command handlers for the NetFile frame.
 */
public class NetFileCommands  {

    /**
     * Share nodes created on the local host during this session. They are released on exit, and
     * applyPendingChanges reparents them under the selected machine.
     */
    private static ArrayList localNodes = new ArrayList();

    /**
     * Set when a remote node is added. disposeRemoteNodes detaches nodes only while this is true,
     * and removeMachine and deleteShare drop nodes from remoteNodes only while it is true. Both
     * exit branches reset it to false.
     */
    private static boolean dirty = false;

    /**
     * Machine and share nodes added on remote hosts during this session. They are detached and
     * released only when the user exits without saving.
     */
    private static ArrayList remoteNodes = new ArrayList();

    /**
     * Gets the currently selected file name from the table
     *
     * @param	NetFileFrame	Frame that hosts the table
     * @return	The string containing the name of the file.
     */
    public static String getSelectedName(NetFileFrame frame) {

        // An empty string, not null, means that no row is selected.
        String selectedFile = "";
        JTable table = frame.getTable();
        int selectedRow = table.getSelectedRow() ;
        if (selectedRow != -1) {
            // Column 0 must hold a FileRow.
            FileRow row = (FileRow)table.getValueAt(selectedRow, 0);
            selectedFile = row.getName();
        }
        return selectedFile;
    }

    /**
     * Displays a popup menu adjacent to the specified frame
     *
     * @param  NetFileFrame		the frame to make available
     * @return				void
     */
    public static void showPopupMenu(NetFileFrame frame) {
        PopupMenu menu = new PopupMenu(frame);
        Point location = frame.getBounds().getLocation();
        // The menu is placed 20 pixels right of and below the frame's corner, e.g. a frame at
        // (100,50) puts the menu at (120,70).
        menu.setLocation((int)location.getX() + 20,
                         (int)location.getY() + 20);
        frame.setPopupMenu(menu);
        menu.show();
    }

    /**
     * Conditionally adds a machine to the host list in the frame
     *
     * @param  Machine		the machine to be added
     * @param  NetFileFrame	the frame to make available for addition
     * @return			void
     */
    public static void addMachine(Machine machine,
                                  NetFileFrame frame) {

        // Get the appropriate protocol to use

        HostProtocol protocol = ProtocolFactory.getProtocol(machine);

        // Get params and add host list data

        Hashtable params = machine.getParams();
        params.put("UserAddedHosts",
                   HostRegistry.getInstance().getUserAddedHosts());

        // Get denied hosts list from the session

        ArrayList deniedHosts = (ArrayList)
                                frame.getSession().getSessionParam("sunPortalNetFileDeniedHostList");
        // Both host lists must be present in the session, because toString is called on them
        // without a null check.
        System.out.println("List of denied hosts is " +
                           deniedHosts.toString());
        // Get allowed hosts list from the session

        ArrayList allowedHosts = (ArrayList)
                                 frame.getSession().getSessionParam("sunPortalNetFileAllowedHostList");
        System.out.println("List of allowed hosts is " +
                           allowedHosts.toString());
        params.put("AllowedHosts", allowedHosts);
        params.put("DeniedHosts", deniedHosts);
        params.put("CommonHosts", (ArrayList)
                   frame.getSession().getSessionParam("sunPortalNetFileCommonHostData"));
        // Add the default domain to the parameters
        params.put("DefaultDomain", frame.getSession().getSessionParam
                   ("sunPortalNetFileDefaultDomain"));
        // addCommonParams puts DefaultDomain again with the same session value.
        addCommonParams(frame, params);

        // The registry, the tree and remoteNodes are updated only when the protocol accepts the
        // host, so a rejected host leaves no trace.
        if (protocol.addHost(machine, params, frame)) {
            HostRegistry.getInstance().add(machine);
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(machine, true);
            frame.getTree().addNode(node);
            remoteNodes.add(node);   // Add node for delete on confirm
            dirty = true;
        }
    }

    /**
     * Loads a user's session stored on the server for the specified frame.
     *
     * @param  NetFileFrame		the frame associated with the session
     * @return				void
     */
    public static void loadSession(NetFileFrame frame) {
        NetFileSession session = frame.getSession();
        // With no session, the tree is rebuilt from whatever the registry already holds.
        if (session == null) {
            refreshTree(frame);
            return;
        }
        ArrayList listOfHosts = (ArrayList)
                                session.getSessionParam("sunPortalNetFileHostTypePassShare");
        ArrayList deniedHosts = (ArrayList)
                                session.getSessionParam("sunPortalNetFileUserDeniedHostList");
        ArrayList userHosts = (ArrayList)
                              session.getSessionParam("sunPortalNetFileUserCommonHostData");
        // Get the invalid host list
        ArrayList invalidHosts = (ArrayList)
                                 session.getSessionParam("sunPortalNetFileInvalidHost");
        // Saved hosts are imported as they are. The user's common hosts below start offline. Both
        // imports use the same denied-host list.
        if (listOfHosts != null) {
            for (int i=0; i < listOfHosts.size();
                    i++) {
                String currentHost = (String) listOfHosts.get(i);
                importMachine(frame, currentHost, deniedHosts, false);
            }
        }
        // Now import the user specific common hosts, initially offline
        if (userHosts != null) {
            for (int i=0;i<userHosts.size();i++) {
                String currentHost = (String) userHosts.get(i);
                importMachine(frame, currentHost, deniedHosts, true);
            }
        }
        // The tree is refreshed once, after all imports, so it reflects the complete registry.
        refreshTree(frame);
        if (invalidHosts != null) {
            // This drops the brackets of the list text, e.g. "[a, b]" becomes "a, b". An empty
            // list gives an empty string, and the dialog is still shown.
            String invalidHostList = invalidHosts.toString();
            String formatHosts = invalidHostList.substring(1,
                                 invalidHostList.length()-1);
            String errorMessage = frame.getString("invalidHostsMsg");
            ErrorDialogs.showError(frame, errorMessage + "\n " +
                                   formatHosts);
        }
    }

    /**
     * Gets the currently selected names from the table
     *
     * @param	NetFileFrame	Frame that hosts the table
     * @return	The vector containing the names of the selected files.
     */
    public static Vector getSelectedNames(NetFileFrame frame) {
        JTable table = frame.getTable();
        int[] selectedRows = table.getSelectedRows();
        // The vector is sized to the selection. It is empty, never null, when nothing is selected,
        // and it follows the row order from getSelectedRows.
        Vector selectedFiles = new Vector(selectedRows.length);
        for (int i=0; i < selectedRows.length; i++) {
            FileRow row = (FileRow)table.getValueAt(selectedRows[i], 0);
            selectedFiles.add(row.getName());
        }
        return selectedFiles;
    }

    /**
     * Refreshes the tree
     *
     * @param  NetFileFrame		the frame to make available
     * @return				void
     */
    private static void refreshTree(NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        tree.clear();
        tree.reload();
    }

    /**
     * Disposes the local nodes created in current session
     *
     */
    private static void disposeLocalNodes() {
        if(localNodes.size() > 0) {
            Iterator localIterator = localNodes.iterator();
            while(localIterator.hasNext()) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                              localIterator.next();
                // Every tracked local node must hold a Share.
                Share share = (Share)node.getUserObject();
                share.release();
            }
        }
        // The list is cleared even when it was already empty.
        localNodes.clear();   // clear the list of local nodes
    }

    /**
     * Views a file.
     *
     * @param  NetfileFrame		frame which hosts the file
     * @return				void
     */
    public static void viewFile(NetFileFrame frame) {
        // The selected tree item must be a ConnectionNode.
        ConnectionNode current =
            (ConnectionNode) frame.getTree().getSelectedItem();
        TreeItem target = current.getTarget();
        HostProtocol protocol =
            ProtocolFactory.getProtocol(target);

        Hashtable params = protocol.buildParams(frame);
        // Function is set only for the remote protocol.
        if (protocol instanceof NetFileRemoteProtocol)
            params.put("Function", "viewFile");
        Vector fileNames = new Vector(1);
        // With no row selected, FileNames is an empty vector and never contains "".
        String name = getSelectedName(frame);
        if(!name.equals(""))
            fileNames.add(name);

        //fileName needs to be a vector
        params.put("FileNames", fileNames);
        protocol.send(frame, params);
    }

    /**
     * Obtains the selected machine in the specified frame.
     *
     * @param	NetFileFrame	the frame to query
     * @return			the selected machine
     */
    public static Machine getSelectedMachine(NetFileFrame frame) {
        return (Machine)frame.getTree().getSelectedItem();
    }

    /**
     * Adds the shares to the tree
     *
     * @param    String      Name of the share
     * @param    String      Password for accessing the share
     * @param    String      User Id of the user creating the share
     * @param    NetFileFrame Frame to which the share is created
     */
    public static void addShare(String shareName,
                                String sharePwd,
                                String userId,
                                NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        DefaultMutableTreeNode selectedNode = tree.getSelectedNode();
        Machine machine = (Machine)selectedNode.getUserObject();

        // Add a share to the tree for display
        // get the protocol for the host
        HostProtocol protocol =
            ProtocolFactory.getProtocol(machine);
        Hashtable params = null;
        boolean addLocalNode = false;
        // A remote host reuses the machine's parameter table and adds the share password, the user
        // and the common settings. The local host gets a new table that holds only the share name.
        if(protocol instanceof NetFileRemoteProtocol) {
            params = machine.getParams();
            params.put("SharePwd", sharePwd);
            // UserID needs to be added
            params.put("UserID", userId);
            addCommonParams(frame, params);
        }
        else if (protocol instanceof LocalProtocol) {
            params = new Hashtable();
            addLocalNode = true;
        }
        params.put("ShareName", shareName);
        // The tree, the tracking lists and the machine are changed only when the protocol accepts
        // the share.
        if(protocol.addShare(params, frame)) {
            Share newShare = new Share(shareName, sharePwd);
            // The machine's owner becomes the user who created the share.
            machine.setOwner(userId);
            machine.addShare(newShare);
            DefaultMutableTreeNode shareInfo =
                new DefaultMutableTreeNode(newShare, true);
            tree.insertNode(shareInfo, selectedNode);
            // Detach the selection listeners while the new node is focused
            TreeSelectionListener[] listenerList = tree.getTreeSelectionListeners();
            for(int ndx=0; ndx < listenerList.length; ndx++)
                tree.removeTreeSelectionListener(listenerList[ndx]);
            tree.focusNode(shareInfo);
            // Local shares are tracked in localNodes. Only remote shares mark the session dirty.
            if(addLocalNode)
                localNodes.add(shareInfo);   // Add node for delete on confirm
            else {
                remoteNodes.add(shareInfo);   // Add node for delete on confirm
                dirty = true;
            }
            // Mark the share disconnected
            disconnectNode(frame, shareInfo);
            // Now listen for events again
            for(int ndx=0; ndx < listenerList.length; ndx++)
                tree.addTreeSelectionListener(listenerList[ndx]);
        }
    }

    /**
     * Shows a dialog that adds hosts to the tree
     *
     * @param    NetFileFrame Frame to which host is added
     */
    public static void showHostDialog(NetFileFrame frame) {
        Settings appletSettings = frame.getSettings();
        // The dialog opens only when the settings allow adding hosts.
        if (appletSettings.canAddHosts()) {
            new HostDialog(frame).show();
        }
    }

    /**
     * Shows the share dialog
     *
     * @param    NetFileFrame the parent frame
     */
    public static void showFileDialog(NetFileFrame frame) {
        new ShareDialog(frame).show();
    }

    /**
     * Shows the search dialog
     *
     * @param    NetFileFrame the parent frame
     */
    public static void showShareDialog(NetFileFrame frame) {
        new SearchDialog(frame).show();
    }

    /**
     * Downloads the selected files from the table in a frame.
     *
     * @param	NetFileFrame	Frame to which table is associated.
     */
    public static void downloadFiles(NetFileFrame frame) {
        ConnectionNode current =
            (ConnectionNode)frame.getTree().getSelectedItem();
        TreeItem target = current.getTarget();
        HostProtocol protocol =
            ProtocolFactory.getProtocol(target);
        // Unlike viewFile, this starts from the node's request parameters, including Locale, and
        // sets Function whatever the protocol is.
        Hashtable reqParams =
            getRequestParams(frame);
        reqParams.put("FileNames", getSelectedNames(frame));
        reqParams.put("Function", "downloadFile");
        addCommonParams(frame, reqParams);
        protocol.send(frame, reqParams);
    }

    /**
     * Shows the options dialog
     *
     * @param    NetFileFrame the parent frame
     */
    public static void showUploadDialog(NetFileFrame frame) {
        new OptionsDialog(frame).show();
    }

    /**
     * Displays a dialog to pick a files on the desktop.
     *
     * @param	NetFileFrame	Frame in which the file chooser is shown.
     */
    public static void chooseFileToUpload(NetFileFrame frame) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(frame.getString("cmds.3"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Only one plain file can be chosen.
        chooser.setMultiSelectionEnabled(false);

        if(chooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
            return;

        // The full path and the bare name are passed separately, e.g. /home/u/a.txt and a.txt.
        String chosenFile =
            chooser.getSelectedFile().getAbsolutePath();
        String fileName =
            chooser.getSelectedFile().getName();
        new UploadDialog(frame, chosenFile, fileName).show();
    }

    /**
     * Reparents the list of share nodes to the active machine.
     *
     * @param	NetFileFrame	The frame hosting the machine
     * @param	ArrayList	The list of nodes to reparent
     * @return	void
     */
    private static void reparentNodes(NetFileFrame frame,
                                      ArrayList nodes) {
        Machine newParent = getSelectedMachine(frame);
        NetFileTree tree = frame.getTree();
        DefaultMutableTreeNode parentNode = tree.getSelectedNode();
        Iterator iterator = nodes.iterator();
        while(iterator.hasNext()){
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                          iterator.next();
            Share share = (Share)node.getUserObject();
            // The owner is cleared on every pass, and each share is added to the selected machine.
            newParent.setOwner("");
            newParent.addShare(share);
            tree.insertNode(node, parentNode);
        }
    }

    /***
     * Disposes the remote nodes created in current session
     *
     */
    private static void disposeRemoteNodes(NetFileFrame frame) {
        // When dirty is false the nodes stay in the tree and are not released, but the list is
        // still cleared below.
        if(dirty) {
            Iterator iterator = remoteNodes.iterator();
            NetFileTree tree = frame.getTree();
            while(iterator.hasNext()) {
                DefaultMutableTreeNode node =
                    (DefaultMutableTreeNode)iterator.next();
                // Each node is detached from the tree before its item is released.
                tree.detachNode(node);
                TreeItem item = (TreeItem)node.getUserObject();
                // Entries come from addMachine, which adds Machines, and from addShare, which adds
                // Shares. Any other item is only detached.
                if(item instanceof Machine)
                    ((Machine)item).release();
                else if (item instanceof Share)
                    ((Share)item).release();
            }
        }
        remoteNodes.clear();    // Clear list of remote nodes
    }

    /**
     * Disconnects the currently selected node from the session.
     *
     * @param	NetFileFrame	The frame to which the session belongs.
     */
    public static void disconnectSelected(NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        ConnectionNode node =
            (ConnectionNode)tree.getSelectedItem();
        // The node is marked disconnected before removeNode, so that removeNode closes the
        // connection.
        node.setConnected(false);
        removeNode(frame, tree.getSelectedNode()); // remove the node
    }

    /**
     * Imports the specified machine information, with its shares,
     * into the host registry.
     *
     * @param	NetFileFrame	The frame hosting the target machine.
     * @param	String		The string describing the machine and its shares.
     * @param	ArrayList	Names of hosts created without the supported flag.
     * @param 	offline		To set a machine offline initially.
     */
    public static void importMachine(NetFileFrame frame,
                                     String info,
                                     ArrayList alist,
                                     boolean offlineProperty) {
        // StringTokenizer skips empty tokens, so blank lines do not count toward the six required
        // lines.
        StringTokenizer st =
            new StringTokenizer(info, "\n");
        String[] tokens = new String[st.countTokens()];
        int i = 0;
        while(st.hasMoreTokens()) {
            tokens[i] = st.nextToken();
            i++;
        }

        // The info string must hold six newline-separated lines in this fixed order: machine_name,
        // machine_type, machine_encoding, machine_domain, machine_password, machine_user_name.
        // Pairs of share_name and share_password lines may follow. This matches what
        // machineToStrings writes. Fewer than six lines throws IllegalArgumentException.
        if(tokens.length < 6) {
            throw new IllegalArgumentException("Invalid " +
                                               "machine information format");
        }

        // Get the basic machine information.

        String name = tokens[0].substring("machine_name=".length());
        // Each value is cut off by prefix length only and the key is never checked. For example,
        // "machine_type=WIN" gives "WIN", but a line in the wrong position would give a garbled
        // value.
        String type = tokens[1].substring("machine_type=".length());
        String encoding = tokens[2].substring("machine_encoding=".length());
        String domain = tokens[3].substring("machine_domain="
                                            .length());
        String password = tokens[4].substring("machine_password=".
                                               length());
        String userName = tokens[5].substring("machine_user_name=".
                                              length());

        // Ensure that we have the essential information.

        if(name == null)
            return;

        HostRegistry registry = HostRegistry.getInstance();
        // A machine already in the registry is kept as it is, so the type, password and encoding
        // in info are ignored and only its missing shares are added.
        Machine machine = registry.find(name);
        Settings settings = frame.getSettings();

        if(machine == null) {
            String encodingName = findEncodingName(frame,
                                                   encoding);
            // Hosts named in alist, and hosts whose type the settings do not support, are built
            // with the constructor that takes false as its last argument.
            if((alist == null) || (!alist.contains(name))) {
                if(!settings.supportsType(type))
                    machine = new Machine(name, type, domain,
                                          userName, password,
                                          encodingName, encoding,
                                          false);
                else
                    machine = new Machine(name, type, domain,
                                          userName, password,
                                          encodingName, encoding);
            } else
                machine = new Machine(name, type, domain,
                                      userName, password,
                                      encodingName, encoding,
                                      false);
            // Start the machine offline if requested
            if(offlineProperty)
                machine.setOffline();
            // The machine is registered before its shares are added, so the registry entry and the
            // machine that receives the shares are the same object.
            registry.add(machine);
        }

        // Add all the shares

        int index = 6;
        while(index < tokens.length) {
            // Share lines are read two at a time, name first and then password. For example,
            // tokens 6 and 7 make the first share.
            String shareName = tokens[index++].
                               substring("share_name=".length());
            String sharePassword = tokens[index++].
                                   substring("share_password=".
                                             length());
            if(shareName == null)
                return;
            // A share whose name the machine already has is skipped, and the existing share keeps
            // its password.
            if(machine.findShare(shareName) == null) {
                Share share = new Share(shareName,
                                        sharePassword);
                machine.addShare(share);
            }
        }
    }

    /**
     * Displays a confirmation dialog before exiting the application
     *
     * @param	NetFileFrame	Frame whose contents should be saved.
     */
    public static void confirmExit(NetFileFrame frame) {
        int n = JOptionPane.showConfirmDialog(frame,
                                              frame.getString("cmds.13"),
                                              frame.getString("cmds.14"),
                                              JOptionPane.YES_NO_CANCEL_OPTION,
                                              JOptionPane.QUESTION_MESSAGE);

        // YES saves and keeps the remote nodes, and NO discards them. Cancel, or closing the
        // dialog, leaves everything open.
        if(n == JOptionPane.YES_OPTION) {
            // Save user's current session
            System.out.println("Saving Session");
            // The session is saved before the local nodes are disposed, so their shares are still
            // attached to their machines when the data is collected.
            saveSession(frame);
            // Save user hosts (if any)
            HostRegistry.saveHosts();
            // Dispose cached nodes
            disposeLocalNodes();
            dirty = false;
            // Go to the main netfile portal
            openHomePage(frame);
            // The home page is requested first and the frame is closed last.
            frame.close();
        } else if (n == JOptionPane.NO_OPTION) {
            System.out.println("Not Saving Session");
            // This must run before dirty is reset below, because disposeRemoteNodes does nothing
            // to the nodes when dirty is false.
            disposeRemoteNodes(frame);
            disposeLocalNodes();
            // Save user hosts (if any)
            HostRegistry.saveHosts();
            dirty = false;
            // Go to the main netfile portal
            openHomePage(frame);
            frame.close();
        }
    }

    /**
     * Converts a share into a string for remoting.
     *
     * @param	Share	share to be converted
     * @return		the string representation of the share
     */
    public static String shareToString(Share share) {
        // The output is two newline-ended lines, e.g. "share_name=docs\nshare_password=pw\n".
        // importMachine reads this layout back in pairs.
        StringBuffer buffer = new StringBuffer("");
        buffer.append("share_name=").append(share.getName()).
        append('\n');
        buffer.append("share_password=").
        append(share.getPassword()).append('\n');
        return buffer.toString();
    }

    /**
     * Converts a machine into a string for remoting.
     *
     * @param	Machine	machine to be converted
     * @return		the string representation of the machine
     */
    public static Vector machineToStrings(Machine machine) {
        // The result always holds exactly one string for the machine. collectMachineData joins
        // these strings, one per registered machine.
        Vector result = new Vector();
        StringBuffer buffer = new StringBuffer();
        buffer.append("machine_name=").append(machine.getName()).
        append('\n');
        buffer.append("machine_type=").append(machine.getType()).
        append('\n');
        // The raw encoding is written here, not its display name. importMachine maps it back
        // through findEncodingName.
        buffer.append("machine_encoding=").append(machine.getEncoding()).
        append('\n');
        buffer.append("machine_domain=").append(machine.getDomain()).
        append('\n');
        buffer.append("machine_password=").
        append(machine.getPassword()).append('\n');
        buffer.append("machine_user_name=").
        append(machine.getUserName()).append('\n');

        Share[] shares = machine.getShares();
        // A machine with no shares gives only the six header lines, e.g.
        // "machine_name=h\nmachine_type=NT\n...machine_user_name=u\n".
        if(shares.length == 0) {
            result.add(buffer.toString());
            return result;
        }

        String shareText = "";
        for(int i=0; i < shares.length; i++)
            shareText += shareToString(shares[i]);
        buffer.append(shareText);
        result.add(buffer.toString());
        return result;
    }

    /**
     * Shows the preferences window associated with the applet.
     *
     * @param	NetFileFrame	the parent frame
     */
    public static void showPreferences(NetFileFrame frame) {
        new PreferencesDialog(frame).show();
    }

    /**
     * Opens the netfile home page using the appropriate applet context.
     *
     * @param	NetFileFrame	the frame used to obtain the context
     */
    public static void openHomePage(NetFileFrame frame) {
        NetFileApplet applet = frame.getApplet();
        AppletUrls urls = frame.getAppletUrls();
        String homePage = applet.homePage;
        URL url = null;
        try {
            url = urls.toUrl(homePage);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        applet.getAppletContext().showDocument(url);
    }

    /**
     * Updates the table and the tree for the given connection node
     *
     * @param    NetFileFrame   Frame to which remove command is initiated
     */
    public static void removeNode(NetFileFrame frame,
                                  DefaultMutableTreeNode node) {
        ConnectionNode  current =
            (ConnectionNode)node.getUserObject();
        NetFileTree tree = frame.getTree();

        // Close the connection
        HostProtocol protocol =
            ProtocolFactory.getProtocol(current.getTarget());
        // The protocol disconnect runs only when the node is already marked not connected. Callers
        // set that flag first.
        if(!current.isConnected())
            protocol.disconnect(frame, current);

        // Now update the table and the tree for the node
        frame.getTable().displayContents(current);
        tree.updateNode(node, current);

        // Refresh the tree
        TreeRefresher refresher = new TreeRefresher(frame);
        refresher.refresh();
    }

    /**
     * Disconnects the selected Tree node
     *
     * @param    NetFileFrame   Frame to which remove command is initiated
     */
    public static void disconnectNode(NetFileFrame frame,
                                      DefaultMutableTreeNode node) {
        NetFileTree tree = frame.getTree();
        ((ConnectionNode)node.getUserObject()).setConnected(false);
        removeNode(frame, node);
    }

    /**
     * Displays a confirmation dialog before deleting the share
     *
     * @param	NetFileFrame	the parent frame
     */
    public static void confirmDeleteShare(NetFileFrame frame) {
        int n = JOptionPane.showConfirmDialog(frame,
                                              frame.getString("cmds.11"),
                                              frame.getString("cmds.12"),
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.WARNING_MESSAGE);
        if(n == JOptionPane.YES_OPTION)
            deleteShare(frame);  // Delete the share
    }

    /**
     * Toggles the visibility of the toolbar in the frame
     *
     * @param    NetFileFrame   Frame to which updating is done
     */
    public static void toggleToolBar(NetFileFrame frame) {
        JToolBar toolbar = frame.getToolBarPanel().getToolBar();
        if(toolbar.isVisible())
            toolbar.setVisible(false);
        else
            toolbar.setVisible(true);
    }

    /**
     * Displays the create share dialog if a default host
     * and path name are set.
     *
     * @param	NetFileFrame	the parent frame
     */
    public static void showAddShare(NetFileFrame frame) {
        Settings settings = frame.getSettings();
        String host = settings.getDefaultHost();
        String path = settings.getDefaultPath();
        // The host is trimmed but the path is not, so a host of only spaces is rejected while such
        // a path is accepted.
        if(!host.trim().equals("") && !path.equals("")) {
            CreateShareDialog dialog = new CreateShareDialog(frame);
            dialog.show();
        } else {
            String message = frame.getString("cmds.18");
            ErrorDialogs.showError(frame, message);
        }
    }

    /**
     * Saves a user's session information on the server
     *
     * @param	NetFileFrame	the frame to which to save the session information
     */
    public static synchronized void saveSession(NetFileFrame frame) {

        // Get the user preferences

        Settings settings = frame.getSettings();
        Locale locale = settings.getLocale();

        // Get the window location and size

        Point position = frame.getLocationOnScreen();
        // The location is stored as "x|y", e.g. "120|80".
        String windowLocationX = new String("" + ((int)position.getX()));
        String windowLocationY = new String("" + ((int)position.getY()));
        String windowLocation = windowLocationX + "|" +
                                windowLocationY;
        // The stored size string is width then height, e.g. an 800 by 600 window gives "800|600".
        Dimension dimension = frame.getSize();
        String windowSizeHeight = new String("" + ((int)dimension.
                                          getWidth()));
        String windowSizeWidth  = new String("" + ((int)dimension.
                                          getHeight()));
        String windowSize = windowSizeHeight + "|" +
                            windowSizeWidth;

        // Prepare the parameters

        Hashtable params = new Hashtable();
        params.put("sunPortalNetFileHostTypePassShare",
                   collectMachineData());
        params.put("sunPortalNetFileWindowLocation",
                   windowLocation);
        params.put("sunPortalNetFileWindowSize",
                   windowSize);

        // Add the locale information to the parameters

        params.put("iplanet-am-user-preferredlocale",
                   locale.toString());

        // Send the request off to the server

        NetFileRemoteProtocol protocol =
            new NetFileRemoteProtocol();
        protocol.saveSession(frame, params);
    }

    /**
     * Returns an appropriate message string to disable the specified command
     *
     * @param	NetFileFrame   Frame to which the command belongs
     * @param	String         Command to disable
     */
    public static String getDenialMessage(NetFileFrame frame, String feature) {
        String denialMessage = "";
        if(feature.equals("FTP"))
            denialMessage = frame.getString("denialFTP");
        else if(feature.equals("WIN"))
            denialMessage = frame.getString("denialWIN");
        else if(feature.equals("NT"))
            denialMessage = frame.getString("denialNT");
        else if(feature.equals("NFS"))
            denialMessage = frame.getString("denialNFS");
        else if(feature.equals("NETWARE"))
            denialMessage = frame.getString("denialNetware");
        // An unknown feature gives an empty message.
        return denialMessage;
    }

    /**
     * Shows the property dialog for entering directory information for the
     * selected tree node
     *
     * @param	NetFileFrame	Frame to which the table is associated
     */
    public static void showPropertiesDialog(NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        TreeItem node = tree.getSelectedItem();

        // Show a different dialog if the local host is selected.
        if(node instanceof LocalHost)
            new LocalPropertiesDialog(frame).show();
        else // Show the generic dialog
            new PropertiesDialog(frame).show();
    }

    /**
     * Finds the encoding name given an encoding
     *
     * @param   The target frame
     * @param   The encoding to be searched
     * @return  The name for this encoding
     */
    public static String findEncodingName(NetFileFrame frame,
                                          String encoding) {
        NetFileSession session = frame.getSession();
        // Keys have the form "encoding_<name>" and values are encodings. For example, if key
        // "encoding_x" maps to "y", then looking up "y" returns "x".
        HashMap encodingList = session.getEncodingList();
        Iterator iter = encodingList.keySet().iterator();
        while(iter.hasNext()) {
            String key = (String)iter.next();
            String name = (String)encodingList.get(key);
            // If several keys share a value, the first one in HashMap iteration order wins. Every
            // value must be non-null.
            if(name.equals(encoding))
                return key.substring("encoding_".length());
        }
        // Returns null when no entry has this encoding, and importMachine passes that null on to
        // Machine.
        return null;
    }

    /**
     * Removes the machine from the host list in the frame
     *
     * @param  NetFileFrame	the frame to make available for removal
     * @return			void
     */
    public static void removeMachine(NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        DefaultMutableTreeNode node = tree.getSelectedNode();
        // The selected node must hold a Machine. It is detached before it is released.
        TreeItem item = (Machine)node.getUserObject();
        tree.detachNode(node);
        item.release();
        // The node is removed from remoteNodes only while the session is dirty.
        if(dirty)
            remoteNodes.remove(node);
        frame.getTable().refreshContents();
    }

    /**
     * Displays the currently selected files.
     *
     * @param	NetFileFrame	the frame in which the table is used.
     */
    public static void viewSelectedFiles(NetFileFrame frame) {
        ConnectionNode current =
            (ConnectionNode)frame.getTree().getSelectedItem();
        TreeItem target = current.getTarget();
        HostProtocol protocol =
            ProtocolFactory.getProtocol(target);
        Hashtable params = protocol.buildParams(frame);
        if (protocol instanceof NetFileRemoteProtocol)
            params.put("Function", "viewFile");
        // All selected names are sent, and an empty selection sends an empty vector.
        params.put("FileNames", getSelectedNames(frame));
        protocol.send(frame, params);
    }

    /**
     * Renames a single file.
     *
     * @param	NetFileFrame		the frame hosting the file
     * @return				void
     */
    public static void renameFile(NetFileFrame frame) {
        String newName = JOptionPane.showInputDialog(frame,
                                                     frame.getString("cmds.15"),
                                                     frame.getString("cmds.16"),
                                                     JOptionPane.PLAIN_MESSAGE
                                                    );

        // Null means the user cancelled the dialog.
        if(newName == null)
            return;

        // An empty name is rejected here, because isValidFileName would accept it.
        if(newName.length() == 0) {
            String message = frame.getString("cmds.17");
            ErrorDialogs.showError(frame, message);
            return;
        }

        ConnectionNode current =
            (ConnectionNode)frame.getTree().getSelectedItem();
        TreeItem target = current.getTarget();
        HostProtocol protocol =
            ProtocolFactory.getProtocol(target);
        JTable table = frame.getTable();
        // A row must be selected. getSelectedRow gives the first selected row, so only that file
        // is renamed.
        FileRow row = (FileRow)table.getValueAt
                      (table.getSelectedRow(), 0);
        Hashtable params = protocol.buildParams(frame);
        // Check for special characters if Windows or NT system
        // type
        if(protocol instanceof NetFileRemoteProtocol) {
            // The character check runs only for remote protocols, and only when SysType is WIN or
            // NT, ignoring case. SysType must be present in that case.
            String sysType = (String)params.get("SysType");
            if((sysType.equalsIgnoreCase("WIN")) ||
                    (sysType.equalsIgnoreCase("NT"))) {
                if(!isValidFileName(newName)) {
                    String message = frame.getString("cmds.19");
                    ErrorDialogs.showError(frame, message);
                    return;
                }
            }
        }
        params.put("OldFileName", row.getName());
        params.put("NewFileName", newName);
        protocol.rename(frame, params);
    }

    /**
     * Builds the appropriate help url given the user's current locale.
     *
     * @param	NetFileFrame	the frame used to get the applet and locale
     * @param	String	the help topic
     * @return			the URL for the associated online help file
     */
    private static URL buildHelpUrl(NetFileFrame frame, String topic) {
        Applet applet = frame.getApplet();
        String locale =
            frame.getSettings().getLocale().toString();
        URL codeBase = applet.getCodeBase();

        // The codebase path must contain "/netfile". For example, "/portal/netfile/applet/" gives
        // "/portal", and then "/portal/docs/en_US/netfile/java2/".
        String docLocation =  codeBase.getPath().
                              substring(0, codeBase.getPath().indexOf("/netfile"));
        String topicsFile = docLocation + "/docs/" +
                            locale + "/netfile/java2/";
        // Topic names are matched ignoring case. A null or unknown topic falls back to topics.htm.
        if (topic != null) {
            if(topic.equalsIgnoreCase("ROOT_HELP"))
                topicsFile =
                    topicsFile + "using.htm#20141";
            else if(topic.equalsIgnoreCase("HOST_ADD"))
                topicsFile =
                    topicsFile + "add_sys.htm#20026";
            else if(topic.equalsIgnoreCase("HOST_EDIT"))
                topicsFile =
                    topicsFile + "edithost.htm#20201";
            else if(topic.equalsIgnoreCase("HOST_HELP"))
                topicsFile =
                    topicsFile + "man_sys.htm#wp23655";
            else if(topic.equalsIgnoreCase("SHARE_ADD"))
                topicsFile =
                    topicsFile + "add_shar.htm#19187";
            else if(topic.equalsIgnoreCase("SHARE_EDIT"))
                topicsFile =
                    topicsFile + "editshar.htm#13232";
            else if(topic.equalsIgnoreCase("SHARE_HELP"))
                topicsFile =
                    topicsFile + "man_shar.htm#wp23393";
            else if(topic.equalsIgnoreCase("FILE_OPEN"))
                topicsFile =
                    topicsFile + "openfile.htm#wp20195";
            else if(topic.equalsIgnoreCase("FOLDER_DOWNLOAD"))
                topicsFile =
                    topicsFile + "downfold.htm#19368";
            else if(topic.equalsIgnoreCase("FOLDER_HELP"))
                topicsFile =
                    topicsFile + "man_folders.htm#wp21618";
            else if(topic.equalsIgnoreCase("FILE_COMPRESS"))
                topicsFile =
                    topicsFile + "compress.htm#13234";
            else if(topic.equalsIgnoreCase("FILE_MAIL"))
                topicsFile =
                    topicsFile + "mail.htm#13235";
            else if(topic.equalsIgnoreCase("FILE_SEARCH"))
                topicsFile =
                    topicsFile + "find.htm#19833";
            else if(topic.equalsIgnoreCase("FILE_UPLOAD"))
                topicsFile =
                    topicsFile + "upload.htm#19021";
            else if(topic.equalsIgnoreCase("FILE_HELP"))
                topicsFile =
                    topicsFile + "man_files.htm#wp21554";
            else
                topicsFile =
                    topicsFile + "topics.htm";
        }
        else
            topicsFile =
                topicsFile + "topics.htm";
        URL topicsUrl = null;
        try {
            // The help URL keeps the codebase's protocol, host and port, and only the path is
            // replaced.
            topicsUrl = new URL(codeBase.getProtocol(),
                                codeBase.getHost(),
                                codeBase.getPort(),
                                topicsFile);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return topicsUrl;
    }

    /**
     * Removes the selected share from the tree.
     *
     * @param	NetFileFrame	Frame to which table is associated.
     */
    public static void deleteShare(NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        DefaultMutableTreeNode node =
            tree.getSelectedNode();
        Share share = (Share)
                      node.getUserObject();
        // A share on the local host is untracked from localNodes in every case. A remote share is
        // untracked only while dirty.
        Machine machine = share.getMachine();
        tree.detachNode(node);
        share.release();
        if (machine instanceof LocalHost)
            localNodes.remove(node);
        else if (dirty)
            remoteNodes.remove(node);
        frame.getTable().refreshContents();
    }

    /**
     * Performs a sanity check on the file names entered by the user
     *
     * @param	String	name of file to be validated
     * @return		true if its a valid name else false
     */
    public static boolean isValidFileName (String fileName) {
        // Check for special characters
        if((fileName.indexOf(0x5c) >= 0) ||
                (fileName.indexOf(0x2f) >= 0) ||
                (fileName.indexOf(0x3a) >= 0) ||
                (fileName.indexOf(0x2a) >= 0) ||
                (fileName.indexOf(0x3f) >= 0) ||
                (fileName.indexOf(0x22) >= 0) ||
                (fileName.indexOf(0x3c) >= 0) ||
                (fileName.indexOf(0x3e) >= 0) ||
                (fileName.indexOf(0x7c) >= 0))
            return false;
        // Reached only when none of the nine code points occurs. An empty name also returns true.
        return true;
    }

    /**
     * Deletes the selected files, or the current folder if no file
     * is selected.
     *
     * @param	NetFileFrame	Frame to which table is associated.
     */
    public static void deleteSelected(NetFileFrame frame) {
        Vector selectedFiles =
            getSelectedNames(frame);
        // When files are selected, they are deleted. When none are selected, the current folder is
        // deleted after its own confirmation.
        if(selectedFiles != null && selectedFiles.size() > 0) {
            int n = JOptionPane.showConfirmDialog(frame,
                                                  frame.getString("cmds.1"),
                                                  frame.getString("cmds.2"),
                                                  JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.WARNING_MESSAGE);
            if(n == JOptionPane.YES_OPTION) {
                ConnectionNode current =
                    (ConnectionNode)
                    frame.getTree().getSelectedItem();
                HostProtocol protocol =
                    ProtocolFactory.getProtocol(current.getTarget());
                Hashtable params = protocol.buildParams(frame);
                params.put("DeleteFiles", selectedFiles);
                protocol.deleteFiles(frame, params);
            }
        } else {
            int n = JOptionPane.showConfirmDialog(frame,
                                                  frame.getString("cmds.1.b"),
                                                  frame.getString("cmds.2.b"),
                                                  JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.WARNING_MESSAGE);
            if(n == JOptionPane.YES_OPTION) {
                ConnectionNode current =
                    (ConnectionNode)
                    frame.getTree().getSelectedItem();
                HostProtocol protocol =
                    ProtocolFactory.getProtocol(current.getTarget());
                Hashtable params = protocol.buildParams(frame);
                // DeleteFolder is copied from Dir only for the remote protocol. Other protocols
                // get the parameters unchanged.
                if (protocol instanceof NetFileRemoteProtocol)
                    params.put("DeleteFolder", params.get("Dir"));
                protocol.deleteFolder(frame, params);
            }
        }
    }

    /**
     * Determines through the settings object if a particular feature
     * supported by  the applet is enabled or disabled
     *
     * @param	Settings	Settings object for the applet
     * @param	String		Feature to be verified
     */
    public static boolean isFeatureEnabled(Settings settings,
                                           String feature) {
        boolean enabled = false;
        if(feature.equals("FTP"))
            enabled = settings.isFtpEnabled();
        else if(feature.equals("WIN"))
            enabled = settings.isSmbEnabled();
        else if(feature.equals("NT"))
            enabled = settings.isSmbEnabled();
        else if(feature.equals("NFS"))
            enabled = settings.isNfsEnabled();
        else if(feature.equals("NETWARE"))
            enabled = settings.isNetwareEnabled();
        // WIN and NT both depend on the SMB setting. An unknown feature is disabled.
        return enabled;
    }

    /**
     * Conditionally replaces a machine in the host list in the frame
     *
     * @param  Machine		the machine to be replaced
     * @param  NetFileFrame	the frame to make available for replacement
     * @return			void
     */
    public static void replaceMachine(Machine machine,
                                      NetFileFrame frame) {
        // This removes whatever machine is currently selected. If addMachine then rejects the new
        // machine, the old one stays removed.
        removeMachine(frame);
        addMachine(machine, frame);
    }

    /**
     * Confirms and removes the selected machine
     *
     * @param    NetFileFrame Frame to which remove command is initiated
     */
    public static void confirmRemoveMachine(NetFileFrame frame) {
        int n = JOptionPane.showConfirmDialog(frame,
                                              frame.getString("cmds.9"),
                                              frame.getString("cmds.10"),
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.WARNING_MESSAGE);
        if(n == JOptionPane.YES_OPTION) {
            System.out.println("Yes Option Chosen");
            removeMachine(frame);
        }
    }

    /**
     * Shows the about information for the applet.
     *
     * @param	NetfileFrame	the frame hosting the about dialog.
     */
    public static void showAbout(NetFileFrame frame) {
        new AboutDialog(frame).show();
    }

    /**
     * Collects all the machine data for the user's session.
     *
     * @return	the Vector containing the data
     */
    private static Vector collectMachineData() {
        Vector machines = new Vector();
        HostRegistry registry = HostRegistry.getInstance();
        Machine[] registeredMachines = registry.getMachines();
        for(int ndx=0; ndx < registeredMachines.length; ndx++) {
            machines.addAll(machineToStrings
                            (registeredMachines[ndx]));
        }
        return machines;
    }

    /**
     * Applies pending changes if there are any, otherwise
     * disconnects the selected node.
     *
     * @param	NetFileFrame	the frame containing the tree
     */
    public static void handleActivate(NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        // Pending changes take priority. Otherwise the selected node is disconnected.
        if(tree.hasPendingChanges())
            applyPendingChanges(frame);
        else
            disconnectNode(frame,
                           tree.getSelectedNode());
    }

    /**
     * Displays the online help for the application.
     *
     * @param	NetFileFrame	frame which hosts the help
     */
    public static void showOnlineHelp(NetFileFrame frame) {
        Applet applet = frame.getApplet();
        String buildHelp = "user_help/java2/topics.html";
        URL url = buildHelpUrl(frame, null);
        String locale = frame.getSettings().getLocale().toString();
        try {
            // JVMs whose vendor property starts with the checked prefix open the general help page
            // in a new browser window. All others show url in HelpBrowser.
            if( System.getProperty( "java.vendor" ).toUpperCase().startsWith("APPLE") ) {
                String strCodeBase = applet.getCodeBase().toString();
                int index = strCodeBase.lastIndexOf("/",
                                                    strCodeBase.length() - 2);
                String strDocument = strCodeBase.substring(0, index) +
                                     "/docs/" + locale + "/online_help/" + buildHelp;
                URL docUrl = new URL(strDocument);
                applet.getAppletContext().showDocument(docUrl, "_blank");
            } else
                new HelpBrowser("").show(applet, url.toString());
        } catch (Exception e) {
            // Any failure, such as a bad URL, is logged and no help is shown.
            System.out.println("Commands: Cannot show Online Help.");
            e.printStackTrace();
        }
    }

    /**
     * Displays the online help for the given topic.
     *
     */
    public static void showHelpTopic(NetFileFrame frame,
                                     String topic) {
        Applet applet = frame.getApplet();
        String buildHelp = "user_help/java2/topics.html";
        URL url = buildHelpUrl(frame, topic);
        String locale = frame.getSettings().getLocale().toString();
        try {
            // In this branch the topic is ignored, and the general topics page is always opened.
            if( System.getProperty( "java.vendor" ).toUpperCase().startsWith("APPLE") ) {
                String strCodeBase = applet.getCodeBase().toString();
                int index = strCodeBase.lastIndexOf("/",
                                                    strCodeBase.length() - 2);
                String strDocument = strCodeBase.substring(0, index) +
                                     "/docs/" + locale + "/online_help/" + buildHelp;
                URL docUrl = new URL(strDocument);
                applet.getAppletContext().showDocument(docUrl, "_blank");
            } else
                new HelpBrowser("").show(applet, url.toString());
        } catch (Exception e) {
            System.out.println("Commands: Cannot show Online Help.");
            e.printStackTrace();
        }

    }

    /**
     * Updates the selected node and selects it again.
     *
     * @param	NetFileFrame	frame which contains the tree.
     */
    public static void collapseNode(NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        removeNode(frame, tree.getSelectedNode());
        // After the refresh, the same node is selected again.
        tree.selectNode(tree.getSelectedNode());
    }

    /**
     * Returns the request parameters of the selected connection node
     * with the user's locale added.
     *
     * @param	NetFileFrame	frame which contains the tree
     * @return			Hashtable containing the required information
     */
    public static Hashtable getRequestParams(NetFileFrame frame) {
        ConnectionNode current =
            (ConnectionNode)frame.getTree().getSelectedItem();
        Hashtable params = current.getParams();
        // Locale is overwritten on every call with the current settings locale.
        params.put("Locale", frame.getSettings().
                   getLocale().toString());
        return params;
    }

    /**
     * Applies the changes made to the selected node.
     *
     * @param	NetFileFrame	frame containing the tree
     */
    public static void applyPendingChanges(NetFileFrame frame) {
        NetFileTree tree = frame.getTree();
        TreeItem currentItem = tree.getSelectedItem();
        // A connection node is disconnected and refreshed. A Machine has its changes applied and
        // then receives the local share nodes. Any other item is left unchanged.
        if(currentItem instanceof ConnectionNode) {
            ((ConnectionNode)tree.getSelectedItem()).setConnected(false);
            collapseNode(frame);
        } else if (currentItem instanceof Machine) {
            ((Machine)currentItem).applyChanges();
            tree.clearChanges();
            tree.refreshDisplay();
            // Every tracked local share node is inserted under the selected node after the display
            // refresh, and the list itself is kept.
            reparentNodes(frame, localNodes);
            tree.selectNode(tree.getSelectedNode());
            frame.getTable().refreshContents();
        }
    }

    /**
     * Adds common parameters to the hastable for transport.
     *
     * @param	NetFileFrame	frame hosting the commands
     * @param	Hashtable	the hastable to be updated
     */
    public static void addCommonParams(NetFileFrame frame,
                                       Hashtable params) {
        Settings settings = frame.getSettings();
        // These puts overwrite any values already in the table under the same keys.
        params.put("sunPortalNetFileTempDir",
                   settings.getTempDir());
        params.put("sunPortalNetFileWINSServer",
                   settings.getWinsServer());
        params.put("sunPortalNetFileMimetypesConfigFileLocation",
                   settings.getMimeConfigPath());
        // Add the default domain to the parameters
        params.put("DefaultDomain", frame.getSession().getSessionParam
                   ("sunPortalNetFileDefaultDomain"));
    }

    /**
     * Prompts for a new directory name and sends it to the protocol.
     *
     * @param	NetFileFrame	frame hosting the directory.
     */
    public static void renameDirectory(NetFileFrame frame) {
        ConnectionNode connectionNode = (ConnectionNode)
                                        frame.getTree().getSelectedItem();
        HostProtocol protocol =
            ProtocolFactory.getProtocol(connectionNode.getTarget());
        TreeItem item = connectionNode.getTarget();
        String name = null;
        boolean localFlag = false;
        if(item instanceof LocalHost) {
            name = "Local Host";
            localFlag = true;
        } else
            name = item.getName();
        String path = connectionNode.getDirectory().getPath();
        String message = frame.getString("cmds.4") +
                         name + "\n " + frame.getString("cmds.5") + path;
        // Only a RemoteNode gets a third line, showing the local directory for the local host and
        // the remote directory otherwise.
        if(connectionNode instanceof RemoteNode) {
            message += "\n " + frame.getString("cmds.6");
            if(!localFlag)
                message += connectionNode.getRemoteDir();
            else
                message += connectionNode.getLocalDir();
        }
        String newName = (String)JOptionPane.showInputDialog(frame,
                                                             message,
                                                             frame.getString("cmds.7"),
                                                             JOptionPane.QUESTION_MESSAGE);
        // Null means the user cancelled, and an empty name is rejected below.
        if(newName == null)
            return;

        if(newName.length() == 0) {
            String errorMessage = frame.getString("cmds.8");
            ErrorDialogs.showError(frame, errorMessage);
            return;
        }

        Hashtable params = protocol.buildParams(frame);
        // The local host skips the character check. Other targets must supply SysType.
        if(!localFlag) {
            String sysType = (String)params.get("SysType");
            if((sysType.equalsIgnoreCase("WIN")) ||
                    (sysType.equalsIgnoreCase("NT"))) {
                if(!isValidFileName(newName)) {
                    String errorMessage = frame.getString("cmds.20");
                    ErrorDialogs.showError(frame, errorMessage);
                    return;
                }
            }
        }
        // The new name is sent as NewDirName through createDirectory.
        params.put("NewDirName", newName);
        protocol.createDirectory(frame, params);
    }
}
