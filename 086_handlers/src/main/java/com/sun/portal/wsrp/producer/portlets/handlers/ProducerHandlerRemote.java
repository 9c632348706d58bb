/*
 * Manages WSRP producers and their consumer registrations on a portal admin server by invoking
 * MBean operations over JMX. One connection is cached in the instance and opened on demand by
 * checkConnection, which each operation calls before it invokes anything; checkConnection also
 * reconnects when a probe call fails with an IOException. Operations on a single producer first
 * confirm the id through the manager's listProducers set, then address that producer's MBean by
 * appending the key to a fixed object-name prefix. Call cleanup when finished so that the
 * connector is closed.
 */
package com.sun.portal.wsrp.producer.portlets.handlers;

import com.iplanet.am.util.AdminUtils;
import com.sun.portal.admin.common.util.AdminClientUtil;
import com.sun.portal.wsrp.producer.portlets.beans.ConsumerRegistrationBean;
import com.sun.portal.wsrp.producer.portlets.beans.ProducerBean;
import com.sun.portal.wsrp.producer.portlets.beans.ProducerElementBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.portlet.PortletException;

public class ProducerHandlerRemote implements ProducerHandler {

    private Logger logger = Logger.getLogger(
            ProducerHandlerRemote.class.getPackage().getName());

    /**
     * Each per-producer operation appends the producer key as the value of the Producer property
     * to build that producer's MBean name.
     */
    private static final String producerObjectNamePrefix =
            "com.sun.portal:" +
            "Portal=portal1,"+
            "ProducerManager=producermanager,"+
            "Producer=";
    /**
     * Null until the first checkConnection call; afterwards it is replaced only when the probe in
     * checkConnection fails.
     */
    private MBeanServerConnection con = null;
    /**
     * Kept so that closeConnection can close the connector behind con; each new connection
     * overwrites it.
     */
    private JMXConnector connector = null;
    /**
     * Set in the constructor and used as the target of the create, list, delete and
     * getSupportedVersions calls.
     */
    private ObjectName producerManager = null;
    private String hostname = null;

    /**
     * Connects right away, so an unreachable admin server fails here as a PortletException that
     * wraps the ProducerHandlerException thrown by createMBeanServerConnection.
     */
    public ProducerHandlerRemote(String hostname) throws PortletException {
        try {
            this.hostname = hostname;
            checkConnection();
            // ObjectName compares by canonical name, so the order of key properties here does not
            // need to match the order in the prefix.
            producerManager =
                    new ObjectName(
                    "com.sun.portal:ProducerManager=producermanager,"+
                    "Portal=portal1");
        } catch(Exception e) {
            logger.log(Level.SEVERE,e.getMessage(),e);
            throw new PortletException(e.getMessage(), e);
        }
    }

    public void create(ProducerRegistrationData registrationData)
        throws ProducerHandlerException {
        try {
            checkConnection();
            // invoke finds the remote operation by name plus signature, so each entry in the type
            // array must match the argument at the same position; the literal namespace string is
            // always passed as the first argument.
            con.invoke(producerManager,
               "createProducer",
               new Object[] {
                         "dummyNamespace",
                         registrationData.getName(),
               registrationData.getRegistrationProperties()},
               new String[]{"java.lang.String",
                        "java.lang.String",
                        "java.util.Properties"});
        } catch(Exception e) {
            logger.log(Level.SEVERE,e.getMessage(),e);
            throw new ProducerHandlerException(e.getMessage(), e);
        }
    }

    /**
     * If the id is not in the manager's producer set, getProducer returns null and the method
     * returns without a remote call or an error.
     */
    public void update(String producerId, Map updationData)
        throws ProducerHandlerException {
        try {
            String producerKey = getProducer(producerId);
            if(producerKey != null) {
                ObjectName producerObjectName =
                    new ObjectName(new StringBuffer()
                    .append(producerObjectNamePrefix)
                    .append(producerKey)
               .toString());
                checkConnection();
                con.invoke(producerObjectName,
                    "updateAttributes",
                    new Object[] { updationData },
                    new String[] { "java.util.Map" });
            }
        } catch(Exception e) {
            logger.log(Level.SEVERE,e.getMessage(),e);
            throw new ProducerHandlerException(e.getMessage(), e);
        }
    }

