package com.sun.portal.admin.server;

import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.admin.common.util.AdminClientUtil;
import com.sun.portal.admin.server.mbeans.Attributes;
import com.sun.portal.admin.server.mbeans.DisplayProfile;
import com.sun.portal.admin.server.mbeans.Profiler;
import com.sun.portal.admin.server.mbeans.SSOAdapter;
import com.sun.portal.wsrp.producer.mbeans.WSRPProducerManager;
import com.sun.portal.rewriter.admin.mbeans.Rewriter;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.security.auth.Subject;

/**
 * The portal's admin server: an MBean server with the portal's MBeans, reached through a JMX
 * connector on localhost (port: setting com.sun.portal.admin.server.port, default 8989). A
 * client signs in as a user of the directory with its password.
 *
 * Settings (system properties): com.sun.portal.admin.server.domain (default defaultDomain)
 * and com.sun.portal.admin.server.portal (default portal1) name the domain and the portal the
 * MBeans act for; the identity SDK's settings (directory file, administrator) as for the portal.
 *
 *   java com.sun.portal.admin.server.AdminServer
 */
public class AdminServer {

    public static final String DOMAIN_ID = "com.sun.portal.admin.server.domain";
    public static final String PORTAL_ID = "com.sun.portal.admin.server.portal";

    private static MBeanServer server;
    private static JMXConnectorServer connector;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Admin server: " + connector.getAddress());
    }

    public static synchronized MBeanServer start() throws Exception {
        if (server != null) {
            return server;
        }
        String domain = System.getProperty(DOMAIN_ID, "defaultDomain");
        String portal = System.getProperty(PORTAL_ID, "portal1");
        server = MBeanServerFactory.newMBeanServer();

        // The portal's MBeans: one line each (type, then the path from the resource up to the domain).
        register(new SSOAdapter(), "PortalDomain.SSOAdapter", "ssoadapter", domain);
        register(new Attributes(domain, portal), "PortalDomain.Attributes", "attributes", domain);
        register(new Profiler(), "PortalDomain.Portal.Profiler", "Profiler", portal, domain);
        register(new DisplayProfile(), "PortalDomain.Portal.DisplayProfile", "DisplayProfile", portal, domain);
        register(new Rewriter(), "PortalDomain.Rewriter", "rewriter", domain);
        // The WSRP producers, under the names the producer-admin portlet's handler uses (086).
        server.registerMBean(new WSRPProducerManager(portal, AMStoreConnection.getRootSuffix()),
            WSRPProducerManager.getObjectName(portal));

        // Monitoring: the figures the admin server's JVM keeps.
        String monitoring = AdminClientUtil.MONITORING_DOMAIN + ":type=JVM,name=";
        server.registerMBean(ManagementFactory.getMemoryMXBean(), new ObjectName(monitoring + "Memory"));
        server.registerMBean(ManagementFactory.getThreadMXBean(), new ObjectName(monitoring + "Threading"));
        server.registerMBean(ManagementFactory.getClassLoadingMXBean(), new ObjectName(monitoring + "ClassLoading"));

        startConnector();
        return server;
    }

    /** Registers an MBean under its resource name (see AdminClientUtil.getResourceMBeanObjectName). */
    public static void register(Object mbean, String type, String... path) throws JMException {
        server.registerMBean(mbean, AdminClientUtil.getResourceMBeanObjectName(type, Arrays.asList(path)));
    }

    private static void startConnector() throws IOException {
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "localhost");
        }
        RMIServerSocketFactory loopback = new RMIServerSocketFactory() {
            public ServerSocket createServerSocket(int port) throws IOException {
                return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
            }
        };
        LocateRegistry.createRegistry(Integer.getInteger(AdminClientUtil.PORT, AdminClientUtil.DEFAULT_PORT),
            null, loopback);
        Map env = new HashMap();
        env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, loopback);
        env.put(JMXConnectorServer.AUTHENTICATOR, new JMXAuthenticator() {
            public Subject authenticate(Object credentials) {
                String[] c = credentials instanceof String[] ? (String[]) credentials : new String[2];
                AuthPrincipal user = new AuthPrincipal(c[0]);
                try {
                    SSOTokenManager manager = SSOTokenManager.getInstance();
                    SSOToken token = manager.createSSOToken(user, c[1]);
                    try {
                        manager.destroyToken(token);
                    } catch (SSOException ignored) {
                        // the password was accepted; the session is not needed further
                    }
                } catch (SSOException e) {
                    throw new SecurityException(e.getMessage());
                }
                return new Subject(true, Collections.singleton(user), Collections.EMPTY_SET,
                    Collections.EMPTY_SET);
            }
        });
        connector = JMXConnectorServerFactory.newJMXConnectorServer(
            AdminClientUtil.getServiceURL("localhost"), env, server);
        connector.start();
    }
}
