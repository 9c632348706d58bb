/*
 * Wraps the MBean server connection that MonitoringBaseCommand.connect opens and passes each name
 * query, MBeanInfo lookup and attribute read straight through to it; the connection is fixed for
 * the client's whole life.
 */
package com.sun.portal.admin.cli.commands.monitoring;

import java.io.IOException;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

/**
 * The monitoring commands' view of the admin server: every call fails with one of the four
 * errors that MonitoringBaseCommand.throwError reports.
 */
public class CommandClient {

    private final MBeanServerConnection connection;

    public CommandClient(MBeanServerConnection connection) {
        this.connection = connection;
    }

    public Set queryNames(ObjectName name, QueryExp query)
            throws ReflectionException, IOException, InstanceNotFoundException, MBeanException {
        return connection.queryNames(name, query);
    }

    public MBeanInfo getMBeanInfo(ObjectName name)
            throws ReflectionException, IOException, InstanceNotFoundException, MBeanException {
        try {
            return connection.getMBeanInfo(name);
        } catch (IntrospectionException e) {
            // A failed introspection is rewrapped as a ReflectionException with the original as
            // its target, so callers need no separate catch for it.
            throw new ReflectionException(e, e.getMessage());
        }
    }

    public Object getAttribute(ObjectName name, String attribute)
            throws ReflectionException, IOException, InstanceNotFoundException, MBeanException {
        try {
            return connection.getAttribute(name, attribute);
        } catch (AttributeNotFoundException e) {
            // A missing attribute likewise comes back as a ReflectionException holding the
            // original and its message.
            throw new ReflectionException(e, e.getMessage());
        }
    }
}
