/*
 * Tracks checkbox selection for the task table rows. Per-row calls locate the current row through
 * the "calendarTask" request attribute, a TableRowDataProvider placed in the request map while
 * rows render. A TableSelectPhaseListener stores one selected value per RowKey. A row counts as
 * selected when that stored value equals the row task's "id;rid" key.
 */
package com.sun.portal.app.sharedtasks.faces.beans;

import com.sun.data.provider.FieldKey;
import com.sun.data.provider.RowKey;
import com.sun.data.provider.impl.TableRowDataProvider;
import com.sun.portal.app.sharedtasks.util.CalTask;
import com.sun.portal.app.sharedtasks.util.CalTaskListItem;
import com.sun.web.ui.event.TableSelectPhaseListener;

import java.util.Map;

import javax.faces.context.FacesContext;

public class TaskTableSelect 
{
  /**
   * Holds the selected value for each row key; it is created once for each TaskTableSelect
   * instance.
   */
  private TableSelectPhaseListener tspl;
  private TaskTableContainer tableContainer;
  
  public TaskTableSelect(TaskTableContainer tableContainer) 
  {
      this.tableContainer = tableContainer;
      this.tspl = new TableSelectPhaseListener();
  }
  
  /**
   * Returns null when no "calendarTask" provider is in the request, for example outside row
   * rendering.
   */
  private RowKey getTableRow() 
  {
    FacesContext context = FacesContext.getCurrentInstance();
    Map map = context.getExternalContext().getRequestMap();
    TableRowDataProvider provider = (TableRowDataProvider) map.get("calendarTask");
    return (provider != null) ? provider.getTableRow() : null;
  }
  
  public Object getSelected() {        
      return (String)tspl.getSelected(getTableRow());
  }

  /**
   * When no current row can be found, the value is dropped instead of being stored under a null
   * key.
   */
  public void setSelected(Object value) 
  {
      RowKey rowKey = getTableRow();
      if (rowKey != null) {
          tspl.setSelected(getTableRow(), value);
      }
  }

  /**
   * Joins the row task's id and rid with ";", so id "t1" and rid "r2" give "t1;r2". Returns null
   * when the row has no "task" field or its value is null.
   */
  public Object getSelectedValue()
  {
    FacesContext context = FacesContext.getCurrentInstance();
    Map map = context.getExternalContext().getRequestMap();
    TableRowDataProvider provider = (TableRowDataProvider) map.get("calendarTask");
    FieldKey taskKey = provider.getFieldKey("task");
    CalTask task = null;
    
    if(taskKey != null) {
        task = (CalTask)provider.getValue(taskKey);
    }
    
    return (task == null) ? null: 
        new StringBuffer().append(task.getId()).append(";").append(task.getRid()).toString();
  }

  /**
   * True only when this row's composite key equals the value the listener holds for this row; a
   * row without a task is false.
   */
  public Boolean getSelectedState() 
  {
      Object selectedValue = getSelectedValue();
      return new Boolean((selectedValue != null) ? (selectedValue.equals(getSelected())) : false);
  }
  
  // Number of selected rows in the data provider.
  public int getSelectedRows()
  {
        // Counts the getSelected flags on the cached CalTaskListItem array, not the listener's
        // stored values; calling getDataProvider here may trigger a task retrieval.
        int result = 0;
        // get the list of tasks
        if (tableContainer.getDataProvider() == null) {
            return result;
        }
        CalTaskListItem[] tasks = (CalTaskListItem[])tableContainer.getDataProvider().getArray();
        
        // check to see how many are selected
        for (int i = 0; i < tasks.length; i++) {
            if(tasks[i].getSelected())
                result++;
        }
        
        return result;
  }
}
