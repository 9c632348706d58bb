package com.sun.portal.admin.common.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

/**
 * What the admin clients (commands, console beans) share with the admin server: the names of
 * its MBeans and the connection to it.
 *
 * A resource MBean's name has the domain "com.sun.portal", the key "type" for its resource
 * type, and one key per level of the type, each given the path's element of that level; the
 * path runs from the resource up to the domain, e.g. type "PortalDomain.Portal.Profiler" and
 * path [Profiler, portal1, defaultDomain] give
 * com.sun.portal:type=PortalDomain.Portal.Profiler,PortalDomain=defaultDomain,Portal=portal1,Profiler=Profiler
 */
public class AdminClientUtil {

    public static final String DOMAIN = "com.sun.portal";
    /** The domain of the monitoring MBeans. */
    public static final String MONITORING_DOMAIN = "com.sun.portal.monitoring";

    /** Setting (system property): the port of the admin server's JMX connector on localhost. */
    public static final String PORT = "com.sun.portal.admin.server.port";
    public static final int DEFAULT_PORT = 8989;

    public static ObjectName getResourceMBeanObjectName(String type, List path)
            throws MalformedObjectNameException {
        String[] levels = type.split("\\.");
        if (levels.length != path.size()) {
            throw new MalformedObjectNameException("path " + path + " does not fit type " + type);
        }
        Hashtable keys = new Hashtable();
        keys.put("type", type);
        for (int i = 0; i < levels.length; i++) {
            keys.put(levels[i], path.get(levels.length - 1 - i));
        }
        return ObjectName.getInstance(DOMAIN, keys);
    }

    public static ObjectName getDisplayProfileMBeanObjectName(String domain, String portalId)
            throws MalformedObjectNameException {
        return getResourceMBeanObjectName("PortalDomain.Portal.DisplayProfile",
            java.util.Arrays.asList(new String[] {"DisplayProfile", portalId, domain}));
    }

    public static JMXServiceURL getServiceURL(String host) throws IOException {
        return new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + host + ":"
            + Integer.getInteger(PORT, DEFAULT_PORT) + "/psadmin");
    }

    /** Signs in to the admin server on the host as the directory user with that password. */
    public static JMXConnector connect(String host, String user, String password) throws IOException {
        Map env = new HashMap();
        env.put(JMXConnector.CREDENTIALS, new String[] {user, password});
        return JMXConnectorFactory.connect(getServiceURL(host), env);
    }
}
