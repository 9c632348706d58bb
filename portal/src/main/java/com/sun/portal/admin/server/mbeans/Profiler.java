package com.sun.portal.admin.server.mbeans;

import com.sun.portal.admin.common.PSMBeanException;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * The subscriptions profiler's schedules, kept by the admin server: one per organization,
 * from start to stop. (The profiler run itself belongs to the subscriptions service.)
 */
public class Profiler implements ProfilerMBean {

    private final Map schedules = new TreeMap();

    public synchronized void startProfiler(String portalId, String organization, String userName,
            String uid, String password) throws PSMBeanException {
        if (schedules.containsKey(organization)) {
            throw new PSMBeanException("error.psadmin.profiler.started", new Object[] {organization});
        }
        schedules.put(organization, "portal " + portalId + ", users "
            + (userName == null ? "all" : userName) + ", started " + new Date() + " by " + uid);
    }

    public synchronized String stopProfiler(String portalId, String organization, String uid,
            String password) throws PSMBeanException {
        Object schedule = schedules.remove(organization);
        if (schedule == null) {
            throw new PSMBeanException("error.psadmin.profiler.not.started", new Object[] {organization});
        }
        return "stopped: " + schedule;
    }

    public synchronized Map getSchedules() {
        return new TreeMap(schedules);
    }
}
