import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * The grid of labels and fields of the NetFile dialogs: rows and columns with the given gaps,
 * filled row by row in the order the components are added. Each row is as high as its tallest
 * cell and each column as wide as its widest; in a larger or smaller container the rows and
 * columns keep these proportions.
 */
public class CustomGridLayout implements LayoutManager {

    private final int rows;
    private final int columns;
    private final int hgap;
    private final int vgap;

    public CustomGridLayout(int rows, int columns, int hgap, int vgap) {
        this.rows = rows;
        this.columns = columns;
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            int[][] cells = cells(parent, true);
            Insets insets = parent.getInsets();
            int[] x = starts(cells[0], insets.left, parent.getWidth() - insets.left - insets.right, hgap);
            int[] y = starts(cells[1], insets.top, parent.getHeight() - insets.top - insets.bottom, vgap);
            int n = Math.min(parent.getComponentCount(), rows * columns);
            for (int i = 0; i < n; i++) {
                int c = i % columns;
                int r = i / columns;
                parent.getComponent(i).setBounds(x[c], y[r], x[c + 1] - hgap - x[c], y[r + 1] - vgap - y[r]);
            }
        }
    }

    /** The widths of the columns ([0]) and the heights of the rows ([1]), preferred or minimum. */
    private int[][] cells(Container parent, boolean preferred) {
        int[][] cells = {new int[columns], new int[rows]};
        int n = Math.min(parent.getComponentCount(), rows * columns);
        for (int i = 0; i < n; i++) {
            Component c = parent.getComponent(i);
            Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
            cells[0][i % columns] = Math.max(cells[0][i % columns], d.width);
            cells[1][i / columns] = Math.max(cells[1][i / columns], d.height);
        }
        return cells;
    }

    private Dimension size(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            int[][] cells = cells(parent, preferred);
            Insets insets = parent.getInsets();
            return new Dimension(insets.left + insets.right + sum(cells[0]) + (columns - 1) * hgap,
                                 insets.top + insets.bottom + sum(cells[1]) + (rows - 1) * vgap);
        }
    }

    /**
     * Where each cell starts, and last where one after the last would start, when the sizes are
     * scaled to fill the space (less the gaps).
     */
    private static int[] starts(int[] sizes, int start, int space, int gap) {
        int total = sum(sizes);
        int free = Math.max(0, space - (sizes.length - 1) * gap);
        int[] starts = new int[sizes.length + 1];
        starts[0] = start;
        long done = 0;
        for (int i = 0; i < sizes.length; i++) {
            done += sizes[i];
            starts[i + 1] = start + (total == 0 ? 0 : (int) (done * free / total)) + (i + 1) * gap;
        }
        return starts;
    }

    private static int sum(int[] values) {
        int sum = 0;
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
        }
        return sum;
    }
}
