/*
 * Administers one producer through JMX. Each method builds a fresh ProducerImpl for the key with
 * the administrator token and no request or servlet context, so nothing is cached between calls.
 * listAttributes reports settings as lists of strings under capitalized names, and
 * updateAttributes writes them back under the same names. The registration methods create, list
 * and delete consumer registrations through the producer's registration manager. Failures leave as
 * a PSMBeanException.
 */
package com.sun.portal.wsrp.producer.mbeans;

import com.sun.portal.admin.common.PSMBeanException;
import com.sun.portal.wsrp.common.stubs.GetServiceDescription;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.impl.ProducerImpl;
import com.sun.portal.wsrp.producer.registration.RegistrationManager;
import com.sun.portal.wsrp.producer.registration.RegistrationRecord;
import com.sun.portal.wsrp.producer.servicedescription.ServiceDescriptionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.management.ObjectName;

/**
 * The MBean of one producer (see WSRPProducerManager), read and written with the portal
 * administrator's rights. A consumer registration made here gets the standard modes, window
 * states and user scopes, and must pass the producer's registration validator.
 */
public class WSRPProducer implements WSRPProducerMBean {

    private String key;

    public WSRPProducer(String key) {
        this.key = key;
    }

    public static ObjectName getObjectName(String portal, String key) throws Exception {
        // For portal "p" and key "k" the name is
        // com.sun.portal:Portal=p,ProducerManager=producermanager,Producer=k.
        return new ObjectName("com.sun.portal:Portal=" + portal
                              + ",ProducerManager=producermanager,Producer=" + key);
    }

    private Producer getProducer() throws Exception {
        return new ProducerImpl(null, null, ISConnection.getAdminToken(), key);
    }

