package com.sun.portal.wsrp.consumer.common;

import com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType;

import java.net.URL;

/**
 * The RemoteServiceStubManager interface is used by the WSRP consumer to 
 * initialize the web service stubs required to interface the consumer to the
 * remote producer.  Since there is no way for the WSRP consumer implementation 
 * to know the location of the WSRP producer implementation, 
 * RemoteServiceStubManager provides the glue to abstract out the producer 
 * location.  Once RemoteServiceStubManager knows the location of the producer, 
 * it will know how to initialize, on behalf of the WSRP consumer, the stubs to
 * remotely call the producer.
 */
public interface RemoteServiceStubManager {
    /**
     * Service and binding names for the WSRP v1 ports; they must match the names in the producer's
     * WSDL for the ports to be found.
     */
    public static final String WSRP_SERVICE_NAME = "WSRPService";

    public static final String MARKUP_PORT_BINDING = "WSRP_v1_Markup_Binding_SOAP";
    public static final String SERVICE_DESCRIPTION_PORT_BINDING = "WSRP_v1_ServiceDescription_Binding_SOAP";
    public static final String REGISTRATION_PORT_BINDING = "WSRP_v1_Registration_Binding_SOAP";

    /**
     * Values for the perSession argument of getMarkupPortType. FOR_ALL (false) asks for a stub
     * shared by all sessions, and PER_SESSION (true) asks for a per-session stub.
     */
    public static final boolean FOR_ALL = false;
    public static final boolean PER_SESSION = true;

    /**
     * For each producer, return a unique id that can be used to later 
     * get the WSRP_v1_Markup_PortType for this producer endpoint.
     * @param url the wsdl url
     * @return a key representing this producer, or error if one occurs
     */
    public String getEndpoint(URL url, String producerKey)
        throws WSRPConsumerException;

    /**
     * Get the WSRP Markup port for invoking WSRP Markup interfaces on 
     * the producer.
     * 
     * @param producerId the unique id for this producer returned by 
     * getEndpoint()
     * @param perSession true to test for per-session stub, false otherwise
     *
     * @return The WsRP Markup port for the producer or null if none exists.
     */
    public WSRP_v1_Markup_PortType getMarkupPortType(String producerId,
            boolean perSession)
        throws WSRPConsumerException;

    /**
     * Get the WSRP Service Description port for invoking WSRP 
     * Service Description interfaces on the producer.
     * 
     * @param producerId the unique id for this producer returned by 
     * getEndpoint()
     *
     * @return The WsRP Service Description port for the producer or null if 
     * the producer does not provide this port
     */
    public WSRP_v1_ServiceDescription_PortType getServiceDescriptionPortType(String producerId)
        throws WSRPConsumerException;

    /**
     * Get the WSRP Registration interface port.
     *
     * @param producerId the id of the producer.
     *
     * @return Returns the WSRP Registration interface port or null if the 
     * producer does not support the Registration interface.
     */
    public WSRP_v1_Registration_PortType getRegistrationPortType(String producerId)
        throws WSRPConsumerException;
}
