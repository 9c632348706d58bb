/*
 * Stand-in for the "ob" AWT widget library's list box (no registry serves it): a column of a
 * SortableListBox, with its heading and width. It shows the text of its items that the list box
 * gave it when it was added (0 for the list box's first column: the item's own text).
 */
package ob.listbox;

public class Column {

    private String m_text = "";
    private int m_width = 100;
    int m_index;

    public void setText(String text) {
        m_text = text;
    }

    public String getText() {
        return m_text;
    }

    public void setWidth(int width) {
        m_width = width;
    }

    public int getWidth() {
        return m_width;
    }
}
