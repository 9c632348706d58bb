/*
 * Adapts the subscriptions schedule model to the search server's Task. Each retrieve or update
 * builds a new Task for the name set by setName, then reads or writes its command, directory,
 * hours, minutes and days. setName must be called before either; name is the inherited field.
 */
package com.sun.portal.search.admin.model;

import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.model.ModelExecutionContext;
import com.sun.portal.search.admin.util.ScheduleFactory;
import com.sun.portal.search.admin.util.Task;

/**
 * The schedule of one task of the search server (StartRobot, ...), as the subscriptions'
 * schedules, through the search server's tasks; setName names the task.
 */
public class ScheduleModel extends com.sun.portal.subscriptions.admin.model.ScheduleModel {

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A new Task on each call means nothing is cached between retrieve and update; a failure to
     * create or initialise it surfaces as ModelControlException.
     */
    private Task task() throws ModelControlException {
        try {
            Task t = ScheduleFactory.getNewTask();
            t.init(name);
            return t;
        } catch (Exception e) {
            throw new ModelControlException(e);
        }
    }

    public void retrieve(ModelExecutionContext context) throws ModelControlException {
        Task t = task();
        // show is inherited and fills the model's fields from the task's five values.
        show(t.getValue(Task.COMMAND), t.getValue(Task.DIR), t.getValue(Task.HOURS),
            t.getValue(Task.MINUTES), t.getValue(Task.DAYS_OF_WEEK));
    }

    public void update(ModelExecutionContext context) throws ModelControlException {
        Task t = task();
        // When no day is chosen, the task is removed from the scheduler instead of saved.
        if (daysOfWeek() == null) {
            t.Remove();
            return;
        }
        // Command, Dir, FieldHour and FieldMin are the model's value names, mapped here onto the
        // Task keys.
        t.setValue(Task.COMMAND, (String) getValue("Command"));
        t.setValue(Task.DIR, (String) getValue("Dir"));
        t.setValue(Task.HOURS, (String) getValue("FieldHour"));
        t.setValue(Task.MINUTES, (String) getValue("FieldMin"));
        t.setValue(Task.DAYS_OF_WEEK, daysOfWeek());
        t.Update();
    }
}
