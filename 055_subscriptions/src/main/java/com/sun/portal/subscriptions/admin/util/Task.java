/*
 * Common contract for the per-OS schedulers that ScheduleFactory creates. Callers init a task by
 * name, read or set its parameters under the key constants, then apply them with Update or drop
 * them with Remove.
 */
package com.sun.portal.subscriptions.admin.util;

public interface Task {

    public static final String COMMAND = "Command";    
    public static final String USER = "User";
    public static final String PASSWORD = "Password";
    public static final String DIR = "Dir";
    public static final String DAYS_OF_WEEK = "DaysOfWeek";
    public static final String DAYS_OF_MONTH = "DaysOfMonth";
    public static final String HOURS = "Hours";
    public static final String MINUTES = "Mins";
    
    public void init(String name, String organization, String serverRoot);
    public void Update();
    public void Remove();
    public String getValue(String key);
    public void setValue(String key, String value);
}
