/*
 * Builds the directory names of producers by joining strings: the producers unit of an
 * organization, and one instance unit inside it.
 */
package com.sun.portal.wsrp.producer;

/**
 * Where producers stand in the directory: ou=INSTANCE,ou=WSRPProducers,ORGANIZATION.
 */
public class ProducerDN {

    public static String getProducersDN(String organization) {
        return "ou=" + ISConstants.PRODUCERS_OU + "," + organization;
    }

    public static String getProducerDN(String organization, String instance) {
        // For example, instance p1 under o=acme gives ou=p1,ou=WSRPProducers,o=acme.
        return "ou=" + instance + "," + getProducersDN(organization);
    }
}
