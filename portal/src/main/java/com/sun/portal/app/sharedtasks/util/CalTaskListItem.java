package com.sun.portal.app.sharedtasks.util;

/** A row of the task table: the task, and whether the user picked it. */
public class CalTaskListItem {

    private final CalTask task;
    private boolean selected;

    public CalTaskListItem(CalTask task) {
        this.task = task;
    }

    public CalTask getTask() {
        return task;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
