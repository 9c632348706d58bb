/*
 * Shows the file lines of a folder listing as rows of name, size and last change. renderFiles
 * parses the lines that start with F and a tab into FileRow objects and swaps in a new list. The
 * model reads that field on every call, and the table is then told that all its data changed.
 */
import com.sun.portal.netfile.applet.java2.model.FileRow;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The files of the selected folder: name, size and last change.
 */
public class NetFileTable extends JTable {

    private List rows = new ArrayList();

    public NetFileTable(final NetFileFrame frame) {
        setModel(new AbstractTableModel() {
            public int getRowCount() {
                return rows.size();
            }

            public int getColumnCount() {
                return 3;
            }

            public String getColumnName(int column) {
                // Headers come from the keys ntbl.1 to ntbl.3, one for each column.
                return frame.getI18NBucketValue("ntbl." + (column + 1));
            }

            public Object getValueAt(int row, int column) {
                FileRow file = (FileRow) rows.get(row);
                return column == 0 ? file.getFileName()
                    : column == 1 ? (Object) file.getSize() : file.getLastModifiedDate();
            }
        });
    }

    public void renderEmptyTable() {
        renderFiles(new String[0]);
    }

    /** Shows the files ("F" lines) of a folder listing. */
    public void renderFiles(String[] listing) {
        rows = new ArrayList();
        for (int i = 0; i < listing.length; i++) {
            // Other lines of the listing, whatever they hold, are left out of the table.
            if (listing[i].startsWith("F\t")) {
                rows.add(FileRow.parse(listing[i]));
            }
        }
        ((AbstractTableModel) getModel()).fireTableDataChanged();
    }

    public List getSelectedFileRows() {
        List selected = new ArrayList();
        int[] indices = getSelectedRows();
        // Selected row indices index the list directly, as no sorter reorders the rows.
        for (int i = 0; i < indices.length; i++) {
            selected.add(rows.get(indices[i]));
        }
        return selected;
    }
}
