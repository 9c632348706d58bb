/*
 * Stand-in for the "ob" AWT widget library's tree (no registry serves it): a node that TreeBase
 * shows as a line of text, open (its sub items shown below it) or closed, with a value of the
 * caller's.
 */
package ob.tree;

public class TreeItem extends Node {

    private String m_text;
    private boolean m_expanded;
    private Object m_data;

    public TreeItem(String text) {
        m_text = text;
    }

    public synchronized void setText(String text) {
        m_text = text;
    }

    public synchronized String getText() {
        return m_text;
    }

    public synchronized void setExpanded(boolean expanded) {
        m_expanded = expanded;
    }

    public synchronized boolean isExpanded() {
        return m_expanded;
    }

    public synchronized void setData(Object data) {
        m_data = data;
    }

    public synchronized Object getData() {
        return m_data;
    }
}
