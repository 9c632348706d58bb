/*
 * Serves producer creation, listing and deletion to JMX clients through a ProducerManagerImpl
 * built anew on each call with the administrator token, and registers or unregisters the matching
 * WSRPProducer MBean afterwards. The MBean server is captured in preRegister; before that,
 * producers still change in the store but no MBean is touched. postRegister lists the producers
 * once so that existing ones get MBeans.
 */
package com.sun.portal.wsrp.producer.mbeans;

import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.wsrp.common.stubs.LocalizedString;
import com.sun.portal.wsrp.common.stubs.ModelDescription;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.impl.ProducerManagerImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.xml.namespace.QName;

/**
 * The producer manager MBean, com.sun.portal:ProducerManager=producermanager,Portal=PORTAL, and
 * one WSRPProducer MBean per producer of the organization,
 * com.sun.portal:Portal=PORTAL,ProducerManager=producermanager,Producer=KEY, kept in step as
 * producers are made, listed and deleted. It works with the portal administrator's rights.
 */
public class WSRPProducerManager implements WSRPProducerManagerMBean, MBeanRegistration {

    private String portal;
    /**
     * Used as the organization for adding and removing producers, and as the default when
     * listProducers is given null.
     */
    private String organization;
    private MBeanServer server;

    public WSRPProducerManager(String portal, String organization) {
        this.portal = portal;
        this.organization = organization;
    }

    public static ObjectName getObjectName(String portal) throws Exception {
        return new ObjectName("com.sun.portal:ProducerManager=producermanager,Portal=" + portal);
    }

    public void createProducer(String namespace, String name, Properties properties)
        throws PSMBeanException {
        List descriptions = new ArrayList();
        // Example: key RegistrationPropertyDescriptions[email] with value Your address yields a
        // description for property email, of type string, whose two English texts are email and
        // Your address.
        for (Iterator i = properties.keySet().iterator(); i.hasNext(); ) {
            String key = (String) i.next();
            if (key.startsWith("RegistrationPropertyDescriptions[") && key.endsWith("]")) {
                String property = key.substring(key.indexOf('[') + 1, key.length() - 1);
                descriptions.add(new PropertyDescription(property, new QName("string"),
                    new LocalizedString("en", null, property),
                    new LocalizedString("en", null, properties.getProperty(key)), null));
            }
        }
        try {
            // Boolean.valueOf gives false for a missing flag or for any text other than true in
            // any letter case; with no descriptions the model description is null, not an empty
            // one.
            getProducerManager().addProducer(organization, name, false,
                Boolean.valueOf(properties.getProperty("RegistrationRequired")).booleanValue(),
                Boolean.valueOf(properties.getProperty("InBandRegistrationSupported")).booleanValue(),
                descriptions.isEmpty() ? null : new ModelDescription(
                    (PropertyDescription[]) descriptions.toArray(new PropertyDescription[0]), null, null));
            // Runs only after addProducer succeeds; if it then fails, the producer stays in the
            // store while the caller gets an exception.
            register(name);
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
    }

    public Set listProducers(String organization) throws PSMBeanException {
        Set keys = new HashSet();
        try {
            Producer[] producers = getProducerManager()
                .getAllProducers(organization == null ? this.organization : organization);
            for (int i = 0; i < producers.length; i++) {
                // If a registration fails part way, the keys gathered so far are lost but the
                // MBeans already registered stay.
                keys.add(producers[i].getProducerKey());
                register(producers[i].getProducerKey());
            }
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
        return keys;
    }

    public void deleteProducer(String name) throws PSMBeanException {
        try {
            // Removing the producer first means a failed removal leaves its MBean in place; the
            // isRegistered check lets a producer without an MBean be deleted.
            getProducerManager().removeProducers(organization, new String[] {name});
            ObjectName producer = WSRPProducer.getObjectName(portal, name);
            if (server != null && server.isRegistered(producer)) {
                server.unregisterMBean(producer);
            }
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
    }

    private ProducerManagerImpl getProducerManager() throws ProducerException {
        return new ProducerManagerImpl(null, null, ISConnection.getAdminToken());
    }

    /** The producer's MBean, unless it has one (a producer made elsewhere, e.g. in the console). */
    private void register(String key) throws Exception {
        // The isRegistered check means repeated listings register each producer's MBean once
        // instead of failing on the second attempt.
        if (server != null && !server.isRegistered(WSRPProducer.getObjectName(portal, key))) {
            server.registerMBean(new WSRPProducer(key), WSRPProducer.getObjectName(portal, key));
        }
    }

    public ObjectName preRegister(MBeanServer server, ObjectName name) {
        this.server = server;
        return name;
    }

    /** The MBeans of the producers there are. */
    public void postRegister(Boolean registrationDone) {
        try {
            // Failures here are only logged, so the manager stays registered even when no producer
            // MBean could be made.
            listProducers(null);
        } catch (Exception e) {
            ISConnection.debug.error("WSRPProducerManager: the producers' MBeans", e);
        }
    }

    public void preDeregister() {
    }

    public void postDeregister() {
    }
}
