/*
 * Stores one organization's WSRP consumer and its producers in the directory, through an
 * AMStoreConnection opened with the caller's SSO token in init. Each producer is an organizational
 * unit under the consumer unit. getProducerEntity reads its attributes into a ProducerEntity, and
 * the setters write attributes back after checking that the producer exists. Registration,
 * deregistration and service description updates call the producer through the remote stub manager
 * first and store the result afterwards, so a refused call leaves the directory as it was. The
 * consumer unit itself is created on the first write of the consumer's own settings.
 */
package com.sun.portal.wsrp.consumer.producermanager.impl;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMObject;
import com.iplanet.am.sdk.AMOrganizationalUnit;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.sun.portal.wsrp.WSRPException;
import com.sun.portal.wsrp.common.WSRPFactory;
import com.sun.portal.wsrp.common.stubs.Fault;
import com.sun.portal.wsrp.common.stubs.GetServiceDescription;
import com.sun.portal.wsrp.common.stubs.ModifyRegistration;
import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.RegistrationState;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType;
import com.sun.portal.wsrp.consumer.common.RemoteServiceStubManager;
import com.sun.portal.wsrp.consumer.common.RemoteServiceStubManagerFactory;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;
import com.sun.portal.wsrp.consumer.producermanager.InbandRegistrationNotSupportedException;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntity;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityStatus;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The producers of an organization's consumer, kept in the directory: the consumer is the unit
 * ou=WSRPConsumer,ORGANIZATION (its name, its default registration data), each producer a unit
 * ou=ID under it, with the attributes below. Registration data and service descriptions are
 * kept as their XML documents; a user category mapping as "CATEGORY=ROLE" values.
 */
public class ProducerEntityManagerImpl implements ProducerEntityManager {

    /**
     * Name of the consumer unit under the organization; init builds consumerDN from it.
     */
    public static final String CONSUMER_OU = "WSRPConsumer";
    public static final String CONSUMER_NAME = "sunPortalWSRPConsumerName";
    /**
     * Holds the default registration data as XML; getDefaultRegistrationData falls back to a built
     * value when it is absent.
     */
    public static final String DEFAULT_REGISTRATION_DATA = "sunPortalWSRPConsumerDefaultRegistrationData";
    public static final String NAME = "sunPortalWSRPProducerEntityName";
    public static final String WSDL_URL = "sunPortalWSRPProducerEntityURL";
    public static final String STATUS = "sunPortalWSRPProducerEntityStatus";
    public static final String SERVICE_DESCRIPTION = "sunPortalWSRPProducerEntityServiceDescription";
    /**
     * Epoch milliseconds, as a decimal string, of the last successful service description update;
     * read back as 0 when absent.
     */
    public static final String SERVICE_DESCRIPTION_LAST_MODIFIED =
        "sunPortalWSRPProducerEntityServiceDescriptionLastModified";
    public static final String REGISTRATION_HANDLE = "sunPortalWSRPProducerEntityRegistrationHandle";
    /**
     * The producer's registration state bytes, kept Base64-encoded and decoded again in
     * getProducerEntity.
     */
    public static final String REGISTRATION_STATE = "sunPortalWSRPProducerEntityRegistrationState";
    public static final String REGISTRATION_DATA = "sunPortalWSRPProducerEntityRegistrationData";
    /**
     * Multi-valued: one "CATEGORY=ROLE" string per role, e.g. gold=admin and gold=vip.
     */
    public static final String USER_CATEGORY_MAPPING = "sunPortalWSRPProducerEntityUserCategoryMapping";

    /** The consumer agent of registrations (product name, major and minor version). */
    public static final String CONSUMER_AGENT = "Portal.7.0";

    /**
     * Opened in init; every other method uses it, so init has to run first.
     */
    private AMStoreConnection connection;
    /**
     * Example: organization o=acme gives ou=WSRPConsumer,o=acme; getDN builds each producer's DN
     * beneath it.
     */
    private String consumerDN;

    public void init(String organizationDN, SSOToken token) throws WSRPConsumerException {
        try {
            connection = new AMStoreConnection(token);
        } catch (SSOException e) {
            throw new WSRPConsumerException(e);
        }
        consumerDN = "ou=" + CONSUMER_OU + "," + organizationDN;
    }

    public Set getProducerEntityIds() throws WSRPConsumerException {
        Set ids = new TreeSet();
        try {
            // An organization without the consumer unit has no producers, so an empty set comes
            // back rather than an error.
            if (connection.isValidEntry(consumerDN)) {
                for (Iterator i = connection.getOrganizationalUnit(consumerDN)
                         .getSubOrganizationalUnits(1).iterator(); i.hasNext(); ) {
                    String dn = (String) i.next();
                    // Takes the value of the first RDN: "ou=p1,ou=WSRPConsumer,o=acme" gives "p1".
                    // The TreeSet returns the IDs in sorted order.
                    ids.add(dn.substring(dn.indexOf('=') + 1, dn.indexOf(',')));
                }
            }
        } catch (AMException e) {
            throw new WSRPConsumerException(e);
        } catch (SSOException e) {
            throw new WSRPConsumerException(e);
        }
        return ids;
    }

