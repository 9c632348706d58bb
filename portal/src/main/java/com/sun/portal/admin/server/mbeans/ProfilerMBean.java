package com.sun.portal.admin.server.mbeans;

import com.sun.portal.admin.common.PSMBeanException;

import java.util.Map;

/**
 * The subscriptions profiler of a portal: started and stopped per organization.
 */
public interface ProfilerMBean {

    /** Starts the profiler for the organization's users (or the one user named). */
    void startProfiler(String portalId, String organization, String userName, String uid,
        String password) throws PSMBeanException;

    String stopProfiler(String portalId, String organization, String uid, String password)
        throws PSMBeanException;

    /** Organization to the schedule started for it. */
    Map getSchedules();
}
