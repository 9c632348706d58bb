/*
 * Picks the Task class by matching the os.name system property against the prefixes in osNames,
 * caches it, and creates each task through its no-argument constructor. cmdMap is a static
 * registry of commands by task name, shared by every caller.
 */
package com.sun.portal.search.admin.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Chooses the Task implementation for the running OS, and holds the commands registered for
 * task names.
 */
public class ScheduleFactory {

    static Class taskClass = null;

    /**
     * osNames and classNames are parallel arrays; Linux uses the same class as SunOS.
     */
    public static final String[] osNames = {"SunOS", "Windows", "Linux"};
    public static final String[] classNames = {
        "com.sun.portal.search.admin.util.SunOSTask",
        "com.sun.portal.search.admin.util.WinOSTask",
        "com.sun.portal.search.admin.util.SunOSTask"
    };

    static Map cmdMap = new HashMap();

    static Class getTaskClass() throws Exception {
        if (taskClass == null) {
            String os = System.getProperty("os.name");
            for (int i = 0; i < osNames.length; i++) {
                // Prefix match, so for example "Windows 10" selects WinOSTask; an os.name that
                // matches no prefix leaves taskClass null, and the lookup is retried on the next
                // call.
                if (os.startsWith(osNames[i])) {
                    taskClass = Class.forName(classNames[i]);
                    break;
                }
            }
        }
        return taskClass;
    }

    public static Task getNewTask() throws Exception {
        return (Task) getTaskClass().getDeclaredConstructor().newInstance();
    }

    public static void registerCmd(String name, String cmd) {
        // A later registration for the same name replaces the earlier one.
        cmdMap.put(name, cmd);
    }

    public static String getCmd(String name) {
        return (String) cmdMap.get(name);
    }
}