    public ProducerEntity getProducerEntity(String id) throws WSRPConsumerException {
        try {
            // A null ID or a missing unit gives null; the methods that need the producer go
            // through getExistingProducerEntity, which turns that into an exception.
            if (id == null || !connection.isValidEntry(getDN(id))) {
                return null;
            }
            AMObject o = connection.getOrganizationalUnit(getDN(id));
            WSRPFactory factory = WSRPFactory.getInstance();
            String sd = get(o, SERVICE_DESCRIPTION);
            String modified = get(o, SERVICE_DESCRIPTION_LAST_MODIFIED);
            String handle = get(o, REGISTRATION_HANDLE);
            String state = get(o, REGISTRATION_STATE);
            String rd = get(o, REGISTRATION_DATA);
            Map mapping = new HashMap();
            // Rebuilds the map from the CATEGORY=ROLE values, splitting at the first '=', so a
            // role may itself contain '='; e.g. gold=admin and gold=vip give gold -> {admin, vip}.
            for (Iterator i = o.getAttribute(USER_CATEGORY_MAPPING).iterator(); i.hasNext(); ) {
                String m = (String) i.next();
                int eq = m.indexOf('=');
                Set roles = (Set) mapping.get(m.substring(0, eq));
                if (roles == null) {
                    roles = new HashSet();
                    mapping.put(m.substring(0, eq), roles);
                }
                roles.add(m.substring(eq + 1));
            }
            // Missing attributes become defaults: no service description, modified time 0, and no
            // registration context without a handle. The status name goes through
            // getProducerEntityStatus, so an unknown name gives a null status.
            return new ProducerEntity(id, get(o, NAME), new URL(get(o, WSDL_URL)),
                ProducerEntityStatus.getProducerEntityStatus(get(o, STATUS)),
                sd == null ? null : factory.getServiceDescription(sd),
                modified == null ? 0 : Long.parseLong(modified),
                handle == null ? null : new RegistrationContext(handle,
                    state == null ? null : Base64.getDecoder().decode(state), null),
                rd == null ? null : factory.getRegistrationData(rd), mapping);
        } catch (MalformedURLException e) {
            throw new WSRPConsumerException("bad URL of producer " + id, e);
        } catch (WSRPException e) {
            throw new WSRPConsumerException("could not read producer " + id, e);
        } catch (AMException e) {
            throw new WSRPConsumerException(e);
        } catch (SSOException e) {
            throw new WSRPConsumerException(e);
        }
    }

    public boolean isInbandRegistrationSupported(URL url) throws WSRPConsumerException {
        RemoteServiceStubManager rssm = RemoteServiceStubManagerFactory.getRemoteServiceStubManager();
        // The URL's own text is passed as the endpoint ID; a null registration port means the
        // producer has no in-band registration.
        return rssm.getRegistrationPortType(rssm.getEndpoint(url, url.toString())) != null;
    }

    public void removeProducerEntity(String id) throws WSRPConsumerException {
        ProducerEntity pe = getExistingProducerEntity(id);
        // Only a registered producer is deregistered; a refusal or a failed call throws before
        // eliminateProducerEntity, so the unit stays in the directory.
        if (pe.getRegistrationContext() != null) {
            try {
                getRegistrationPort(pe).deregister(pe.getRegistrationContext());
            } catch (Fault f) {
                throw new WSRPConsumerException("producer " + id + " refused to deregister", f);
            } catch (RemoteException e) {
                throw new WSRPConsumerException("could not deregister from producer " + id, e);
            }
        }
        eliminateProducerEntity(id);
    }

    public void eliminateProducerEntity(String id) throws WSRPConsumerException {
        // Called only for its check: an unknown ID throws instead of deleting anything.
        getExistingProducerEntity(id);
        try {
            connection.getOrganizationalUnit(getDN(id)).delete(true);
        } catch (AMException e) {
            throw new WSRPConsumerException(e);
        } catch (SSOException e) {
            throw new WSRPConsumerException(e);
        }
    }

    public void setName(String id, String name) throws WSRPConsumerException {
        // Each setter checks that the producer exists first, so an unknown ID fails rather than
        // writing to a DN that is not there.
        getExistingProducerEntity(id);
        set(getDN(id), NAME, name);
    }

    public void setURL(String id, URL url) throws WSRPConsumerException {
        getExistingProducerEntity(id);
        set(getDN(id), WSDL_URL, url.toString());
    }

