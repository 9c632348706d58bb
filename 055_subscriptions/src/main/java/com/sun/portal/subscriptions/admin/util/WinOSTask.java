/*
 * Windows scheduler that hands all scheduling to a native library, loaded when the class is
 * initialised. init records the name, organization and server root, then asks getScheduledTask to
 * fill valuesMap with any stored settings for that name. Update passes the name and the map to
 * scheduleTask, and Remove calls deleteScheduledTask. The native calls only receive the task name
 * and the map, so the organization and server root stored here are not part of what they are
 * given.
 */
package com.sun.portal.subscriptions.admin.util;

import java.util.HashMap;

public class WinOSTask implements Task{

    public static void main(String[] args){
        if (args.length < 6) {
            System.out.println(
                "Usage:CronController action org serverroot hours minutes days_of_week");
            return;
        }        
        WinOSTask cron = new WinOSTask();
        cron.init(args[0], args[1], args[2]);
        cron.setValue("Hours", args[3]);
        cron.setValue("Mins", args[4]);
        cron.setValue("DaysOfWeek", args[5]);
        cron.Update();
    }
    
    static {
        // The library file is looked up on java.library.path. Class.forName in ScheduleFactory
        // initialises this class, so a failed load surfaces from getTaskClass.
        System.loadLibrary("scheduleTask");
    }
        
    HashMap valuesMap = new HashMap();
    String name = null;
    String organization = null;
    String serverRoot = null;
      
    public void init(String name, String org, String serverRoot){
        System.out.println("init:" + name);
        this.name = name;
        organization = org;
        this.serverRoot = serverRoot;        
        
        // When the native lookup succeeds, valuesMap already holds the stored settings, and values
        // set afterwards override them.
        boolean success = getScheduledTask(name, valuesMap);
        if (success) {            
            return;
        } 
        
        String cmd = name;
    }
    
    public void Remove() {
        Update(true);
    }
    
    public void Update() {
        Update(false);
    }
    
    private void Update(boolean isDelete) {
        if (isDelete) {
            System.out.println("Deleting task:" + name);
            deleteScheduledTask(name);
        } else {
            System.out.println("Updating task:" + name);
            scheduleTask(name, valuesMap);
        }
    }  
    
    public String getValue(String param) {
        return (String)valuesMap.get(param);
    }  
    
    public void setValue(String key, String value) {
        if (valuesMap != null) {
            if (valuesMap.containsKey(key)) {
                valuesMap.remove(key);
            }
            valuesMap.put(key, value);
        }
    }  
        
    /**
     * These static natives read from, or fill, the HashMap they are given, keyed by the Task
     * constants.
     */
    native static boolean scheduleTask(String name, HashMap values);
    native static boolean getScheduledTask(String name, HashMap values);
    native static boolean deleteScheduledTask(String name);

}
