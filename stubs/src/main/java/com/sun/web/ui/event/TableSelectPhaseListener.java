/*
 * Stand-in for the JSF user-interface component library: the selection of a table's rows
 * during a request, the value picked in each row (by its row key's id).
 */
package com.sun.web.ui.event;

import com.sun.data.provider.RowKey;

import java.util.HashMap;
import java.util.Map;

public class TableSelectPhaseListener {

    private final Map<String, Object> selected = new HashMap<String, Object>();

    /** The value picked in the row; null when it is not picked. */
    public Object getSelected(RowKey row) {
        return row == null ? null : selected.get(row.getRowId());
    }

    public void setSelected(RowKey row, Object value) {
        if (value == null) {
            selected.remove(row.getRowId());
        } else {
            selected.put(row.getRowId(), value);
        }
    }
}