    public void setStatus(String id, ProducerEntityStatus status) throws WSRPConsumerException {
        // A null status is refused before any directory access.
        if (status == null) {
            throw new WSRPConsumerException("no status given for producer " + id);
        }
        getExistingProducerEntity(id);
        set(getDN(id), STATUS, status.toString());
    }

    public void updateServiceDescription(String id) throws WSRPConsumerException {
        ProducerEntity pe = getExistingProducerEntity(id);
        RemoteServiceStubManager rssm = RemoteServiceStubManagerFactory.getRemoteServiceStubManager();
        WSRP_v1_ServiceDescription_PortType port =
            rssm.getServiceDescriptionPortType(rssm.getEndpoint(pe.getURL(), id));
        // A producer without a service description interface fails before anything is stored.
        if (port == null) {
            throw new WSRPConsumerException("producer " + id + " has no service description interface");
        }
        try {
            // Sends the stored registration context, which is null for an unregistered consumer.
            ServiceDescription sd = port.getServiceDescription(
                new GetServiceDescription(pe.getRegistrationContext(), null));
            // The description XML and the current time go out in one write, so the stored time
            // belongs to the stored description.
            Map attrs = new HashMap();
            attrs.put(SERVICE_DESCRIPTION, Collections.singleton(
                WSRPFactory.getInstance().getServiceDescriptionXML(sd)));
            attrs.put(SERVICE_DESCRIPTION_LAST_MODIFIED,
                      Collections.singleton(String.valueOf(System.currentTimeMillis())));
            set(getDN(id), attrs);
        } catch (Fault f) {
            throw new WSRPConsumerException("producer " + id + " refused its service description", f);
        } catch (RemoteException e) {
            throw new WSRPConsumerException("could not read the service description of " + id, e);
        } catch (WSRPException e) {
            throw new WSRPConsumerException(e);
        }
    }

    public void modifyRegistration(String id, RegistrationData registrationData)
        throws WSRPConsumerException {
        ProducerEntity pe = getExistingProducerEntity(id);
        // Throws InbandRegistrationNotSupportedException when the producer has no registration
        // interface, before the producer is called.
        WSRP_v1_Registration_PortType port = getRegistrationPort(pe);
        // Attributes are collected first and stored in a single write after the try, so nothing is
        // written when the producer refuses or cannot be reached.
        Map attrs = new HashMap();
        try {
            byte[] state;
            // Without a context the consumer is not registered yet: register returns a new handle
            // and state, and both are stored. Otherwise modifyRegistration keeps the handle and
            // may return no new state.
            if (pe.getRegistrationContext() == null) {
                RegistrationContext rc = port.register(registrationData);
                attrs.put(REGISTRATION_HANDLE, Collections.singleton(rc.getRegistrationHandle()));
                state = rc.getRegistrationState();
            } else {
                RegistrationState rs = port.modifyRegistration(
                    new ModifyRegistration(pe.getRegistrationContext(), registrationData));
                state = rs == null ? null : rs.getRegistrationState();
            }
            // A null state leaves any stored state as it was, because the attribute is only put in
            // the map when the producer returns one.
            if (state != null) {
                attrs.put(REGISTRATION_STATE, Collections.singleton(Base64.getEncoder().encodeToString(state)));
            }
            attrs.put(REGISTRATION_DATA, Collections.singleton(
                WSRPFactory.getInstance().getRegistrationDataXML(registrationData)));
        } catch (Fault f) {
            throw new WSRPConsumerException("producer " + id + " refused the registration", f);
        } catch (RemoteException e) {
            throw new WSRPConsumerException("could not register with producer " + id, e);
        } catch (WSRPException e) {
            throw new WSRPConsumerException(e);
        }
        set(getDN(id), attrs);
    }

    public void setUserCategoryMapping(String id, Map mapping) throws WSRPConsumerException {
        getExistingProducerEntity(id);
        // Flattens the map into CATEGORY=ROLE strings, e.g. gold -> {admin, vip} becomes
        // gold=admin and gold=vip, which getProducerEntity splits back at the first '='. A null
        // map writes an empty value set.
        Set values = new HashSet();
        for (Iterator i = mapping == null ? Collections.EMPTY_SET.iterator()
                 : mapping.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            // A value may be a collection, a single role or null; a single value is wrapped, and
            // null adds nothing for its category.
            Collection roles = e.getValue() instanceof Collection ? (Collection) e.getValue()
                : e.getValue() == null ? Collections.EMPTY_SET : Collections.singleton(e.getValue());
            for (Iterator r = roles.iterator(); r.hasNext(); ) {
                values.add(e.getKey() + "=" + r.next());
            }
        }
        set(getDN(id), Collections.singletonMap(USER_CATEGORY_MAPPING, values));
    }

