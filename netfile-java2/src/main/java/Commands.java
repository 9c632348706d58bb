/*
 * Carries out the NetFile window's menu commands as static methods over one frame. Most commands
 * read the node selected in the tree and the rows selected in the file table. They build a
 * Hashtable request from the selected folder's data plus the user's session settings, and pass it
 * to the mediator that NetFileMediatorFactory gives for the folder's host. After a change, the
 * tree or file view is redrawn from the mediator's answers. A host or share reaches the tree only
 * after its mediator accepts it. Failures are shown as localized error messages.
 */
import com.sun.portal.netfile.applet.java2.model.FileRow;
import com.sun.portal.netfile.applet.java2.model.FolderNode;
import com.sun.portal.netfile.applet.java2.model.LocalHostNode;
import com.sun.portal.netfile.applet.java2.model.NetFileNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;
import com.sun.portal.netfile.applet.java2.model.ShareNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * What the menus, the tree and the dialogs of the NetFile window do. Each command works on the
 * node selected in the tree and the files selected in the file view.
 */
public class Commands {

    private Commands() {
    }

    private static NetFileNode selected(NetFileFrame frame) {
        return frame.getNetFileTree().getSelectedDataNode();
    }

    /**
     * Returns null unless the selection is a share or folder, so folder-only commands test for
     * null before anything else.
     */
    private static ShareFolderNode selectedFolder(NetFileFrame frame) {
        NetFileNode node = selected(frame);
        return node instanceof ShareFolderNode ? (ShareFolderNode) node : null;
    }

    /**
     * For a share or folder, returns the mediator of its owning host. Otherwise the selection
     * itself is taken as the host.
     */
    private static NetFileViewMediator mediator(NetFileFrame frame) {
        NetFileNode node = selected(frame);
        return NetFileMediatorFactory.getMediator(node instanceof ShareFolderNode
            ? ((ShareFolderNode) node).getSystemNode() : (SystemNode) node);
    }

