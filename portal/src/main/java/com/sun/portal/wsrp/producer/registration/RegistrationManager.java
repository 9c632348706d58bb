/*
 * Keeps one producer's consumer registrations as sub-units of the producer's entry, reached
 * through the given ISConnection. Each handle names its unit, which holds two text attributes: the
 * enabled flag as true or false, and the RegistrationData serialized to XML by WSRPFactory. Reads
 * parse these back into a RegistrationRecord. The validator class name is an attribute of the
 * producer's entry itself, and a new instance is made from it by reflection on every request.
 */
package com.sun.portal.wsrp.producer.registration;

import com.sun.portal.wsrp.WSRPException;
import com.sun.portal.wsrp.common.WSRPFactory;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.ISConstants;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.registration.validator.DefaultRegistrationValidator;
import com.sun.portal.wsrp.producer.registration.validator.RegistrationValidator;
import com.sun.portal.wsrp.common.stubs.RegistrationData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The consumer registrations of one producer, each a unit ou=HANDLE under the producer's unit
 * with its enabled flag and its registration data (XML), and the producer's registration
 * validator (DefaultRegistrationValidator when it names none).
 */
public class RegistrationManager implements ISConstants {

    private ISConnection isConnection;
    private String producerDN;

    public RegistrationManager(ISConnection isConnection, String producerDN) {
        this.isConnection = isConnection;
        this.producerDN = producerDN;
    }

    public String getRegistrationValidatorClassName() throws ProducerException {
        return isConnection.getStringAttribute(producerDN, REGISTRATION_VALIDATOR);
    }

    public void setRegistrationValidatorClassName(String className) throws ProducerException {
        // Null clears the attribute by storing an empty set; an empty string is stored as is, and
        // getRegistrationValidator treats both alike.
        isConnection.setAttribute(producerDN, REGISTRATION_VALIDATOR,
            className == null ? new HashSet() : java.util.Collections.singleton(className));
    }

    public RegistrationValidator getRegistrationValidator() throws ProducerException {
        String className = getRegistrationValidatorClassName();
        if (className == null || className.length() == 0) {
            return new DefaultRegistrationValidator();
        }
        try {
            // Needs a public no-argument constructor; a missing class, a failing constructor or a
            // class that is not a RegistrationValidator all become a ProducerException.
            return (RegistrationValidator) Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new ProducerException("could not make registration validator " + className, e);
        }
    }

    /** The records, in no particular order. */
    public Set getRegistrationRecords() throws ProducerException {
        Set records = new HashSet();
        for (Iterator i = isConnection.getSubOUNames(producerDN).iterator(); i.hasNext(); ) {
            String dn = (String) i.next();
            // Takes the text between the first equals sign and the first comma: ou=4711,ou=P,o=Org
            // gives 4711.
            records.add(getRecord(dn.substring(dn.indexOf('=') + 1, dn.indexOf(','))));
        }
        return records;
    }

    public RegistrationRecord getRegistrationRecord(String handle) throws ProducerException {
        // A null or missing handle fails here instead of yielding a record built from absent
        // attributes.
        if (handle == null || !isConnection.isValidEntry(getDN(handle))) {
            throw new ProducerException("no registration of handle=" + handle);
        }
        return getRecord(handle);
    }

    /** Adds the consumer's registration; its new handle is returned. */
    public String addRegistration(RegistrationData data, boolean enabled) throws ProducerException {
        // A random UUID makes a clash with an existing handle practically impossible; no check is
        // made for one.
        String handle = UUID.randomUUID().toString();
        isConnection.createOUUnderOU(producerDN, handle, null, null, getAttributes(enabled, data));
        return handle;
    }

    public void modifyRegistration(RegistrationRecord record) throws ProducerException {
        // Checks that the entry exists first, so an unknown handle fails with the same
        // ProducerException; both attributes are then replaced.
        getRegistrationRecord(record.getRegistrationHandle());
        isConnection.setAttributes(getDN(record.getRegistrationHandle()),
            getAttributes(record.isEnabled(), record.getRegistrationData()));
    }

    public void removeRegistrations(Set handles) throws ProducerException {
        for (Iterator i = handles.iterator(); i.hasNext(); ) {
            // Deletes in iteration order and stops at the first failure, leaving earlier handles
            // deleted and later ones in place.
            isConnection.delete(getDN((String) i.next()));
        }
    }

    private RegistrationRecord getRecord(String handle) throws ProducerException {
        String dn = getDN(handle);
        try {
            RegistrationData data = WSRPFactory.getInstance().getRegistrationData(
                isConnection.getStringAttribute(dn, REGISTRATION_DATA));
            // Only the exact text true means enabled; a missing value or any other letter case
            // reads as disabled.
            return new RegistrationRecord(handle,
                "true".equals(isConnection.getStringAttribute(dn, REGISTRATION_ENABLED)), data);
        } catch (WSRPException e) {
            throw new ProducerException("could not read registration " + handle, e);
        }
    }

    private Map getAttributes(boolean enabled, RegistrationData data) throws ProducerException {
        Map attrs = new HashMap();
        // String.valueOf writes exactly true or false, the form that getRecord compares against.
        attrs.put(REGISTRATION_ENABLED, java.util.Collections.singleton(String.valueOf(enabled)));
        try {
            attrs.put(REGISTRATION_DATA, java.util.Collections.singleton(
                WSRPFactory.getInstance().getRegistrationDataXML(data)));
        } catch (WSRPException e) {
            throw new ProducerException("could not write registration data", e);
        }
        return attrs;
    }

    private String getDN(String handle) {
        return "ou=" + handle + "," + producerDN;
    }
}
