package com.sun.portal.admin.server.mbeans;

import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.subscriptions.profiler.ProfilerException;
import com.sun.portal.subscriptions.profiler.cli.ProfilerCmd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The subscriptions profiler's schedules, kept by the admin server: one per organization,
 * from start to stop. Start runs the subscriptions profiler (ProfilerCmd run) for the
 * organization in the background, with the settings file of the setting CONFIG; stop ends that
 * run (ProfilerCmd stop).
 */
public class Profiler implements ProfilerMBean {

    /** The profiler's settings file, default that of the war's search server instance. */
    public static final String CONFIG = "com.sun.portal.subscriptions.profiler.config";

    private final Map schedules = new TreeMap();

    public synchronized void startProfiler(String portalId, String organization, String userName,
            String uid, String password) throws PSMBeanException {
        if (schedules.containsKey(organization)) {
            throw new PSMBeanException("error.psadmin.profiler.started", new Object[] {organization});
        }
        schedules.put(organization, "portal " + portalId + ", users "
            + (userName == null ? "all" : userName) + ", started " + new Date() + " by " + uid);
        List args = new ArrayList();
        args.add(ProfilerCmd.RUN);
        args.add("-o");
        args.add(organization);
        if (userName != null && userName.length() > 0) {
            args.add("-u");
            args.add(userName);
        }
        args.add("-c");
        args.add(System.getProperty(CONFIG, "portal/target/search/config/profiler.properties"));
        Thread run = new Thread(profiler((String[]) args.toArray(new String[0])), "Profiler " + organization);
        run.setDaemon(true);
        run.start();
    }

    public synchronized String stopProfiler(String portalId, String organization, String uid,
            String password) throws PSMBeanException {
        Object schedule = schedules.remove(organization);
        if (schedule == null) {
            throw new PSMBeanException("error.psadmin.profiler.not.started", new Object[] {organization});
        }
        try {
            new ProfilerCmd(ProfilerCmd.getCLIPParser(), new String[] {ProfilerCmd.STOP, "-o", organization}).run();
        } catch (ProfilerException e) {
            ProfilerCmd.debug.error("Profiler " + ProfilerCmd.STOP + " failed", e);
            schedules.put(organization, schedule);
            throw new PSMBeanException("error.psadmin.profiler.started", new Object[] {organization});
        }
        return "stopped: " + schedule;
    }

    public synchronized Map getSchedules() {
        return new TreeMap(schedules);
    }

    /** The profiler command with the arguments; its failures go to the profiler's debug log. */
    private static Runnable profiler(final String[] args) {
        return new Runnable() {
            public void run() {
                try {
                    new ProfilerCmd(ProfilerCmd.getCLIPParser(), args).run();
                } catch (ProfilerException e) {
                    ProfilerCmd.debug.error("Profiler " + args[0] + " failed", e);
                }
            }
        };
    }
}