    public Map listAttributes() throws PSMBeanException {
        try {
            Producer p = getProducer();
            ServiceDescriptionManager sdm = p.getServiceDescriptionManager();
            Map attributes = new HashMap();
            // Each value is a list of strings: a one-element list for single settings, the shape
            // updateAttributes reads back.
            attributes.put("Enabled", list(String.valueOf(p.isEnabled())));
            attributes.put("RegistrationRequired", list(String.valueOf(p.requiresRegistration())));
            attributes.put("InBandRegistrationSupported",
                           list(String.valueOf(p.inbandRegistrationSupported())));
            String validator = p.getRegistrationManager().getRegistrationValidatorClassName();
            // A producer without a validator class reports the empty string rather than null.
            attributes.put("RegistrationValidatorClassName", list(validator == null ? "" : validator));
            Set published = new TreeSet(sdm.getOfferedPortletNames());
            // Unpublished portlets are the channels that are not offered, and the TreeSets sort
            // both lists by name. For example, channels {a, b, c} with b offered give published
            // [b] and unpublished [a, c].
            Set unpublished = new TreeSet(p.getPortletChannelNames());
            unpublished.removeAll(published);
            attributes.put("PublishedPortlets", new ArrayList(published));
            attributes.put("UnpublishedPortlets", new ArrayList(unpublished));
            List descriptions = new ArrayList();
            // Property descriptions come from the minimal description, each written as name=hint,
            // with an empty hint part when there is none.
            PropertyDescription[] pds = sdm.getServiceDescription(new GetServiceDescription(), true)
                .getRegistrationPropertyDescription().getPropertyDescriptions();
            for (int i = 0; pds != null && i < pds.length; i++) {
                descriptions.add(pds[i].getName() + "="
                    + (pds[i].getHint() == null ? "" : pds[i].getHint().getValue()));
            }
            attributes.put("RegistrationPropertyDescription", descriptions);
            return attributes;
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
    }

    public Object getAttribute(String name) throws PSMBeanException {
        try {
            // Only these two lower-case names are known here, unlike the capitalized names of
            // listAttributes.
            if ("enabled".equals(name)) {
                return Boolean.valueOf(getProducer().isEnabled());
            } else if ("requiresRegistration".equals(name)) {
                return Boolean.valueOf(getProducer().requiresRegistration());
            }
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
        // Reached only when no name matched; it lies outside the try, so it is not wrapped as a
        // general producer error.
        throw new PSMBeanException("error.wsrp.producer.attribute", new Object[] {name});
    }

    public void updateAttributes(Map attributes) throws PSMBeanException {
        try {
            Producer p = getProducer();
            for (Iterator i = attributes.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry e = (Map.Entry) i.next();
                String name = (String) e.getKey();
                // A single value counts as a one-element collection. Only the first element is
                // used, and an empty collection gives null.
                Collection values = e.getValue() instanceof Collection ? (Collection) e.getValue()
                    : Collections.singletonList(e.getValue());
                String value = values.isEmpty() ? null : String.valueOf(values.iterator().next());
                if (name.equals("Enabled")) {
                    // Boolean.valueOf is true only for "true", ignoring case, so null or any other
                    // text switches the setting off.
                    p.setIsEnabled(Boolean.valueOf(value).booleanValue());
                } else if (name.equals("RegistrationRequired")) {
                    p.setRequiresRegistration(Boolean.valueOf(value).booleanValue());
                } else if (name.equals("InBandRegistrationSupported")) {
                    p.setInbandRegistrationSupported(Boolean.valueOf(value).booleanValue());
                } else if (name.equals("RegistrationValidatorClassName")) {
                    p.getRegistrationManager().setRegistrationValidatorClassName(value);
                } else if (name.equals("PublishedPortlets")) {
                    // Names that are not channels of the producer are dropped, and the result
                    // replaces the whole offered set.
                    Set published = new HashSet(values);
                    published.retainAll(p.getPortletChannelNames());
                    p.getServiceDescriptionManager().setOfferedPortletNames(published);
                } else {
                    // Entries handled before an unknown name stay written; the map's iteration
                    // order decides which ones those are.
                    throw new PSMBeanException("error.wsrp.producer.attribute", new Object[] {name});
                }
            }
        } catch (PSMBeanException e) {
            // Attribute and registration errors pass unchanged instead of being wrapped in the
            // general producer error.
            throw e;
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
    }

    public void createConsumerRegistration(Properties registration) throws PSMBeanException {
        try {
            Producer p = getProducer();
            // Only the name, agent and GET flag come from the properties, and a missing
            // MethodGetSupported reads as false. Modes, window states and user scopes are fixed.
            RegistrationData data = new RegistrationData(registration.getProperty("ConsumerName"),
                registration.getProperty("ConsumerAgent"),
                Boolean.valueOf(registration.getProperty("MethodGetSupported")).booleanValue(),
                new String[] {"wsrp:view", "wsrp:edit", "wsrp:help"},
                new String[] {"wsrp:normal", "wsrp:minimized", "wsrp:maximized"},
                new String[] {"wsrp:perUser", "wsrp:forAll"}, null, null, null);
            RegistrationManager rm = p.getRegistrationManager();
            // Minimal: the full description reads published portlets' texts from web applications, not here.
            if (rm.getRegistrationValidator().validate(data, p.getServiceDescriptionManager()
                    .getServiceDescription(new GetServiceDescription(), true)) < 0) {
                throw new PSMBeanException("error.wsrp.producer.registration",
                    new Object[] {data.getConsumerName()});
            }
            // The registration is stored enabled only when the Enabled property is "true",
            // ignoring case; otherwise it is disabled.
            rm.addRegistration(data, Boolean.valueOf(registration.getProperty("Enabled")).booleanValue());
        } catch (PSMBeanException e) {
            throw e;
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
    }

    public void deleteConsumerRegistrations(Set handles) throws PSMBeanException {
        try {
            // The handles are handed to the registration manager as given.
            getProducer().getRegistrationManager().removeRegistrations(handles);
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
    }

    public Set listConsumerRegistrations() throws PSMBeanException {
        try {
            Set lines = new HashSet();
            for (Iterator i = getProducer().getRegistrationManager().getRegistrationRecords()
                     .iterator(); i.hasNext(); ) {
                RegistrationRecord r = (RegistrationRecord) i.next();
                // One tab-separated line per registration: handle, enabled flag and consumer name,
                // e.g. h1, true, c1. The set keeps no order.
                lines.add(r.getRegistrationHandle() + "\t" + r.isEnabled() + "\t" + r.getConsumerName());
            }
            return lines;
        } catch (Exception e) {
            throw new PSMBeanException("error.wsrp.producer", e.getMessage(), e);
        }
    }

    private static List list(String value) {
        // Copied into an ArrayList so the caller gets a list that can grow, which Arrays.asList
        // alone does not give.
        return new ArrayList(Arrays.asList(new String[] {value}));
    }
}
