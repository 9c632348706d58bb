import com.sun.portal.netfile.applet.java2.model.ShareNode;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Right-hand side of the search window: a message while searching, then the files found.
 */
public class NetFileSearchRHSViewImpl extends NetFileView {

    private NetFileSearchDialog parentDialog;
    private NetFileFrame parentFrame;
    private DefaultTableModel model;
    private JTable table;

    public NetFileSearchRHSViewImpl(NetFileSearchDialog parent, NetFileFrame frame) {
        parentDialog = parent;
        parentFrame = frame;
    }

    /** The results table in its scroll pane: the left view finds its fields from the table. */
    public JComponent makeLayout() {
        model = new DefaultTableModel(new Object[] { parentFrame.getI18NBucketValue("nsrv.1") }, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        return new JScrollPane(table);
    }

    public void populateMessage(String message) {
        model.setRowCount(0);
        model.addRow(new Object[] { message });
    }

    public void populateFiles(String[] files, ShareNode shareNode) {
        model.setRowCount(0);
        for (int i = 0; i < files.length; i++) {
            model.addRow(new Object[] { files[i] });
        }
    }

    /** The rows shown, for whoever reads the results. */
    public String[] getRows() {
        String[] rows = new String[model.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) model.getValueAt(i, 0);
        }
        return rows;
    }
}
