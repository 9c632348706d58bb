package com.sun.portal.search.admin.util;

import com.sun.portal.search.admin.CSConfig;
import com.sun.portal.search.util.SearchConfig;

import java.io.File;
import java.util.HashMap;

public class WinOSTask implements Task {
    static {
        // Every native method below depends on this library; if it cannot be loaded, class
        // initialization fails before any task call.
        System.loadLibrary("scheduleTask");
    }

    HashMap valuesMap = new HashMap();
    String name = null;

    public static void main(String[] args) {
        if (args.length < 5) {
            System.out.println("Usage:CronController action");
            return;
        }
        
        // CSConfig must be initialized before init(), which reads the server root from it.
        CSConfig.init("C:/Sun/PortalServer/https-server.example/portal");
        WinOSTask cron = new WinOSTask();
        cron.init(args[0]);
        cron.setValue("Hours", args[2]);
        cron.setValue("Mins", args[3]);
        cron.setValue("DaysOfWeek", args[4]);
        cron.Update();
    }

    /**
     * The init method takes args the name of the task.
     * The method tries to fetch the given task from windows environment. If it
     * exists then the values are fetched. Otherwise the default command and
     * directory values are set.
     *
     * @param name The name of the task to be initialized with.
     */
    public void init(String name) {
        System.out.println("init:" + name);

        this.name = name;
        // When the task already exists, the native call fills valuesMap and the defaults below are
        // skipped.
        boolean success = getScheduledTask(name, valuesMap);
        
        // If task exists then simply return
        if(success)
            return;

        // Else populate the values map
        String serverRootWinOSStyle = CSConfig.getServerRoot().replace('/', '\\');
        // A root of "C:/srv" gives "C:\srv\Backup.bat" for the task "Backup".
        String cmd = serverRootWinOSStyle
                    + File.separator + name + ".bat";

        // For an import, run the import manager and write its output to the import log
        if(name.compareTo("StartImport") == 0) {
            // Loads the search configuration before csid is read from it.
            SearchConfig.getSearchConfig();
            String csid = SearchConfig.getValue("csid");

            // The config and logs paths are relative, so they depend on the working directory set
            // by "Dir". The ">" redirect overwrites import.log on each run.
            cmd = serverRootWinOSStyle
                    + File.separator + "run-cs-cli.bat "
                    + "importmgr" + " -c "
                    + "config\\" + "search.conf"+ " " + csid
                    + " run all > logs" + File.separator + "import.log" ;
        }
        setValue("Command", cmd);
        setValue("Dir", serverRootWinOSStyle);
    }

    /**
     * Removes the scheduled task.
     */
    public void Remove() {
        Update(true);
    }

    /**
     * The method calls scheduleTask to update the values.
     */
    public void Update() {
        Update(false);
    }

    private void Update(boolean isDelete) {
        if(isDelete) {
            System.out.println("Deleting task:" + name);
            deleteScheduledTask(name);
        } else {
            System.out.println("Updating task:" + name);
            // Sends the whole map, so every value set so far is passed to the scheduler.
            scheduleTask(name, valuesMap);
        }
    }

    /**
     * Retrieves the task's atribute value as a String object.
     *
     * @param param The name of the parameter to be populated from the
     * cronController.
     * @return A String representing the task's attribute value.
     */
    public String getValue(String param) {
        // Returns null for a key that was never set or fetched.
        return (String)valuesMap.get(param);
    }

    /**
     * Sets the task's atribute value as a String object.
     * @param key The key
     * @param value The value to be set for the given key.
     */
    public void setValue(String key, String value) {
        if(valuesMap != null) {
            if(valuesMap.containsKey(key)) {
                valuesMap.remove(key);
            }
            valuesMap.put(key, value);
        }
    }

    /**
     * Schedules the named task with the Windows scheduler using the given
     * values.
     *
     * @param task The task name.
     * @param params The task's values.
     */
    static native boolean scheduleTask(String task, HashMap params);

    /**
     * Fetches the named task's values into the given map; returns whether it exists.
     */
    static native boolean getScheduledTask(String task, HashMap params);

    /**
     * Deletes the named task from the Windows scheduler.
     */
    static native boolean deleteScheduledTask(String task);
}