    /**
     * Returns null, not an empty bean, when the producer id is unknown.
     */
    public ProducerBean getDetails(String producerId)
       throws ProducerHandlerException {
        ProducerBean bean = null;
        try {
            String producerKey = getProducer(producerId);
            if(producerKey != null){
                ObjectName producerObjectName =
                    new ObjectName(new StringBuffer()
                    .append(producerObjectNamePrefix)
                    .append(producerKey)
                    .toString());
                checkConnection();
                Map attributes = (Map)con.invoke(
                        producerObjectName,
                        "listAttributes",
                        new Object[0],
                        new String[0]);
                // Logs the whole attribute map at INFO on every lookup.
                logger.log(Level.INFO, new StringBuffer()
                    .append("The attributes are : ")
                    .append(attributes)
                    .toString());
                bean = ProducerHandlerUtil.constructBean(attributes, producerId);
            }
            return bean;
        } catch(Exception e) {
            logger.log(Level.SEVERE,e.getMessage(),e);
            throw new ProducerHandlerException(e.getMessage(), e);
        }
    }

    /**
     * Returns null rather than an empty array when the manager reports no producers. Each producer
     * costs two remote getAttribute calls. If either call returns null, unboxing throws a
     * NullPointerException, which is logged and rethrown as ProducerHandlerException.
     */
    public ProducerElementBean[] listProducers()
        throws ProducerHandlerException {
        Set producers = null;
        ProducerElementBean[] producerBeans = null;
        try {
            producers = getAllProducers();
            if(producers != null && !producers.isEmpty()) {
                producerBeans = new ProducerElementBean[producers.size()];
                Iterator iter = producers.iterator();
                int index = 0;
                while(iter.hasNext()) {
                    // The set holds the producer keys as Strings, the same values that are
                    // appended to the object-name prefix.
                    String producerKey = (String)iter.next();
                    ObjectName producerObjectName =
                        new ObjectName(new StringBuffer()
                            .append(producerObjectNamePrefix)
                            .append(producerKey)
                            .toString());
                    checkConnection();
                    Boolean isEnabled = (Boolean)con.invoke(producerObjectName,
                        "getAttribute",
                        new Object[] { "enabled"},
                        new String[] { "java.lang.String" });
                    Boolean requiresRegistration =
                        (Boolean)con.invoke(producerObjectName,
                        "getAttribute",
                        new Object[] { "requiresRegistration"},
                        new String[] { "java.lang.String" });

                    ProducerElementBean producerBean = new ProducerElementBean(
                         producerKey,
                         isEnabled.booleanValue(),
                         requiresRegistration.booleanValue());
                    producerBeans[index++] = producerBean;
                }
            }
            return producerBeans;
        } catch(Exception e) {
            logger.log(Level.SEVERE, e.getMessage(),e);
            throw new ProducerHandlerException(e.getMessage(), e);
        }
    }

    public void cleanup() {
        closeConnection();
    }

    /**
     * Returns the matching key only on an exact, case-sensitive equals, so the result is either
     * producerId itself or null. If the manager returns a null set, the iterator call throws, and
     * the caller wraps that exception.
     */
    private String getProducer(String producerId) throws Exception {
        Set producers = getAllProducers();
        Iterator iter = producers.iterator();
        while(iter.hasNext()) {
            String producerKey = (String)iter.next();
            if(producerKey.equals(producerId)){
               return producerKey;
            }
        }
        return null;
    }

    private Set getAllProducers() throws Exception {
        checkConnection();
        // Passes one null String argument and expects a Set of producer key Strings in return.
        Set producers = (Set)con.invoke(producerManager,"listProducers",
            new Object[]{null},
            new String []{"java.lang.String"});
        return producers;
    }

