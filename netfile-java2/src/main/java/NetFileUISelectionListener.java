import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Sets which menu commands apply to the node selected in the tree.
 */
public class NetFileUISelectionListener implements TreeSelectionListener {

    private NetFileFrame frame;

    public NetFileUISelectionListener(NetFileFrame frame) {
        this.frame = frame;
    }

    public void valueChanged(TreeSelectionEvent e) {
        frame.updateMenus(frame.getNetFileTree().getSelectedDataNode());
    }
}
