/*
 * Keeps the page's task table and the last loading failure. getShowError turns true once
 * setException has stored one, and getErrorMessage then reads that exception's message as a key of
 * the user session bean's resource bundle.
 */
package com.sun.portal.app.sharedtasks.faces.beans;

import com.sun.portal.app.sharedtasks.util.SharedTaskException;
import com.sun.portal.app.sharedtasks.util.TaskBeanFactory;

/** The task list page: its table, and the error of loading it, shown in the user's language. */
public class TaskListBackingBean {

    private final TaskTableContainer taskTable = new TaskTableContainer(this);
    private SharedTaskException exception;

    public TaskTableContainer getTaskTable() {
        return taskTable;
    }

    public void setException(SharedTaskException exception) {
        this.exception = exception;
    }

    public boolean getShowError() {
        return exception != null;
    }

    public String getErrorMessage() {
        TaskUserSessionBackingBean user =
            (TaskUserSessionBackingBean) TaskBeanFactory.getBean(TaskUserSessionBackingBean.BEAN_NAME);
        // Returns null while no failure is stored. A key absent from the bundle makes getString
        // throw MissingResourceException.
        return exception == null ? null : user.getResourceBundle().getString(exception.getMessage());
    }
}
