package com.sun.portal.wsrp.producer;

/**
 * Names of the producer's settings in the directory. A producer is the unit
 * ou=INSTANCE,ou=WSRPProducers,ORGANIZATION (see ProducerDN) with the PRODUCER_* attributes; each
 * consumer registration is a unit under it, named by its handle, with the REGISTRATION_*
 * attributes. The producer service's global attributes hold the registry of producer keys and the
 * map of portlet user attributes to WSRP user profile items.
 */
public interface ISConstants {

    public static final String PRODUCER_SERVICE = "SunPortalWSRPProducerService";
    public static final String REGISTRY = "sunPortalWSRPProducerRegistry";
    public static final String PROFILE_MAP = "sunPortalWSRPProducerProfileMap";

    public static final String PRODUCERS_OU = "WSRPProducers";

    public static final String ENABLED = "sunPortalWSRPProducerEnabled";
    public static final String REQUIRES_REGISTRATION = "sunPortalWSRPProducerRequiresRegistration";
    public static final String INBAND_REGISTRATION_SUPPORTED =
        "sunPortalWSRPProducerInbandRegistrationSupported";
    public static final String REGISTRATION_VALIDATOR = "sunPortalWSRPProducerRegistrationValidator";
    public static final String OFFERED_PORTLETS = "sunPortalWSRPProducerOfferedPortlets";
    public static final String REGISTRATION_PROPERTY_DESCRIPTION =
        "sunPortalWSRPProducerRegistrationPropertyDescription";

    public static final String REGISTRATION_ENABLED = "sunPortalWSRPRegistrationEnabled";
    public static final String REGISTRATION_DATA = "sunPortalWSRPRegistrationData";
}
