/*
 * Stand-in for the "ob" AWT widget library's list box (no registry serves it): rows of items in
 * columns under a line of headings. A click on a row selects it (with Ctrl, adds it to the
 * selection when several may be selected); a click on a heading sorts the rows by that column,
 * a second click the other way, when sorting is on. It neither wraps text nor drags rows.
 */
package ob.listbox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Each column gets a fixed text index from m_nextIndex in insertion order, so the constructor's
 * first column shows index 0 (the item's own text) and later columns show sub items 1, 2 and so
 * on, wherever they are placed. The selection holds ListItem objects rather than positions, so it
 * follows rows through sorting, and getSelectedIndexes maps it back to current rows. A press above
 * the header height finds the column by summing widths. Below it, the row is y divided by the font
 * height plus 2. Sorting compares sub item strings and reverses only on a repeat click of the same
 * column.
 */
public class SortableListBox extends Component {

    /** The columns, left to right. */
    protected Vector m_arrColumns = new Vector();

    private final Vector m_items = new Vector();
    private final Vector m_selected = new Vector();
    private final boolean m_multipleSelections;
    private int m_nextIndex;
    private boolean m_columnHeader = true;
    private int m_headerHeight = 20;
    private boolean m_autoWrap;
    private boolean m_dragDrop;
    private boolean m_sort = true;
    private Column m_sortColumn;
    private boolean m_descending;

    public SortableListBox(boolean allowMultipleSelections) {
        m_multipleSelections = allowMultipleSelections;
        insertColumn(0, new Column(), false);
        setBackground(Color.white);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                int y = e.getY() - (m_columnHeader ? m_headerHeight : 0);
                if (y < 0) {
                    if (m_sort) {
                        sortBy(columnAt(e.getX()));
                    }
                } else if (y / rowHeight() < countItems()) {
                    select(y / rowHeight(), e.isControlDown());
                }
            }
        });
    }

    /** Puts the column at that place; it shows the items' next sub item not yet shown. */
    public synchronized void insertColumn(int index, Column column, boolean update) {
        column.m_index = m_nextIndex++;
        m_arrColumns.insertElementAt(column, index);
        if (update) {
            update();
        }
    }

    public void setColumnHeader(boolean show) {
        m_columnHeader = show;
    }

    public void setColumnHeaderHeight(int height) {
        m_headerHeight = height;
    }

    public void setAutoWrap(boolean wrap) {
        m_autoWrap = wrap;
    }

    public void setDragDrop(boolean drag) {
        m_dragDrop = drag;
    }

    public void setSort(boolean sort) {
        m_sort = sort;
    }

    public synchronized void addItem(ListItem item, boolean update) {
        m_items.addElement(item);
        if (update) {
            update();
        }
    }

    public synchronized int countItems() {
        return m_items.size();
    }

    public synchronized ListItem getItemAt(int index) {
        return (ListItem) m_items.elementAt(index);
    }

    public synchronized void replaceItem(ListItem item, int index) {
        m_items.setElementAt(item, index);
        update();
    }

    public synchronized void removeAllItems() {
        m_items.removeAllElements();
        m_selected.removeAllElements();
        update();
    }

    /** Selects the row; with add, and when several may be selected, beside those selected. */
    public void select(int index, boolean add) {
        synchronized (this) {
            if (!add || !m_multipleSelections) {
                m_selected.removeAllElements();
            }
            ListItem item = getItemAt(index);
            if (!m_selected.contains(item)) {
                m_selected.addElement(item);
            }
        }
        repaint();
    }

    /** The selected rows' indexes, top to bottom. */
    public synchronized int[] getSelectedIndexes() {
        Vector indexes = new Vector();
        for (int i = 0; i < m_items.size(); i++) {
            if (m_selected.contains(m_items.elementAt(i))) {
                indexes.addElement(Integer.valueOf(i));
            }
        }
        int[] result = new int[indexes.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Integer) indexes.elementAt(i)).intValue();
        }
        return result;
    }

    /** Lays the box out again after its rows changed, and draws it. */
    public void update() {
        invalidate();
        if (getParent() != null) {
            getParent().validate();
        }
        repaint();
    }

    private synchronized Column columnAt(int x) {
        int left = 0;
        for (int i = 0; i < m_arrColumns.size(); i++) {
            Column column = (Column) m_arrColumns.elementAt(i);
            left += column.getWidth();
            if (x < left) {
                return column;
            }
        }
        return null;
    }

    private void sortBy(final Column column) {
        if (column == null) {
            return;
        }
        synchronized (this) {
            m_descending = column == m_sortColumn && !m_descending;
            m_sortColumn = column;
            Collections.sort(m_items, new Comparator() {
                public int compare(Object a, Object b) {
                    int c = ((ListItem) a).getSubItem(column.m_index)
                        .compareTo(((ListItem) b).getSubItem(column.m_index));
                    return m_descending ? -c : c;
                }
            });
        }
        repaint();
    }

    private int rowHeight() {
        return getFontMetrics(getFont()).getHeight() + 2;
    }

    public synchronized Dimension getPreferredSize() {
        int width = 0;
        for (int i = 0; i < m_arrColumns.size(); i++) {
            width += ((Column) m_arrColumns.elementAt(i)).getWidth();
        }
        return new Dimension(width, (m_columnHeader ? m_headerHeight : 0)
            + Math.max(1, m_items.size()) * rowHeight());
    }

    public synchronized void paint(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int h = rowHeight();
        int top = m_columnHeader ? m_headerHeight : 0;
        int x = 0;
        for (int c = 0; c < m_arrColumns.size(); c++) {
            Column column = (Column) m_arrColumns.elementAt(c);
            Graphics cell = g.create(x, 0, column.getWidth(), getHeight());
            if (m_columnHeader) {
                cell.setColor(Color.lightGray);
                cell.fill3DRect(0, 0, column.getWidth(), m_headerHeight, true);
                cell.setColor(Color.black);
                cell.drawString(column.getText(), 3, (m_headerHeight + fm.getAscent()) / 2);
            }
            for (int r = 0; r < m_items.size(); r++) {
                ListItem item = (ListItem) m_items.elementAt(r);
                if (m_selected.contains(item)) {
                    cell.setColor(Color.blue);
                    cell.fillRect(0, top + r * h, column.getWidth(), h);
                    cell.setColor(Color.white);
                } else {
                    cell.setColor(getForeground());
                }
                cell.drawString(item.getSubItem(column.m_index), 3, top + r * h + fm.getAscent() + 1);
            }
            cell.dispose();
            x += column.getWidth();
        }
    }
}
