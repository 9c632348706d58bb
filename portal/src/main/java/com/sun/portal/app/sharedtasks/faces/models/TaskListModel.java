/*
 * Fetches the community calendar's components between the list session's context start and end,
 * keeps those that pass its status filter, and wraps each kept one as a CalTask inside a
 * CalTaskListItem row. The calendar comes from the user session bean. Any CalendarException
 * becomes a SharedTaskException with the bundle key "error_fetch".
 */
package com.sun.portal.app.sharedtasks.faces.models;

import com.sun.comclient.calendar.CalendarComponent;
import com.sun.comclient.calendar.CalendarException;
import com.sun.comclient.calendar.VTodo;
import com.sun.portal.app.sharedtasks.faces.beans.TaskListSessionBackingBean;
import com.sun.portal.app.sharedtasks.faces.beans.TaskUserSessionBackingBean;
import com.sun.portal.app.sharedtasks.util.CalTask;
import com.sun.portal.app.sharedtasks.util.CalTaskListItem;
import com.sun.portal.app.sharedtasks.util.SharedTaskException;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks of the community's calendar in the list's period (its view context and date) that
 * pass its status filter.
 */
public class TaskListModel {

    private final TaskListSessionBackingBean listSession;
    private final TaskUserSessionBackingBean userSession;

    public TaskListModel(TaskListSessionBackingBean listSession, TaskUserSessionBackingBean userSession) {
        this.listSession = listSession;
        this.userSession = userSession;
    }

    public CalTaskListItem[] retrieve() throws SharedTaskException {
        String filter = listSession.getStatusFilter();
        List items = new ArrayList();
        try {
            CalendarComponent[] tasks = userSession.getCalendar().fetchComponents(
                listSession.getContextStartDateTime(), listSession.getContextEndDateTime(), 2);
            for (int i = 0; i < tasks.length; i++) {
                // Every fetched component is treated as a task, and the cast requires it.
                VTodo todo = (VTodo) tasks[i];
                // FILTER_ALL_TASKS keeps every task. Any other filter keeps a task when its
                // completed flag equals whether the filter is FILTER_COMPLETED_TASKS, so a
                // completed task passes only that filter.
                if (filter.equals("FILTER_ALL_TASKS")
                        || todo.isCompleted() == filter.equals("FILTER_COMPLETED_TASKS")) {
                    items.add(new CalTaskListItem(new CalTask(todo)));
                }
            }
        } catch (CalendarException e) {
            throw new SharedTaskException("error_fetch", e);
        }
        // A period or filter that matches nothing yields an empty array, not null.
        return (CalTaskListItem[]) items.toArray(new CalTaskListItem[items.size()]);
    }
}
