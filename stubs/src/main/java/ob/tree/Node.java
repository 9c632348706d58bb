/*
 * Stand-in for the "ob" AWT widget library's tree (no registry serves it): a node of the tree,
 * with its sub items in order. TreeItem is the node that TreeBase shows.
 */
package ob.tree;

import java.util.Vector;

public class Node {

    private final Vector m_subItems = new Vector();
    private Node m_parent;

    public synchronized void addSubItem(Node item) {
        item.m_parent = this;
        m_subItems.addElement(item);
    }

    public synchronized void removeSubItem(Node item) {
        if (m_subItems.removeElement(item)) {
            item.m_parent = null;
        }
    }

    public synchronized void removeAllSubItems() {
        for (int i = 0; i < m_subItems.size(); i++) {
            ((Node) m_subItems.elementAt(i)).m_parent = null;
        }
        m_subItems.removeAllElements();
    }

    /** A copy of the sub items, in order. */
    public synchronized Vector getSubItems() {
        return (Vector) m_subItems.clone();
    }

    public synchronized Node getParent() {
        return m_parent;
    }
}
