package com.sun.portal.subscriptions.admin.model;

import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.model.ModelExecutionContext;
import com.sun.portal.subscriptions.admin.util.ScheduleFactory;
import com.sun.portal.subscriptions.admin.util.Task;

/**
 * The schedule of one task of the OS scheduler (ScheduleFactory): fields Command, Dir,
 * FieldHour, FieldMin and one check box a weekday (Sun ... Sat, "true" when checked). Stored
 * with no weekday checked, the task is removed. The server root is made absolute, as the
 * scheduler runs the command from elsewhere.
 */
public class ScheduleModel extends DefaultModel {

    public static final String[] hourValues = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
        "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    public static final String[] hourLabel = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
        "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    public static final String[] minValues = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /** The check boxes, in the scheduler's weekday numbers (0: Sunday). */
    public static final String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    protected String name;
    private String organization;
    private String serverRoot;

    public ScheduleModel() {
    }

    public ScheduleModel(String name, String organization, String serverRoot) {
        this.name = name;
        this.organization = organization;
        this.serverRoot = (serverRoot == null) ? null : new java.io.File(serverRoot).getAbsolutePath();
    }

    private Task task() throws ModelControlException {
        try {
            Task t = ScheduleFactory.getNewTask();
            t.init(name, organization, serverRoot);
            return t;
        } catch (Exception e) {
            throw new ModelControlException(e);
        }
    }

    /** Shows the task's schedule. */
    public void retrieve(ModelExecutionContext context) throws ModelControlException {
        Task t = task();
        show(t.getValue(Task.COMMAND), t.getValue(Task.DIR), t.getValue(Task.HOURS),
            t.getValue(Task.MINUTES), t.getValue(Task.DAYS_OF_WEEK));
    }

    /** Schedules the task as the fields say (or removes it). */
    public void update(ModelExecutionContext context) throws ModelControlException {
        Task t = task();
        if (daysOfWeek() == null) {
            t.Remove();
            return;
        }
        t.setValue(Task.COMMAND, (String) getValue("Command"));
        t.setValue(Task.HOURS, (String) getValue("FieldHour"));
        t.setValue(Task.MINUTES, (String) getValue("FieldMin"));
        t.setValue(Task.DAYS_OF_WEEK, daysOfWeek());
        t.Update();
    }

    public void delete(ModelExecutionContext context) throws ModelControlException {
        task().Remove();
    }

    /** Sets the fields from a schedule; days: "*" or numbers separated by commas. */
    protected void show(String command, String dir, String hours, String mins, String daysOfWeek) {
        setValue("Command", command);
        setValue("Dir", dir);
        setValue("FieldHour", hours);
        setValue("FieldMin", mins);
        for (int i = 0; i < days.length; i++) {
            boolean on = daysOfWeek != null && (daysOfWeek.equals("*")
                || ("," + daysOfWeek + ",").indexOf("," + i + ",") >= 0);
            setValue(days[i], on ? "true" : "false");
        }
    }

    /** The checked weekdays as the scheduler numbers them ("*": all), null when none is. */
    protected String daysOfWeek() {
        StringBuffer sb = new StringBuffer();
        int n = 0;
        for (int i = 0; i < days.length; i++) {
            if ("true".equals(getValue(days[i]))) {
                sb.append(n++ > 0 ? "," : "").append(i);
            }
        }
        return (n == 0) ? null : (n == days.length) ? "*" : sb.toString();
    }
}
