package com.sun.portal.subscriptions.admin.util;

/**
 * SunOSTask with the crontab command of the setting (JVM system property)
 * com.sun.portal.subscriptions.crontab, default /usr/bin/crontab: a command line to which the
 * crontab arguments ("-l", or the file to install) are added.
 */
public class LinuxTask extends SunOSTask {

    public static final String CRONTAB_PROPERTY = "com.sun.portal.subscriptions.crontab";

    public LinuxTask() {
        crontab = System.getProperty(CRONTAB_PROPERTY, "/usr/bin/crontab");
    }
}
