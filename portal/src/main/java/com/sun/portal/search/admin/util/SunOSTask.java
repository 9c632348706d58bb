package com.sun.portal.search.admin.util;

import com.sun.portal.search.admin.CSConfig;

import java.io.File;

/**
 * A search server task in the crontab, kept as the subscriptions' tasks keep theirs (the
 * subscriptions ScheduleFactory's task for this OS), under the name "&lt;task&gt;:search". Its
 * command is the one registered for the task, else the instance's script named after it.
 */
public class SunOSTask implements Task {

    private com.sun.portal.subscriptions.admin.util.Task cron;

    public void init(String name) {
        try {
            cron = com.sun.portal.subscriptions.admin.util.ScheduleFactory.getNewTask();
        } catch (Exception e) {
            throw new IllegalStateException("No scheduler task for this OS", e);
        }
        String root = CSConfig.getServerRoot();
        cron.init(name, "search", root);
        String cmd = ScheduleFactory.getCmd(name);
        cron.setValue(COMMAND, (cmd != null) ? cmd : root + File.separator + name);
        cron.setValue(DIR, root);
    }

    public void Update() {
        cron.Update();
    }

    public void Remove() {
        cron.Remove();
    }

    public String getValue(String key) {
        return cron.getValue(key);
    }

    public void setValue(String key, String value) {
        cron.setValue(key, value);
    }
}
