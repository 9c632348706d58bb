import com.sun.portal.netfile.applet.java2.model.NetFileNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

/**
 * Lets the user drag a share or folder out of the tree, as a FolderTransferable of its full name.
 */
public class NetFileTreeDragSource implements DragGestureListener {

    private NetFileTree tree;

    public NetFileTreeDragSource(NetFileFrame frame, NetFileTree tree) {
        this.tree = tree;
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
            tree, DnDConstants.ACTION_COPY, this);
    }

    public void dragGestureRecognized(DragGestureEvent e) {
        NetFileNode node = tree.getSelectedDataNode();
        if (node instanceof ShareFolderNode) {
            e.startDrag(DragSource.DefaultCopyDrop,
                new FolderTransferable(((ShareFolderNode) node).getFQName()));
        }
    }
}
