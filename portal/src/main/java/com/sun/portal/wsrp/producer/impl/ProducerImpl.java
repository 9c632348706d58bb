/*
 * Represents one producer stored as a directory entry at the DN built from its organization and
 * instance name, read and written through an ISConnection with the caller's token. The public
 * constructors resolve the missing part of the organization, instance and key through
 * ProducerRegistryManager. The private constructor refuses to build an object whose key is null or
 * whose entry is absent. The flag getters and setters read and write single string attributes on
 * that entry with no caching, and each manager getter returns a new manager bound to this
 * producer's key or DN.
 */
package com.sun.portal.wsrp.producer.impl;

import com.iplanet.sso.SSOToken;
import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.wsrp.producer.DPConnection;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.ISConstants;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerDN;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.ProducerRegistryManager;
import com.sun.portal.wsrp.producer.markup.MarkupManager;
import com.sun.portal.wsrp.producer.markup.impl.MarkupManagerImpl;
import com.sun.portal.wsrp.producer.registration.RegistrationManager;
import com.sun.portal.wsrp.producer.servicedescription.ServiceDescriptionManager;
import com.sun.portal.wsrp.producer.servicedescription.impl.ServiceDescriptionManagerImpl;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * A producer kept in the directory (see ISConstants), read and written with the rights of the
 * token. Its portlet channels are the channels of the organization's display profile whose
 * provider is a portlet provider (its name holds "__Portlet__").
 */
public class ProducerImpl implements Producer, ISConstants {

    /**
     * The request and context are passed on to the display profile connection and to the markup
     * and service description managers.
     */
    private HttpServletRequest req;
    private ServletContext ctx;
    private SSOToken token;
    private String organization;
    private String instance;
    private String key;
    private String dn;
    private ISConnection isConnection;

    public ProducerImpl(HttpServletRequest req, ServletContext ctx, SSOToken token,
                        String organization, String instance) throws ProducerException {
        // Looks up the key from organization and instance. If the registry has none, the private
        // constructor rejects the null key.
        this(req, ctx, token, organization, instance,
             new ProducerRegistryManager(token).getKey(organization, instance));
    }

    /** The producer of that key. */
    public ProducerImpl(HttpServletRequest req, ServletContext ctx, SSOToken token, String key)
        throws ProducerException {
        // Organization and instance come from the registry by key; the private constructor then
        // checks that the directory entry they name exists.
        this(req, ctx, token, new ProducerRegistryManager(token).getOrganization(key),
             new ProducerRegistryManager(token).getInstance(key), key);
    }

    private ProducerImpl(HttpServletRequest req, ServletContext ctx, SSOToken token,
                         String organization, String instance, String key)
        throws ProducerException {
        this.req = req;
        this.ctx = ctx;
        this.token = token;
        this.organization = organization;
        this.instance = instance;
        this.key = key;
        // The DN is computed once and reused by every attribute read and write below.
        dn = ProducerDN.getProducerDN(organization, instance);
        isConnection = new ISConnection(token);
        // Key and entry are checked up front, so a constructed producer always has both; failing
        // either throws a ProducerException.
        if (key == null || !isConnection.isValidEntry(dn)) {
            throw new ProducerException("no producer " + instance + " of " + organization);
        }
    }

    public String getProducerKey() {
        return key;
    }

    public String getInstanceName() {
        return instance;
    }

    public boolean isEnabled() throws ProducerException {
        // Only the exact string "true" enables the producer; a missing or any other value reads as
        // disabled.
        return "true".equals(isConnection.getStringAttribute(dn, ENABLED));
    }

    public void setIsEnabled(boolean enabled) throws ProducerException {
        isConnection.setStringAttribute(dn, ENABLED, String.valueOf(enabled));
    }

    /** Only "false" turns registration off, as the service description reads it. */
    public boolean requiresRegistration() throws ProducerException {
        // For example, an absent attribute, or "yes", still reads as required.
        return !"false".equals(isConnection.getStringAttribute(dn, REQUIRES_REGISTRATION));
    }

    public void setRequiresRegistration(boolean required) throws ProducerException {
        isConnection.setStringAttribute(dn, REQUIRES_REGISTRATION, String.valueOf(required));
    }

    public boolean inbandRegistrationSupported() throws ProducerException {
        return "true".equals(isConnection.getStringAttribute(dn, INBAND_REGISTRATION_SUPPORTED));
    }

    public void setInbandRegistrationSupported(boolean supported) throws ProducerException {
        isConnection.setStringAttribute(dn, INBAND_REGISTRATION_SUPPORTED, String.valueOf(supported));
    }

    public Set getPortletChannelNames() throws ProducerException {
        DPRoot dpRoot = new DPConnection(req).getDPRoot(organization);
        if (dpRoot == null) {
            throw new ProducerException("no display profile of " + organization);
        }
        // The TreeSet returns the matching channel names sorted and without repeats.
        Set names = new TreeSet();
        for (Iterator i = dpRoot.getChannelNames().iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            DPChannel channel = dpRoot.getChannel(name);
            // For example, a provider named "x__Portlet__y" matches; a provider name without that
            // marker is skipped.
            if (channel.getProviderName().indexOf("__Portlet__") != -1) {
                names.add(name);
            }
        }
        return names;
    }

    public ServiceDescriptionManager getServiceDescriptionManager() throws ProducerException {
        // Each call builds a new manager from this producer's request, context, token and key.
        return new ServiceDescriptionManagerImpl(ctx, req, token, key);
    }

    public RegistrationManager getRegistrationManager() throws ProducerException {
        // The registration manager is given the directory connection and the entry DN, not the
        // key.
        return new RegistrationManager(isConnection, dn);
    }

    public MarkupManager getMarkupManager() throws ProducerException {
        return new MarkupManagerImpl(req, ctx, token, key);
    }
}
