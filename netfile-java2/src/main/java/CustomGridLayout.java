import java.awt.GridLayout;

/**
 * The grid of labels and fields of the NetFile dialogs: rows and columns with the given gaps.
 */
public class CustomGridLayout extends GridLayout {

    public CustomGridLayout(int rows, int columns, int hgap, int vgap) {
        super(rows, columns, hgap, vgap);
    }
}