    /**
     * Deletes in array order and stops at the first failure: producers before it stay deleted and
     * those after it are not attempted. The connection check runs outside the try, so a connection
     * failure reaches the caller directly as the exception from createMBeanServerConnection.
     */
    public void delete(String[] selectedProducers)
        throws ProducerHandlerException {
        checkConnection();
        int index = 0;
        while(index < selectedProducers.length) {
            try{
                con.invoke(producerManager,
                  "deleteProducer",
                  new Object[] {selectedProducers[index]},
                  new String[]{"java.lang.String"});
                // index advances only after a successful invoke, and a failure throws out of the
                // loop, so the loop cannot repeat the same element.
                index++;
            } catch(Exception e) {
                logger.log(Level.SEVERE,e.getMessage(),e);
                throw new ProducerHandlerException(e.getMessage(), e);
            }
        }
    }

    private MBeanServerConnection createMBeanServerConnection ()
        throws ProducerHandlerException {
        String serviceUrl = new StringBuffer()
            .append("service:jmx:rmi:///jndi/rmi://")
            .append(hostname)
            .append(":" + Integer.getInteger(AdminClientUtil.PORT, AdminClientUtil.DEFAULT_PORT) + "/psadmin")
            .toString();
        MBeanServerConnection con = null;

        try {
            JMXServiceURL url = new JMXServiceURL(serviceUrl);
            Map map = new HashMap();
            // Makes JNDI look up the connector stub in the RMI registry named in the URL path.
            map.put("java.naming.factory.initial", "com.sun.jndi.rmi.registry.RegistryContextFactory");
            // The admin server takes the portal administrator's sign-in.
            map.put(JMXConnector.CREDENTIALS, new String[] {AdminUtils.getAdminDN(),
                new String(AdminUtils.getAdminPassword())});
            connector = JMXConnectorFactory.connect (url, map);
            con = connector.getMBeanServerConnection ();
        } catch (Exception e) {
            logger.log(Level.SEVERE,e.getMessage(),e);
            // The message is the fixed key CONNECTION_NOT_AVAILABLE instead of the cause's text;
            // the cause is kept for the log and the stack trace.
            throw new ProducerHandlerException("CONNECTION_NOT_AVAILABLE", e);
        }
        return con;
    }

    /**
     * getDefaultDomain acts as a cheap round trip to test a cached connection. Only an IOException
     * triggers a reconnect.
     */
    private void checkConnection()
        throws ProducerHandlerException {
        if (con == null) {
            con = createMBeanServerConnection ();
        } else {
            try {
                con.getDefaultDomain();
            } catch (IOException ioe) {
                // Closes the old connector before a new one overwrites the connector field.
                closeConnection();
                con = createMBeanServerConnection ();
            }
        }
    }

    /**
     * Leaves con and connector set, so a later call after cleanup goes through the probe branch of
     * checkConnection.
     */
    private void closeConnection(){
        if ( connector != null ) {
            try {
                connector.close();
            } catch( IOException ex ) {
                // close failures are ignored
            }
        }
    }

    public void createConsumerRegistration(String producerId,
                                     ConsumerRegistrationBean bean)
                                        throws
            ProducerHandlerException {

        // The properties are built before the try, so an exception thrown by the bean getters or
        // setProperty here is neither logged nor wrapped.
        Properties registration = new Properties();
        registration.setProperty("ConsumerName", bean.getName());
        registration.setProperty("ConsumerAgent", bean.getAgent());
        registration.setProperty("MethodGetSupported",
                Boolean.toString(bean.isMethodGetSupported()));
        registration.setProperty("Enabled", Boolean.toString(bean.isStatus()));
        try {
            String producerKey = getProducer(producerId);
            if(producerKey != null) {
                ObjectName producerObjectName =
                new ObjectName(new StringBuffer()
                .append(producerObjectNamePrefix)
                .append(producerKey)
                .toString());
                checkConnection();
                con.invoke(producerObjectName,
                    "createConsumerRegistration",
                    new Object[] { registration },
                    new String[] { "java.util.Properties" });
            }
        } catch(Exception e) {
            logger.log(Level.SEVERE,e.getMessage(),e);
            // Wraps only the cause, whereas create and update also pass the cause's message.
            throw new ProducerHandlerException(e);
        }
    }

