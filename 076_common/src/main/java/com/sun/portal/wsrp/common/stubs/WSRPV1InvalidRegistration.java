/*
 * Turns the WSRP v1 InvalidRegistration SOAP fault into a checked exception that keeps the fault
 * detail bean beside the message and any cause.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

/**
 * The name and namespace here must match the fault element in the WSDL types, or JAX-WS will not
 * map that fault to this exception.
 */
@WebFault(name = "InvalidRegistration", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1InvalidRegistration extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1InvalidRegistrationFault faultInfo;

    public WSRPV1InvalidRegistration(String message, V1InvalidRegistrationFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public WSRPV1InvalidRegistration(String message, V1InvalidRegistrationFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1InvalidRegistrationFault
     */
    public V1InvalidRegistrationFault getFaultInfo() {
        return faultInfo;
    }

}
