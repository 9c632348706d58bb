import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import ob.tree.TreeBase;
import ob.tree.TreeItem;

/**
 * The frame's tree of hosts, their shares and folders: a node is an item whose data is its
 * Machine, VMS or Directory. Selecting one opens it in the frame.
 */
class FolderPanel extends Panel implements ItemListener
{
    private FileFrame frame;
    TreeBase tree = new TreeBase();
    private Hashtable items = new Hashtable();

    FolderPanel(FileFrame frame)
    {
        this.frame = frame;
        setLayout(new BorderLayout());
        ScrollPane scroll = new ScrollPane();
        scroll.add(tree);
        add(scroll, BorderLayout.CENTER);
        tree.addItemListener(this);
    }

    /** Adds the node below its parent's (at the top for none), and opens the parent. */
    void addNode(Object node, Object parent, String text)
    {
        TreeItem item = new TreeItem(text);
        item.setData(node);
        items.put(node, item);
        TreeItem parentItem = parent == null ? null : getItem(parent);
        if (parentItem == null)
            tree.addItem(item);
        else
        {
            parentItem.addSubItem(item);
            parentItem.setExpanded(true);
        }
        updateTree();
    }

    TreeItem getItem(Object node)
    {
        return node == null ? null : (TreeItem) items.get(node);
    }

    Expandable getSelected()
    {
        TreeItem item = tree.getSelectedItem();
        return item == null ? null : (Expandable) item.getData();
    }

    /** Removes the nodes below the node's. */
    void clearChildren(Object node)
    {
        TreeItem item = getItem(node);
        if (item != null)
        {
            removeNodeChild(item, tree);
            item.removeAllSubItems();
            updateTree();
        }
    }

    /** Forgets the nodes below the item, which the caller then takes out of the tree. */
    void removeNodeChild(TreeItem item, TreeBase tree)
    {
        Vector children = item.getSubItems();
        for (int i = 0; i < children.size(); i++)
        {
            TreeItem child = (TreeItem) children.elementAt(i);
            removeNodeChild(child, tree);
            items.remove(child.getData());
        }
    }

    /** Takes a host or a share out of the tree and out of the neighbourhood. */
    void removeExpandable(Expandable node)
    {
        TreeItem item = getItem(node);
        if (item != null)
        {
            removeNodeChild(item, tree);
            tree.removeItem(item);
            items.remove(node);
        }
        if (node instanceof VMS)
            ((VMS) node).getMachine().removeVMS((VMS) node);
        else if (node instanceof Machine)
            frame.getApplet().getTheHood().removeMachine((Machine) node);
        updateTree();
    }

    void updateTree()
    {
        tree.update();
    }

    public void itemStateChanged(ItemEvent e)
    {
        frame.openDir(((TreeItem) e.getItem()).getText(), (Expandable) ((TreeItem) e.getItem()).getData());
    }
}
