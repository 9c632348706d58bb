/*
 * Makes the tree accept copy drops of local files. A file list dropped on a share or folder of a
 * remote host first selects that target in the tree, then opens one upload dialog per file. Any
 * other drop is rejected before it is accepted.
 */
import com.sun.portal.netfile.applet.java2.model.LocalHostNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * A local file dropped on a remote share or folder of the tree is uploaded there.
 */
public class NetFileTreeDropTarget extends DropTargetAdapter {

    private NetFileFrame frame;
    private NetFileTree tree;

    public NetFileTreeDropTarget(NetFileFrame frame, NetFileTree tree) {
        this.frame = frame;
        this.tree = tree;
        new DropTarget(tree, DnDConstants.ACTION_COPY, this);
    }

    public void drop(DropTargetDropEvent e) {
        TreePath path = tree.getPathForLocation(e.getLocation().x, e.getLocation().y);
        Object node = path == null ? null
            : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        // Rejected when nothing is under the pointer, the node is not a share or folder, the node
        // belongs to the local host, or the data is not a file list.
        if (!(node instanceof ShareFolderNode)
                || ((ShareFolderNode) node).getSystemNode() instanceof LocalHostNode
                || !e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            e.rejectDrop();
            return;
        }
        e.acceptDrop(DnDConstants.ACTION_COPY);
        try {
            tree.selectNode((DefaultMutableTreeNode) path.getLastPathComponent());
            List files = (List) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
            for (int i = 0; i < files.size(); i++) {
                File file = (File) files.get(i);
                new NetFileUploadDialog(frame, file.getAbsolutePath(), file.getName())
                    .setVisible(true);
            }
            e.dropComplete(true);
        } catch (Exception ex) {
            // Any failure, such as in reading the data, ends the drop as failed; dialogs already
            // opened for earlier files remain.
            e.dropComplete(false);
        }
    }
}
