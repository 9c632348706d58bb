/*
 * Keeps the Swing tree of hosts, shares and folders, where each tree node's user object is a model
 * node. Top-level entries sit under the tree root: remote hosts go under the entry holding
 * RootNode's instance, and local drives go under the entry holding a LocalHostNode. Changes go
 * through the DefaultTreeModel so the view updates. The selection can be saved as a path of child
 * indices and restored on a tree of the same shape, such as one made by cloneData.
 */
import com.sun.portal.netfile.applet.java2.model.FolderNode;
import com.sun.portal.netfile.applet.java2.model.LocalHostNode;
import com.sun.portal.netfile.applet.java2.model.NetFileNode;
import com.sun.portal.netfile.applet.java2.model.RootNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;
import com.sun.portal.netfile.applet.java2.model.ShareNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree of hosts, shares and folders. Each tree node holds a NetFileNode of the model.
 */
public class NetFileTree extends JTree {

    private NetFileFrame frame;

    public NetFileTree(TreeModel model, NetFileFrame frame) {
        super(model);
        this.frame = frame;
        setShowsRootHandles(true);
    }

    private DefaultTreeModel model() {
        return (DefaultTreeModel) getModel();
    }

    private DefaultMutableTreeNode root() {
        return (DefaultMutableTreeNode) getModel().getRoot();
    }

    public void addNodeToRootNode(DefaultMutableTreeNode node) {
        // The new entry goes last, and the root is expanded so it shows at once.
        add(root(), node);
        expandNode(root());
    }

    private void add(DefaultMutableTreeNode parent, DefaultMutableTreeNode child) {
        // Inserting through the model, not on the node, fires the event the view needs to show the
        // child.
        model().insertNodeInto(child, parent, parent.getChildCount());
    }

    /** The tree node of the top-level entry holding that model node. */
    private DefaultMutableTreeNode topNode(NetFileNode node) {
        for (Enumeration e = root().children(); e.hasMoreElements();) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) e.nextElement();
            // Matched by identity, not equals. Returns null when no top-level entry holds the
            // node.
            if (child.getUserObject() == node) {
                return child;
            }
        }
        return null;
    }

    /** The drives of this computer become the local host's shares. */
    public void mapLocalDrives() {
        DefaultMutableTreeNode localHost = null;
        for (Enumeration e = root().children(); e.hasMoreElements();) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) e.nextElement();
            // If several entries hold a LocalHostNode, the last one found gets the drives.
            if (child.getUserObject() instanceof LocalHostNode) {
                localHost = child;
            }
        }
        File[] drives = File.listRoots();
        for (int i = 0; i < drives.length; i++) {
            // Adds one share per file system root, in the order listRoots returns them, named by
            // its path.
            add(localHost, new DefaultMutableTreeNode(
                new ShareNode((SystemNode) localHost.getUserObject(), drives[i].getPath(), "")));
        }
    }

    /** Adds a remote host, with its shares, under the hosts' root. */
    public DefaultMutableTreeNode addSystemNode(SystemNode system, List shares) {
        DefaultMutableTreeNode systemTreeNode = new DefaultMutableTreeNode(system);
        // The host becomes the last child of the RootNode entry, and each share becomes its child
        // in the list's order.
        add(topNode(RootNode.getInstance()), systemTreeNode);
        for (Iterator i = shares.iterator(); i.hasNext();) {
            addShareNode(systemTreeNode, (ShareNode) i.next());
        }
        expandNode(topNode(RootNode.getInstance()));
        return systemTreeNode;
    }

    public void addShareNode(DefaultMutableTreeNode systemTreeNode, ShareNode share) {
        add(systemTreeNode, new DefaultMutableTreeNode(share));
    }

    public void removeNode(DefaultMutableTreeNode node) {
        model().removeNodeFromParent(node);
    }

    /** The remote hosts, each with the list of its shares. */
    public List getSystemTreeNodes() {
        List list = new ArrayList();
        // The list holds the hosts' tree nodes in tree order, not their model nodes; their shares
        // are their children.
        for (Enumeration e = topNode(RootNode.getInstance()).children(); e.hasMoreElements();) {
            list.add(e.nextElement());
        }
        return list;
    }

    public DefaultMutableTreeNode getSelectedTreeNode() {
        return (DefaultMutableTreeNode) getLastSelectedPathComponent();
    }

    public NetFileNode getSelectedDataNode() {
        DefaultMutableTreeNode node = getSelectedTreeNode();
        return node == null ? null : (NetFileNode) node.getUserObject();
    }

    public void expandNode(DefaultMutableTreeNode node) {
        expandPath(new TreePath(node.getPath()));
    }

    public void selectNode(DefaultMutableTreeNode node) {
        TreePath path = new TreePath(node.getPath());
        setSelectionPath(path);
        scrollPathToVisible(path);
    }

    /** The selection as the index of each node in its parent, from the root down. */
    public int[] getSelectedNodesIndices() {
        // Needs a selection. Example: a path of root, its second child, then that child's first
        // child gives [1, 0]. The root has no index, so there is one entry fewer than the path.
        Object[] path = getSelectionPath().getPath();
        int[] indices = new int[path.length - 1];
        for (int i = 1; i < path.length; i++) {
            indices[i - 1] = ((DefaultMutableTreeNode) path[i - 1]).getIndex(
                (DefaultMutableTreeNode) path[i]);
        }
        return indices;
    }

    public void setSelectedNode(int[] indices) {
        DefaultMutableTreeNode node = root();
        for (int i = 0; i < indices.length; i++) {
            // Walks down from the root by the saved indices, so [1, 0] picks the root's second
            // child and then its first child. An index beyond a node's children throws.
            node = (DefaultMutableTreeNode) node.getChildAt(indices[i]);
        }
        selectNode(node);
    }

    /** Shows the folders of a share or folder as the children of its tree node. */
    public void renderShareFolderNode(DefaultMutableTreeNode treeNode, ShareFolderNode node) {
        // Old children, with anything expanded below them, are dropped. Because the children are
        // added to the node itself, nodeStructureChanged then tells the view once for the whole
        // set.
        treeNode.removeAllChildren();
        for (Iterator i = node.getFolders().iterator(); i.hasNext();) {
            treeNode.add(new DefaultMutableTreeNode((FolderNode) i.next()));
        }
        model().nodeStructureChanged(treeNode);
    }

    /** A tree of the same nodes, for another window. */
    public NetFileTree cloneData() {
        // The copy has new tree nodes but shares each model node with this tree. Its root is
        // hidden and expanded so the top-level entries show.
        NetFileTree tree = new NetFileTree(new DefaultTreeModel(copy(root())), frame);
        tree.setRootVisible(false);
        tree.expandNode(tree.root());
        return tree;
    }

    private static DefaultMutableTreeNode copy(DefaultMutableTreeNode node) {
        // Recursively copies the whole subtree, keeping the order of children.
        DefaultMutableTreeNode copy = new DefaultMutableTreeNode(node.getUserObject());
        for (Enumeration e = node.children(); e.hasMoreElements();) {
            copy.add(copy((DefaultMutableTreeNode) e.nextElement()));
        }
        return copy;
    }
}
