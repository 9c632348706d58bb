/*
 * Picks the scheduling Task class for the running operating system and keeps a static, shared map
 * from names to commands. getTaskClass compares os.name with osNames in order, loads the class at
 * the same index in classNames and caches it in taskClass. getNewTask creates instances
 * reflectively. The two arrays are parallel, so a new OS needs entries at the same index in both.
 */
package com.sun.portal.subscriptions.admin.util;

import java.util.HashMap;
import java.util.Map;

public class ScheduleFactory {
    
    static Class taskClass = null;
    
    public static final String[] osNames = {"SunOS", "Windows", "Linux"};
    public static final String[] classNames = {
        "com.sun.portal.subscriptions.admin.util.SunOSTask",
        "com.sun.portal.subscriptions.admin.util.WinOSTask",
        "com.sun.portal.subscriptions.admin.util.LinuxTask"
    };
    
    static Map cmdMap = new HashMap(); 
    
    public static void main(String[] args) throws Exception{
        Class c = getTaskClass();
        System.out.println("Found default TaskClass " + c.getName());
    }
    
    static Class getTaskClass() throws Exception {
        // The lookup runs only while taskClass is null. Once a class is found, os.name is never
        // read again.
        if (taskClass == null) {
            String os = System.getProperty("os.name");
            
            for (int i=0; i<osNames.length; i++) {
                // Matching is by prefix, so any name starting with "Windows" selects the second
                // entry. The loop stops at the first match.
                if (os.equals(osNames[i]) || os.startsWith(osNames[i])) {
                    taskClass = Class.forName(classNames[i]);
                    break;
                }
            }
        }
        return taskClass;
    }
    
    public static Task getNewTask() throws Exception{
        // Each call returns a new instance through the class's public no-argument constructor.
        return (Task)getTaskClass().newInstance();
    }
    
    public static void registerCmd(String name, String cmd){
        cmdMap.put(name, cmd);
    }
    
    public static String getCmd(String name){
        return (String)cmdMap.get(name);
    }
    
}
