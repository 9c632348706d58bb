package com.sun.portal.wsrp.producer.registration.validator;

import com.sun.portal.wsrp.common.stubs.ModelDescription;
import com.sun.portal.wsrp.common.stubs.Property;
import com.sun.portal.wsrp.common.stubs.PropertyDescription;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;

import java.util.HashSet;
import java.util.Set;

/**
 * The validator of a producer that names no other: a registration is accepted when each of its
 * registration properties is one the service description describes.
 */
public class DefaultRegistrationValidator implements RegistrationValidator {

    /** A registration property the producer does not describe. */
    public static final int UNKNOWN_PROPERTY = -1;

    public int validate(RegistrationData registrationData, ServiceDescription serviceDescription) {
        Set described = new HashSet();
        ModelDescription md = serviceDescription.getRegistrationPropertyDescription();
        PropertyDescription[] pds = md == null ? null : md.getPropertyDescriptions();
        for (int i = 0; pds != null && i < pds.length; i++) {
            described.add(pds[i].getName());
        }
        Property[] properties = registrationData.getRegistrationProperties();
        for (int i = 0; properties != null && i < properties.length; i++) {
            if (!described.contains(properties[i].getName())) {
                return UNKNOWN_PROPERTY;
            }
        }
        return 0;
    }
}
