/*
 * Creates, removes and lists producers in the directory with the caller's token, keeping the
 * producer registry (key to organization and instance) in step with the directory entries.
 * addProducer checks that the key is free and creates the organization's producers container if
 * needed. It then writes the producer entry with its flags and optional registration property
 * description, and only after that records the key. getAllProducers parses the entry names under
 * the container and builds a ProducerImpl for each one, which looks the key back up in the
 * registry.
 */
package com.sun.portal.wsrp.producer.impl;

import com.iplanet.sso.SSOToken;
import com.sun.portal.wsrp.WSRPException;
import com.sun.portal.wsrp.common.WSRPFactory;
import com.sun.portal.wsrp.common.stubs.ModelDescription;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.ISConstants;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerDN;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.ProducerManager;
import com.sun.portal.wsrp.producer.ProducerRegistryManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * The producers of the directory (see ISConstants), with the rights of the token. A new
 * producer publishes no portlet yet; its key is its name.
 */
public class ProducerManagerImpl implements ProducerManager, ISConstants {

    private HttpServletRequest req;
    private ServletContext ctx;
    private SSOToken token;
    private ISConnection isConnection;

    public ProducerManagerImpl(HttpServletRequest req, ServletContext ctx, SSOToken token)
        throws ProducerException {
        this.req = req;
        this.ctx = ctx;
        this.token = token;
        isConnection = new ISConnection(token);
    }

    public void addProducer(String organization, String name, boolean enabled,
        boolean requiresRegistration, boolean inbandRegistrationSupported,
        ModelDescription registrationPropertyDescription) throws ProducerException {
        ProducerRegistryManager registry = new ProducerRegistryManager(token);
        // The key equals the producer name, so the name must be unused as a key across the whole
        // registry, not only in this organization.
        if (registry.keyExists(name)) {
            throw new ProducerException("producer key exists, key=" + name);
        }
        String producersDN = ProducerDN.getProducersDN(organization);
        if (!isConnection.isValidEntry(producersDN)) {
            // The container is created on first use, so an organization's first producer also
            // creates it.
            isConnection.createOUUnderOU(organization, PRODUCERS_OU, null, null, null);
        }
        Map attrs = new HashMap();
        // Each attribute is a one-element set holding a string; flags are stored as "true" or
        // "false".
        attrs.put(ENABLED, Collections.singleton(String.valueOf(enabled)));
        attrs.put(REQUIRES_REGISTRATION, Collections.singleton(String.valueOf(requiresRegistration)));
        attrs.put(INBAND_REGISTRATION_SUPPORTED,
                  Collections.singleton(String.valueOf(inbandRegistrationSupported)));
        if (registrationPropertyDescription != null) {
            try {
                // The description is stored as its XML text; a serialization failure aborts before
                // the producer entry is written.
                attrs.put(REGISTRATION_PROPERTY_DESCRIPTION, Collections.singleton(
                    WSRPFactory.getInstance().getModelDescriptionXML(registrationPropertyDescription)));
            } catch (WSRPException e) {
                throw new ProducerException(e);
            }
        }
        isConnection.createOUUnderOU(producersDN, name, null, null, attrs);
        // The key is recorded only after the entry is created, so a failed creation leaves no
        // registry key behind.
        registry.addKey(name, organization, name);
    }

    public void removeProducers(String organization, String[] names) throws ProducerException {
        ProducerRegistryManager registry = new ProducerRegistryManager(token);
        for (int i = 0; i < names.length; i++) {
            // Names are handled in turn; an exception stops the loop and leaves the earlier
            // producers removed.
            isConnection.delete(ProducerDN.getProducerDN(organization, names[i]));
            String key = registry.getKey(organization, names[i]);
            // A name with no registry key only loses its directory entry.
            if (key != null) {
                registry.removeKey(key);
            }
        }
    }

    /** The organization's producers, by name. */
    public Producer[] getAllProducers(String organization) throws ProducerException {
        String producersDN = ProducerDN.getProducersDN(organization);
        Set names = new TreeSet();
        if (isConnection.isValidEntry(producersDN)) {
            for (Iterator i = isConnection.getSubOUNames(producersDN).iterator(); i.hasNext(); ) {
                String dn = (String) i.next();
                // Takes the text between the first '=' and the first ','; for example,
                // "ou=p1,ou=Producers,o=org" yields "p1".
                names.add(dn.substring(dn.indexOf('=') + 1, dn.indexOf(',')));
            }
        }
        Producer[] producers = new Producer[names.size()];
        int i = 0;
        for (Iterator n = names.iterator(); n.hasNext(); ) {
            // The constructor looks each name up in the registry, so a name with no key or no
            // entry makes the whole call throw.
            producers[i++] = new ProducerImpl(req, ctx, token, organization, (String) n.next());
        }
        return producers;
    }
}
