/*
 * Copies the table's select checkbox state into each task row of the container's data provider.
 * Each row is made current in a TableRowDataProvider under the request attribute "calendarTask",
 * and the checkbox state is read while that row is current.
 */
package com.sun.portal.app.sharedtasks.faces.beans;

import com.sun.data.provider.RowKey;
import com.sun.data.provider.impl.ObjectArrayDataProvider;
import com.sun.data.provider.impl.TableRowDataProvider;
import com.sun.portal.app.sharedtasks.util.CalTaskListItem;

import java.util.Map;

import javax.faces.context.FacesContext;

/** The task table's actions on the rows the user picked. */
public class TaskTableActions {

    private final TaskUserSessionBackingBean userSession;
    private final TaskTableContainer container;

    public TaskTableActions(TaskUserSessionBackingBean userSession, TaskTableContainer container) {
        this.userSession = userSession;
        this.container = container;
    }

    /** Marks the tasks of the rows picked as selected (and the others not), row by row. */
    public String select() {
        ObjectArrayDataProvider provider = container.getDataProvider();
        // No tasks are loaded yet, so there is nothing to mark.
        if (provider == null) {
            return null;
        }
        Map request = FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
        Object current = request.get("calendarTask");
        TableRowDataProvider row = new TableRowDataProvider(provider);
        request.put("calendarTask", row);
        // Asks for as many keys as there are rows, starting from the first (null). Key i is then
        // paired with array item i, so this depends on the provider's row order matching its
        // array.
        RowKey[] keys = provider.getRowKeys(provider.getRowCount(), null);
        Object[] items = provider.getArray();
        for (int i = 0; i < keys.length; i++) {
            row.setTableRow(keys[i]);
            ((CalTaskListItem) items[i]).setSelected(
                container.getSelect().getSelectedState().booleanValue());
        }
        // Puts back any earlier "calendarTask" binding, so the page's own row variable is left as
        // it was. When there was none, the attribute stays removed.
        request.remove("calendarTask");
        if (current != null) {
            request.put("calendarTask", current);
        }
        return null;
    }
}