    public void deleteConsumerRegistration(String producerId,
            String selectedConsumerRegistrations)
            throws ProducerHandlerException {
        try {
            String producerKey = getProducer(producerId);
            if(producerKey != null){
                // Splits a comma-separated handle list into a set. For example, "h1,,h2,h1" gives
                // {h1, h2}, because StringTokenizer skips empty tokens and the set drops the
                // duplicate.
                StringTokenizer st = new StringTokenizer(
                    selectedConsumerRegistrations,"," );
                Set registrationHandles = new HashSet();
                while ( st.hasMoreTokens() ) {
                    String registrationHandle = st.nextToken();
                    registrationHandles.add(registrationHandle);
                }
                ObjectName producerObjectName =
                    new ObjectName(new StringBuffer()
                    .append(producerObjectNamePrefix)
                    .append(producerKey)
                    .toString());
                checkConnection();
                con.invoke(producerObjectName,
                    "deleteConsumerRegistrations",
                    new Object[] { registrationHandles },
                    new String[] { "java.util.Set" });
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE,e.getMessage(),e);
            throw new ProducerHandlerException(e);
        }
    }

    public ConsumerRegistrationBean[] listConsumerRegistrations(
                                                    String producerId)
                                                    throws
            ProducerHandlerException{
        Set crs=null;
        try {
            String producerKey = getProducer(producerId);
            if(producerKey != null){
                ObjectName producerObjectName =
                new ObjectName(new StringBuffer()
                .append(producerObjectNamePrefix)
                .append(producerKey)
                .toString());
                checkConnection();
                crs = (Set)con.invoke(producerObjectName,
                        "listConsumerRegistrations",
                        new Object[]{},
                        new String[] {});
            }
        } catch(Exception e) {
            logger.log(Level.SEVERE,e.getMessage(),e);
            throw new ProducerHandlerException(e);
        }

        // Parsing runs outside the try. Each entry is tab-separated handle, enabled flag and name;
        // for example, "r1\ttrue\tportalA" gives handle r1, enabled "true" and name portalA. Any
        // fields after the third are ignored, and an entry with fewer than three fields throws an
        // unwrapped NoSuchElementException.
        ConsumerRegistrationBean[]  beans=null;
        if((crs!=null)&&(!crs.isEmpty())){
           beans= new ConsumerRegistrationBean[crs.size()];
           Iterator iter = crs.iterator();
           int i=0;
           while (iter.hasNext()) {
               String crLine =(String)iter.next();
               StringTokenizer st = new StringTokenizer(crLine,"\t" );
               ConsumerRegistrationBean bean = new ConsumerRegistrationBean();
               bean.setRegistrationHandle(st.nextToken());
               bean.setEnabled(st.nextToken());
               bean.setName(st.nextToken());
               beans[i++]=bean;
           }
        }
        // Returns null when the producer is unknown or has no registrations.
        return beans;
    }

    public Map getSupportedVersions()
       throws ProducerHandlerException {
       Map versions = null;
       try {

           checkConnection();
           // Passes one null argument and a null signature entry, and returns the manager's map
           // unchanged, or null if the manager returns null.
           versions = (Map) con.invoke(producerManager,
           "getSupportedVersions",
           new Object[]{null},
           new String []{null});

       }catch(Exception e){
            logger.log(Level.SEVERE,e.getMessage(),e);
            throw new ProducerHandlerException(e);
        }
        return versions;
    }
}