    private static boolean confirm(NetFileFrame frame, String message) {
        // Returns true only for OK; Cancel or closing the dialog counts as no.
        return JOptionPane.showConfirmDialog(frame, message, frame.getI18NBucketValue("cmds.0"),
            JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
    }

    private static void error(NetFileFrame frame, String key) {
        NetFileUtils.showErrorMessage(frame, frame.getI18NBucketValue(key));
    }

    /** Puts the hosts that the server keeps for the user into the tree. */
    static void loadSessionHosts(NetFileFrame frame) {
        // Each host entry is one string of key=value lines. For example,
        // "machine_name=h\nshare_name=docs\nshare_password=p" gives a host h with one share,
        // [docs, p].
        List hosts = (List) frame.getNetFileSession().getSessionParam("hosts");
        List denied = (List) frame.getNetFileSession().getSessionParam("deniedHosts");
        for (Iterator i = hosts.iterator(); i.hasNext();) {
            Hashtable host = new Hashtable();
            List shares = new ArrayList();
            String[] lines = ((String) i.next()).split("\n");
            for (int l = 0; l < lines.length; l++) {
                int eq = lines[l].indexOf('=');
                // eq > 0 skips lines with no '=' or a leading '='. A repeated key keeps its last
                // value, but only the machine_* keys are read back.
                if (eq > 0) {
                    host.put(lines[l].substring(0, eq), lines[l].substring(eq + 1).trim());
                }
                // 11 is the length of "share_name=". The share's password is taken from the next
                // line's value, whatever that line's key is.
                if (lines[l].startsWith("share_name=") && l + 1 < lines.length) {
                    shares.add(new String[] { lines[l].substring(11).trim(),
                        lines[l + 1].substring(lines[l + 1].indexOf('=') + 1).trim() });
                }
            }
            SystemNode system = new SystemNode((String) host.get("machine_name"),
                (String) host.get("machine_type"), (String) host.get("machine_domain"),
                (String) host.get("machine_user_name"), (String) host.get("machine_password"),
                (String) host.get("machine_encoding"));
            // A denied host still appears in the tree, marked as not allowed; showAddShare refuses
            // shares for it.
            system.setAllowedSystemNode(!denied.contains(system.getName()));
            List shareNodes = new ArrayList();
            for (Iterator s = shares.iterator(); s.hasNext();) {
                String[] share = (String[]) s.next();
                shareNodes.add(new ShareNode(system, share[0], share[1]));
            }
            frame.getNetFileTree().addSystemNode(system, shareNodes);
        }
    }

    public static void showAddSystem(NetFileFrame frame) {
        // The user context's permission is checked before any dialog opens.
        if (!frame.getUserContext().isAllowAddSystem()) {
            error(frame, "cmds.1");
            return;
        }
        new NetFileAddHostDialog(frame).setVisible(true);
    }

    /** Adds the host to the tree once the server has found it and the user may reach it. */
    static boolean addSystem(NetFileFrame frame, SystemNode system) {
        // Names are compared ignoring case, so "HOST" and "host" count as the same. The check runs
        // before the mediator is asked.
        for (Iterator i = frame.getNetFileTree().getSystemTreeNodes().iterator(); i.hasNext();) {
            SystemNode existing = (SystemNode) ((DefaultMutableTreeNode) i.next()).getUserObject();
            if (existing.getName().equalsIgnoreCase(system.getName())) {
                error(frame, "cmds.2");
                return false;
            }
        }
        Hashtable errorData = new Hashtable();
        // On failure, the mediator leaves its text under "message" in errorData.
        if (!NetFileMediatorFactory.getMediator(system).addSystem(system, errorData, frame)) {
            NetFileUtils.showErrorMessage(frame, (String) errorData.get("message"));
            return false;
        }
        NetFileTree tree = frame.getNetFileTree();
        // The new host starts with no shares and becomes the selection.
        tree.selectNode(tree.addSystemNode(system, new ArrayList()));
        return true;
    }

    public static void showRemoveSystem(NetFileFrame frame) {
        NetFileNode node = selected(frame);
        // The local host node can never be removed, and neither can shares or folders.
        if (!(node instanceof SystemNode) || node instanceof LocalHostNode) {
            error(frame, "cmds.3");
        } else if (confirm(frame, frame.getI18NBucketValue("cmds.4", node.getName()))) {
            // Only the tree node is dropped; no mediator is called.
            frame.getNetFileTree().removeNode(frame.getNetFileTree().getSelectedTreeNode());
        }
    }

    public static void showAddShare(NetFileFrame frame) {
        NetFileNode node = selected(frame);
        if (!(node instanceof SystemNode)) {
            error(frame, "cmds.3");
        } else if (!((SystemNode) node).isAllowedSystemNode()) {
            error(frame, "cmds.5");
        } else {
            new NetFileShareDialog(frame, frame.getI18NBucketValue("nasd.1")).setVisible(true);
        }
    }

    /** Adds the share to the selected host once the server has reached it. */
    static boolean addShare(NetFileFrame frame, String shareName, String password) {
        // Assumes the selection is still the host that showAddShare checked when the dialog
        // opened.
        DefaultMutableTreeNode systemTreeNode = frame.getNetFileTree().getSelectedTreeNode();
        SystemNode system = (SystemNode) systemTreeNode.getUserObject();
        ShareNode share = new ShareNode(system, shareName, password);
        // The same table carries the request in and any "message" back out.
        Hashtable data = share.toHashtable();
        loadCurrentSessionData(frame, data);
        if (!NetFileMediatorFactory.getMediator(system).addShare(data, frame)) {
            NetFileUtils.showErrorMessage(frame, (String) data.get("message"));
            return false;
        }
        frame.getNetFileTree().addShareNode(systemTreeNode, share);
        // Expands the host so the new share shows under it.
        frame.getNetFileTree().expandNode(systemTreeNode);
        return true;
    }

    public static void showRemoveShare(NetFileFrame frame) {
        NetFileNode node = selected(frame);
        if (!(node instanceof ShareNode)) {
            error(frame, "cmds.17");
        } else if (confirm(frame, frame.getI18NBucketValue("cmds.22", node.getName()))) {
            frame.getNetFileTree().removeNode(frame.getNetFileTree().getSelectedTreeNode());
        }
    }

    public static void showEditHostInfo(NetFileFrame frame) {
        NetFileNode node = selected(frame);
        if (!(node instanceof SystemNode) || node instanceof LocalHostNode) {
            error(frame, "cmds.3");
        } else {
            new NetFileEditHostDialog(frame).setVisible(true);
        }
    }

    public static void showEditShareInfo(NetFileFrame frame) {
        if (!(selected(frame) instanceof ShareNode)) {
            error(frame, "cmds.17");
        } else {
            new NetFileEditShareDialog(frame).setVisible(true);
        }
    }

    /** The selected host changed its type: it is added anew, without its shares. */
    public static void refreshSystem(SystemNode systemNode, NetFileFrame frame) {
        NetFileTree tree = frame.getNetFileTree();
        DefaultMutableTreeNode old = tree.getSelectedTreeNode();
        Hashtable errorData = new Hashtable();
        if (NetFileMediatorFactory.getMediator(systemNode).addSystem(systemNode, errorData, frame)) {
            tree.removeNode(old);
            tree.selectNode(tree.addSystemNode(systemNode, new ArrayList()));
        } else {
            NetFileUtils.showErrorMessage(frame, (String) errorData.get("message"));
        }
    }

    public static void showCreateNewFolder(NetFileFrame frame) {
        if (selectedFolder(frame) == null) {
            error(frame, "cmds.9");
            return;
        }
        String name = JOptionPane.showInputDialog(frame, frame.getI18NBucketValue("cmds.6"),
            frame.getI18NBucketValue("cmds.7"), JOptionPane.QUESTION_MESSAGE);
        // A null name means the user cancelled; a blank name is rejected, and other names are
        // trimmed.
        if (name == null) {
            return;
        }
        if (name.trim().length() == 0) {
            error(frame, "cmds.8");
            return;
        }
        Hashtable data = getContextData(frame);
        loadCurrentSessionData(frame, data);
        data.put("NewDirName", name.trim());
        mediator(frame).createFolder(frame, data);
        // Reloads both the tree and the view so the new folder shows in both.
        refresh(frame);
    }

    private static String chooseLocalFolder(NetFileFrame frame) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(frame.getI18NBucketValue("cmds.18"));
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Returns the chosen folder's absolute path, or null when the chooser is not approved.
        if (chooser.showDialog(frame, frame.getI18NBucketValue("cmds.19"))
                != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return chooser.getSelectedFile().getAbsolutePath();
    }

    /** Downloads the folder's files into a new local folder of its name. */
    public static void downloadFolder(NetFileFrame frame) {
        ShareFolderNode folder = selectedFolder(frame);
        if (folder == null) {
            error(frame, "cmds.9");
            return;
        }
        String location = chooseLocalFolder(frame);
        if (location == null) {
            return;
        }
        Hashtable data = getContextData(frame);
        loadCurrentSessionData(frame, data);
        String[] listing = mediator(frame).getFilesList(frame, data);
        List files = new ArrayList();
        for (int i = 0; i < listing.length; i++) {
            // Only rows starting with "F\t" are downloaded, so sub-folders and their contents are
            // left out.
            if (listing[i].startsWith("F\t")) {
                files.add(FileRow.parse(listing[i]));
            }
        }
        download(frame, location, files);
    }

    /** Downloads the selected files into a new local folder named after their folder. */
    public static void downloadFiles(NetFileFrame frame) {
        List files = frame.getNetFileTable().getSelectedFileRows();
        if (files.isEmpty()) {
            error(frame, "cmds.10");
            return;
        }
        String location = chooseLocalFolder(frame);
        if (location != null) {
            download(frame, location, files);
        }
    }

    private static void download(NetFileFrame frame, String location, List files) {
        ShareFolderNode folder = selectedFolder(frame);
        // The local folder takes the last part of the selected folder's name: "docs/sub" gives
        // "sub". An empty name falls back to the host's name.
        String dir = new File(folder.getName()).getName();
        Hashtable data = getContextData(frame);
        data.put("DownloadLocation", location);
        data.put("DownloadDir", dir.length() > 0 ? dir : folder.getSystemNode().getName());
        List names = new ArrayList();
        List sizes = new ArrayList();
        for (Iterator i = files.iterator(); i.hasNext();) {
            FileRow row = (FileRow) i.next();
            names.add(row.getFileName());
            // Sizes are passed on as Integer values next to the names, in the same order.
            sizes.add(new Integer(row.getSize().intValue()));
        }
        data.put("FileNames", names);
        data.put("FileSizes", sizes);
        // The progress window does the transfer from this table.
        new NetFileDownloadProgress(frame, false, data).startDownload();
    }

    public static void openFiles(NetFileFrame frame) {
        Vector names = getFileSelectedData(frame);
        // With nothing selected, the error shows and the loop below runs zero times.
        if (names.isEmpty()) {
            error(frame, "cmds.10");
        }
        for (Iterator i = names.iterator(); i.hasNext();) {
            // Each file gets a fresh request table, so earlier keys never leak into later
            // requests.
            Hashtable data = getContextData(frame);
            loadCurrentSessionData(frame, data);
            data.put("FileName", i.next());
            mediator(frame).openFile(frame, data);
        }
    }

    /** Deletes the selected files or, with none selected, the selected folder. */
    public static void deleteFiles(NetFileFrame frame) {
        Vector names = getFileSelectedData(frame);
        NetFileNode node = selected(frame);
        Hashtable data = getContextData(frame);
        loadCurrentSessionData(frame, data);
        // Selected files win over the folder: the folder is deleted only when no file is selected.
        if (!names.isEmpty()) {
            if (confirm(frame, frame.getI18NBucketValue("cmds.11", names.toString()))) {
                data.put("FileNames", names);
                mediator(frame).deleteFiles(frame, data);
                displayNodeFileView(frame);
            }
        } else if (node instanceof FolderNode) {
            if (confirm(frame, frame.getI18NBucketValue("cmds.20", node.getName()))) {
                // The tree node is captured before deleting, so its parent can be selected and
                // reloaded afterwards.
                DefaultMutableTreeNode treeNode = frame.getNetFileTree().getSelectedTreeNode();
                mediator(frame).deleteFolder(frame, data);
                frame.getNetFileTree().selectNode((DefaultMutableTreeNode) treeNode.getParent());
                refresh(frame);
            }
        } else {
            error(frame, "cmds.10");
        }
    }

    public static void renameFile(NetFileFrame frame) {
        Vector names = getFileSelectedData(frame);
        // Exactly one file must be selected.
        if (names.size() != 1) {
            error(frame, "cmds.13");
            return;
        }
        String newName = (String) JOptionPane.showInputDialog(frame,
            frame.getI18NBucketValue("cmds.14"), frame.getI18NBucketValue("cmds.15"),
            JOptionPane.QUESTION_MESSAGE, null, null, names.get(0));
        if (newName == null || newName.trim().length() == 0) {
            return;
        }
        Hashtable data = getContextData(frame);
        loadCurrentSessionData(frame, data);
        data.put("OldFileName", names.get(0));
        data.put("NewFileName", newName.trim());
        mediator(frame).renameFile(frame, data);
        displayNodeFileView(frame);
    }

    public static void showUploadFileDialog(NetFileFrame frame) {
        if (selectedFolder(frame) == null) {
            error(frame, "cmds.9");
        } else {
            new NetFileUploadDialog(frame, "", "").setVisible(true);
        }
    }

    public static void showSearchFileDialog(NetFileFrame frame) {
        if (selectedFolder(frame) == null) {
            error(frame, "cmds.9");
            return;
        }
        NetFileSearchDialog dialog = new NetFileSearchDialog(frame);
        // The dialog is registered with the frame before it is shown.
        frame.addSearchFrame(dialog);
        dialog.setVisible(true);
    }

    public static void showMailFileDialog(NetFileFrame frame) {
        if (getFileSelectedData(frame).isEmpty()) {
            error(frame, "cmds.10");
        } else {
            new NetFileMailDialog(frame).setVisible(true);
        }
    }

    /** Compresses the selected files, each into a ZIP or GZip file beside it. */
    public static void showCompressFileDialog(NetFileFrame frame) {
        Vector names = getFileSelectedData(frame);
        if (names.isEmpty()) {
            error(frame, "cmds.10");
            return;
        }
        String[] types = { "ZIP", "GZip", frame.getI18NBucketValue("common.2") };
        int type = JOptionPane.showOptionDialog(frame, frame.getI18NBucketValue("cmds.21"),
            frame.getI18NBucketValue("tmh.5"), JOptionPane.DEFAULT_OPTION,
            JOptionPane.QUESTION_MESSAGE, null, types, types[0]);
        // Index 0 is ZIP and 1 is GZip. The localized third choice, or closing the dialog (-1),
        // does nothing.
        if (type != 0 && type != 1) {
            return;
        }
        Hashtable data = getContextData(frame);
        loadCurrentSessionData(frame, data);
        data.put("FileNames", names);
        // The chosen label itself, "ZIP" or "GZip", is sent as the type.
        data.put("CompressType", types[type]);
        mediator(frame).compressFile(frame, data);
        displayNodeFileView(frame);
    }

    public static void showOnlineHelp(NetFileFrame frame) {
        showOnlineHelp(frame, "NETFILE");
    }

    /** Opens the help page of the portal that serves NetFileServlet, at the topic. */
    public static void showOnlineHelp(NetFileFrame frame, String topic) {
        String language = frame.getUserContext().getLocale().getLanguage();
        try {
            // The topic page is resolved against the URL built from the applet's open-file
            // address. Language "en" and topic NETFILE give
            // "docs/en/online_help/<help.page>#NETFILE" relative to that URL.
            URL page = new URL(frame.getClientContext().constructURL(
                frame.getNetFileApplet().szNetFileOpenFileURL), "docs/" + language
                + "/online_help/" + frame.getI18NBucketValue("help.page") + "#" + topic);
            new AppHelp(language).appletOpenHelpWin(frame.getNetFileApplet(), page.toString());
        } catch (MalformedURLException e) {
            // A bad URL is reported to the user instead of being thrown.
            NetFileUtils.showErrorMessage(frame, e.getMessage());
        }
    }

    public static void showAboutNetFile(NetFileFrame frame) {
        JOptionPane.showMessageDialog(frame, frame.getI18NBucketValue("about.2"),
            frame.getI18NBucketValue("about.1"), JOptionPane.INFORMATION_MESSAGE);
    }

    /** Loads the selected share or folder again: its folders in the tree, its files in the view. */
    public static void refresh(NetFileFrame frame) {
        // With a host or nothing selected, nothing is reloaded.
        if (selectedFolder(frame) != null) {
            displayNodeFully(frame);
            displayNodeFileView(frame);
        }
    }

    public static void displayNodeFully(NetFileFrame frame) {
        ShareFolderNode folder = selectedFolder(frame);
        DefaultMutableTreeNode treeNode = frame.getNetFileTree().getSelectedTreeNode();
        // The mediator fills the folder's children, and the same tree node is then redrawn and
        // expanded.
        mediator(frame).loadShareFolderNode(frame, folder);
        frame.getNetFileTree().renderShareFolderNode(treeNode, folder);
        frame.getNetFileTree().expandNode(treeNode);
    }

    public static void displayNodeFileView(NetFileFrame frame) {
        Hashtable data = getContextData(frame);
        loadCurrentSessionData(frame, data);
        // The view is replaced by the mediator's listing of the selected folder.
        frame.getNetFileTable().renderFiles(mediator(frame).getFilesList(frame, data));
    }

    public static void saveSessionData(NetFileFrame frame) {
        // The factory is asked with no host, and the save request carries an empty table.
        NetFileMediatorFactory.getMediator(null).saveSessionData(frame, new Hashtable());
    }

    public static void exitNetFile(NetFileFrame frame) {
        int answer = JOptionPane.showConfirmDialog(frame, frame.getI18NBucketValue("cmds.16"),
            frame.getI18NBucketValue("smh.26"), JOptionPane.YES_NO_CANCEL_OPTION);
        // Yes saves then closes, No closes without saving, and Cancel or closing keeps the window
        // open.
        if (answer == JOptionPane.YES_OPTION) {
            saveSessionData(frame);
        }
        if (answer == JOptionPane.YES_OPTION || answer == JOptionPane.NO_OPTION) {
            frame.dispose();
        }
    }

    /** The selected share or folder and its host, as a request names them. */
    public static Hashtable getContextData(NetFileFrame frame) {
        ShareFolderNode folder = selectedFolder(frame);
        // With no share or folder selected, the table is empty and requests carry only the session
        // settings.
        return folder == null ? new Hashtable() : folder.toHashtable();
    }

    public static Vector getFileSelectedData(NetFileFrame frame) {
        Vector names = new Vector();
        // Names come in the order the table gives its selected rows.
        for (Iterator i = frame.getNetFileTable().getSelectedFileRows().iterator(); i.hasNext();) {
            names.add(((FileRow) i.next()).getFileName());
        }
        return names;
    }

    /** The user's settings that every request carries. */
    public static void loadCurrentSessionData(NetFileFrame frame, Hashtable data) {
        UserContext user = frame.getUserContext();
        // These keys overwrite any of the same name already in the table.
        data.put("Locale", user.getLocale().toString());
        data.put("sunPortalNetFileTempDir", user.getTemporaryDirectory());
        data.put("MaxSearchDir", user.getMaxSeachDir());
    }
}
