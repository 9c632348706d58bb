/*
 * Stand-in for the "ob" AWT widget library's list box (no registry serves it): a row of a
 * SortableListBox: its own text (index 0), then its sub items (index 1, 2, ...).
 */
package ob.listbox;

import java.util.Vector;

public class ListItem {

    private final Vector m_texts = new Vector();

    public ListItem() {
        m_texts.addElement("");
    }

    public void setText(String text) {
        m_texts.setElementAt(text, 0);
    }

    public String getText() {
        return (String) m_texts.elementAt(0);
    }

    public void addSubItem(String text) {
        m_texts.addElement(text);
    }

    /** The text of that index (0: the item's own), "" past the last one. */
    public String getSubItem(int index) {
        return index < m_texts.size() ? (String) m_texts.elementAt(index) : "";
    }
}
