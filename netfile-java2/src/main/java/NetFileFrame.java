/*
 * Builds the main window around the user's session: it loads the settings and rights from the
 * server through the mediator, reloads the texts in the user's locale, then lays out the menus,
 * the host tree and the file table. The session set while loading decides whether the menus work
 * at all. updateMenus then enables each file and tools command from the selected node and the
 * user's rights. Other classes reach the applet, the contexts, the session, the tree and the table
 * through the getters here.
 */
import com.sun.portal.netfile.applet.java2.model.LocalHostNode;
import com.sun.portal.netfile.applet.java2.model.NetFileNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;
import com.sun.portal.netfile.transport.NetFileSession;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * The NetFile window: the menus, the tree of hosts, shares and folders on the left and the files
 * of the selected folder on the right. It loads the user's settings and hosts from the server
 * when it opens.
 */
public class NetFileFrame extends JFrame {

    private NetFileApplet netFileApplet;
    private ClientContext clientContext;
    private UserContext userContext;
    private NetFileSession netFileSession;
    private ResourceBundle bucket;

    private FileMenuHierarchy fileMenu;
    private SystemMenuHierarchy systemMenu;
    private ToolsMenuHierarchy toolsMenu;
    private HelpMenuHierarchy helpMenu;
    private NetFileFrameLHSView lhsView;
    private NetFileTable netFileTable;
    private List searchFrames = new ArrayList();

    public NetFileFrame(NetFileApplet applet) {
        netFileApplet = applet;
        clientContext = new AppletContext(applet);
        // Texts in the default locale are loaded first so that messages shown while the context
        // loads have a bundle; they are reloaded below once the user's locale is known.
        bucket = ResourceBundle.getBundle("srapNetFileAppletJava2", Locale.getDefault());
        // Both utility classes get the frame before anything else uses them; NetFileI18NUtils
        // names host types from this frame's texts.
        NetFileUtils.setFrame(this);
        NetFileI18NUtils.setFrame(this);
        // When the mediator is a NetFileRemoteMediator, its loadContextData also stores the
        // session on this frame through setNetFileSession, and it yields an empty table when the
        // server call fails, which the session check below then sees as no session.
        Hashtable params = NetFileMediatorFactory.getMediator(null).loadContextData(this);
        userContext = new UserContext(params);
        bucket = ResourceBundle.getBundle("srapNetFileAppletJava2", userContext.getLocale());
        setTitle(getI18NBucketValue("nff.1"));

        fileMenu = new FileMenuHierarchy(this);
        systemMenu = new SystemMenuHierarchy(this);
        toolsMenu = new ToolsMenuHierarchy(this);
        helpMenu = new HelpMenuHierarchy(this);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(systemMenu.getSystemMenu());
        menuBar.add(fileMenu.getFileMenu());
        menuBar.add(toolsMenu.getToolsMenu());
        menuBar.add(helpMenu.getHelpMenu());
        setJMenuBar(menuBar);

        netFileTable = new NetFileTable(this);
        lhsView = new NetFileFrameLHSView(this);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, lhsView.getMainPanel(),
            new JScrollPane(netFileTable));
        getContentPane().add(split, BorderLayout.CENTER);
        pack();

        if (netFileSession == null) {
            // no session: the user may only read help, save nothing and leave
            fileMenu.disable();
            systemMenu.disable();
            toolsMenu.disable();
            helpMenu.enableAll();
        } else {
            Commands.loadSessionHosts(this);
        }
        // A null node disables every folder-dependent command, so nothing acts until a share or
        // folder is selected.
        updateMenus(null);
    }

    /**
     * A missing key returns the key itself instead of failing, so an absent text shows as its key,
     * e.g. "nff.1".
     */
    public String getI18NBucketValue(String key) {
        try {
            return bucket.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public String getI18NBucketValue(String key, Object arg) {
        return getI18NBucketValue(key, new Object[] { arg });
    }

    /**
     * The text is a MessageFormat pattern: with the text "Cannot open {0}" and the argument
     * "a.txt", the result is "Cannot open a.txt".
     */
    public String getI18NBucketValue(String key, Object[] args) {
        return MessageFormat.format(getI18NBucketValue(key), args);
    }

    public ClientContext getClientContext() {
        return clientContext;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public NetFileSession getNetFileSession() {
        return netFileSession;
    }

    void setNetFileSession(NetFileSession session) {
        netFileSession = session;
    }

    public NetFileApplet getNetFileApplet() {
        return netFileApplet;
    }

    public NetFileTree getNetFileTree() {
        return lhsView.getLHSNetFileTree();
    }

    public NetFileTable getNetFileTable() {
        return netFileTable;
    }

    void addSearchFrame(NetFileSearchDialog searchFrame) {
        searchFrames.add(searchFrame);
    }

    public void removeSearchFrame(NetFileSearchDialog searchFrame) {
        searchFrames.remove(searchFrame);
    }

    /** The file and tools commands need a share or folder; remote ones as the user's rights say. */
    void updateMenus(NetFileNode node) {
        // Without a session the menus keep the state the constructor gave them.
        if (netFileSession == null) {
            return;
        }
        // Example: a folder on the local host enables New Folder, Rename, Delete and Search, but
        // not Open, Download, Upload, Compress or Mail. A remote folder enables those as the
        // user's rights allow. A host or a null node disables everything except Add System.
        boolean folder = node instanceof ShareFolderNode;
        boolean remote = folder
            && !(((ShareFolderNode) node).getSystemNode() instanceof LocalHostNode);
        fileMenu.getNewFolderMenuItem().setEnabled(folder);
        fileMenu.getOpenMenuItem().setEnabled(remote);
        fileMenu.getDownloadMenuItem().setEnabled(remote && userContext.isDownloadFileAllowed());
        fileMenu.getDownloadFolderMenuItem().setEnabled(
            remote && userContext.isDownloadFileAllowed());
        fileMenu.getUploadMenuItem().setEnabled(remote && userContext.isUploadFileAllowed());
        fileMenu.getRenameMenuItem().setEnabled(folder);
        // Deleting and searching on the user's own computer need no right; on a remote host they
        // need the deletion or the search right.
        fileMenu.getDeleteMenuItem().setEnabled(
            folder && (!remote || userContext.isFileDeletionAllowed()));
        toolsMenu.getCompressMenuItem().setEnabled(remote);
        toolsMenu.getMailMenuItem().setEnabled(remote);
        toolsMenu.getSearchMenuItem().setEnabled(
            folder && (!remote || userContext.isSearchFileAllowed()));
        systemMenu.getAddSystemMenuItem().setEnabled(userContext.isAllowAddSystem());
    }
}