    public String getConsumerName() throws WSRPConsumerException {
        try {
            // Null when the consumer unit has not been made yet or has no name.
            return connection.isValidEntry(consumerDN)
                ? get(connection.getOrganizationalUnit(consumerDN), CONSUMER_NAME) : null;
        } catch (AMException e) {
            throw new WSRPConsumerException(e);
        } catch (SSOException e) {
            throw new WSRPConsumerException(e);
        }
    }

    /**
     * Goes through getConsumerDN, so setting the name creates the consumer unit when it is
     * missing.
     */
    public void setConsumerName(String name) throws WSRPConsumerException {
        set(getConsumerDN(), CONSUMER_NAME, name);
    }

    /** The stored default, else one with the consumer's name and agent and the standard modes. */
    public RegistrationData getDefaultRegistrationData() throws WSRPConsumerException {
        try {
            String xml = connection.isValidEntry(consumerDN)
                ? get(connection.getOrganizationalUnit(consumerDN), DEFAULT_REGISTRATION_DATA) : null;
            if (xml != null) {
                return WSRPFactory.getInstance().getRegistrationData(xml);
            }
        } catch (WSRPException e) {
            throw new WSRPConsumerException(e);
        } catch (AMException e) {
            throw new WSRPConsumerException(e);
        } catch (SSOException e) {
            throw new WSRPConsumerException(e);
        }
        // The fallback is built fresh and not stored; its consumer name comes from getConsumerName
        // and may be null.
        return new RegistrationData(getConsumerName(), CONSUMER_AGENT, false,
            new String[] {"wsrp:view", "wsrp:edit", "wsrp:help"},
            new String[] {"wsrp:normal", "wsrp:minimized", "wsrp:maximized"},
            new String[] {"wsrp:perUser"}, null, null, null);
    }

    public void setDefaultRegistrationData(RegistrationData registrationData)
        throws WSRPConsumerException {
        try {
            set(getConsumerDN(), DEFAULT_REGISTRATION_DATA,
                WSRPFactory.getInstance().getRegistrationDataXML(registrationData));
        } catch (WSRPException e) {
            throw new WSRPConsumerException(e);
        }
    }

    private WSRP_v1_Registration_PortType getRegistrationPort(ProducerEntity pe)
        throws WSRPConsumerException {
        RemoteServiceStubManager rssm = RemoteServiceStubManagerFactory.getRemoteServiceStubManager();
        // Shared by deregistration and registration, so both fail with the same subclass when
        // in-band registration is not offered.
        WSRP_v1_Registration_PortType port =
            rssm.getRegistrationPortType(rssm.getEndpoint(pe.getURL(), pe.getId()));
        if (port == null) {
            throw new InbandRegistrationNotSupportedException(
                "producer " + pe.getId() + " has no registration interface");
        }
        return port;
    }

    private ProducerEntity getExistingProducerEntity(String id) throws WSRPConsumerException {
        ProducerEntity pe = getProducerEntity(id);
        if (pe == null) {
            throw new WSRPConsumerException("no producer " + id + " in " + consumerDN);
        }
        return pe;
    }

    private String getDN(String id) {
        // Example: ID p1 gives ou=p1,ou=WSRPConsumer,o=acme.
        return "ou=" + id + "," + consumerDN;
    }

    /** The consumer's unit, made when it is not there yet. */
    private String getConsumerDN() throws WSRPConsumerException {
        try {
            if (!connection.isValidEntry(consumerDN)) {
                // The organization DN is everything after the first comma of consumerDN, e.g.
                // o=acme from ou=WSRPConsumer,o=acme.
                String org = consumerDN.substring(consumerDN.indexOf(',') + 1);
                AMOrganizationalUnit parent = connection.getOrganizationalUnit(org);
                parent.createSubOrganizationalUnits(Collections.singleton(CONSUMER_OU));
                // store writes the new sub-unit before the caller sets attributes on it.
                parent.store();
            }
        } catch (AMException e) {
            throw new WSRPConsumerException(e);
        } catch (SSOException e) {
            throw new WSRPConsumerException(e);
        }
        return consumerDN;
    }

    private static String get(AMObject o, String name) throws AMException, SSOException {
        Set values = o.getAttribute(name);
        // Returns one value of the attribute; an attribute with no values gives null.
        return values.isEmpty() ? null : (String) values.iterator().next();
    }

    private void set(String dn, String name, String value) throws WSRPConsumerException {
        set(dn, Collections.singletonMap(name, Collections.singleton(value)));
    }

    /**
     * Every write loads the unit and stores all the given attributes with a single store call.
     */
    private void set(String dn, Map attrs) throws WSRPConsumerException {
        try {
            AMObject o = connection.getOrganizationalUnit(dn);
            o.setAttributes(attrs);
            o.store();
        } catch (AMException e) {
            throw new WSRPConsumerException(e);
        } catch (SSOException e) {
            throw new WSRPConsumerException(e);
        }
    }
}
