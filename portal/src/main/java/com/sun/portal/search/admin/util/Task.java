package com.sun.portal.search.admin.util;

/**
 * Schedule of one named task of the search server in the OS scheduler; the constants are the
 * keys of getValue and setValue.
 */
public interface Task {

    public static final String COMMAND = "Command";
    public static final String DIR = "Dir";
    public static final String DAYS_OF_WEEK = "DaysOfWeek";
    public static final String HOURS = "Hours";
    public static final String MINUTES = "Mins";

    /** Reads the task's schedule, or sets its default command and directory. */
    public void init(String name);
    public void Update();
    public void Remove();
    public String getValue(String key);
    public void setValue(String key, String value);
}
