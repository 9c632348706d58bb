/*
 * Stand-in for the "ob" AWT widget library's tree (no registry serves it): draws its top items and
 * the sub items of each open item, one line each, indented, with a box that opens or closes an
 * item that has sub items. A click on a line selects its item and tells the item listeners; a
 * double click also opens or closes it.
 */
package ob.tree;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class TreeBase extends Component implements ItemSelectable {

    private static final int INDENT = 16;

    private final Node m_root = new Node();
    private TreeItem m_selected;
    private ItemListener m_itemListener;

    public TreeBase() {
        setBackground(Color.white);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                Vector rows = rows();
                int row = e.getY() / rowHeight();
                if (row >= rows.size()) {
                    return;
                }
                TreeItem item = (TreeItem) rows.elementAt(row);
                int x = depth(item) * INDENT;
                if (e.getClickCount() == 2 || (e.getX() >= x && e.getX() < x + INDENT)) {
                    item.setExpanded(!item.isExpanded());
                }
                select(item);
            }
        });
    }

    /** Adds an item at the top of the tree. */
    public void addItem(TreeItem item) {
        m_root.addSubItem(item);
        update();
    }

    public void removeItem(TreeItem item) {
        Node parent = item.getParent();
        if (parent != null) {
            parent.removeSubItem(item);
        }
        synchronized (this) {
            if (m_selected == item) {
                m_selected = null;
            }
        }
        update();
    }

    public synchronized TreeItem getSelectedItem() {
        return m_selected;
    }

    /** Selects the item, as a click on it does, and tells the item listeners. */
    public void select(TreeItem item) {
        synchronized (this) {
            m_selected = item;
        }
        repaint();
        ItemListener listener = m_itemListener;
        if (listener != null) {
            listener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, item,
                ItemEvent.SELECTED));
        }
    }

    public Object[] getSelectedObjects() {
        TreeItem item = getSelectedItem();
        return item == null ? null : new Object[] { item };
    }

    public synchronized void addItemListener(ItemListener l) {
        m_itemListener = AWTEventMulticaster.add(m_itemListener, l);
    }

    public synchronized void removeItemListener(ItemListener l) {
        m_itemListener = AWTEventMulticaster.remove(m_itemListener, l);
    }

    /** Lays the tree out again after its items changed, and draws it. */
    public void update() {
        invalidate();
        if (getParent() != null) {
            getParent().validate();
        }
        repaint();
    }

    /** The items shown, top to bottom. */
    public Vector rows() {
        Vector rows = new Vector();
        addRows(m_root, rows);
        return rows;
    }

    private void addRows(Node node, Vector rows) {
        Vector items = node.getSubItems();
        for (int i = 0; i < items.size(); i++) {
            TreeItem item = (TreeItem) items.elementAt(i);
            rows.addElement(item);
            if (item.isExpanded()) {
                addRows(item, rows);
            }
        }
    }

    private int depth(Node item) {
        int depth = 0;
        for (Node n = item.getParent(); n != null && n != m_root; n = n.getParent()) {
            depth++;
        }
        return depth;
    }

    private int rowHeight() {
        return getFontMetrics(getFont()).getHeight() + 2;
    }

    public Dimension getPreferredSize() {
        Vector rows = rows();
        FontMetrics fm = getFontMetrics(getFont());
        int width = 100;
        for (int i = 0; i < rows.size(); i++) {
            TreeItem item = (TreeItem) rows.elementAt(i);
            width = Math.max(width, (depth(item) + 1) * INDENT + fm.stringWidth(item.getText()) + 4);
        }
        return new Dimension(width, Math.max(1, rows.size()) * rowHeight());
    }

    public void paint(Graphics g) {
        Vector rows = rows();
        FontMetrics fm = g.getFontMetrics();
        int h = rowHeight();
        TreeItem selected = getSelectedItem();
        for (int i = 0; i < rows.size(); i++) {
            TreeItem item = (TreeItem) rows.elementAt(i);
            int x = depth(item) * INDENT;
            int y = i * h;
            if (!item.getSubItems().isEmpty()) {
                g.setColor(Color.gray);
                g.drawRect(x + 3, y + h / 2 - 4, 8, 8);
                g.drawLine(x + 5, y + h / 2, x + 9, y + h / 2);
                if (!item.isExpanded()) {
                    g.drawLine(x + 7, y + h / 2 - 2, x + 7, y + h / 2 + 2);
                }
            }
            if (item == selected) {
                g.setColor(Color.blue);
                g.fillRect(x + INDENT, y, fm.stringWidth(item.getText()) + 4, h);
                g.setColor(Color.white);
            } else {
                g.setColor(getForeground());
            }
            g.drawString(item.getText(), x + INDENT + 2, y + fm.getAscent() + 1);
        }
    }
}
