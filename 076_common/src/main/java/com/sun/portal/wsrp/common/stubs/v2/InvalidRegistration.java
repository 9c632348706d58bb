/*
 * Checked exception that JAX-WS turns into, and builds from, a wsrp InvalidRegistration SOAP fault
 * in the v2 types namespace. The fault detail is held as an InvalidRegistrationFault bean.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:InvalidRegistration fault.
 * 
 */
@WebFault(name = "InvalidRegistration", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class InvalidRegistration
    extends Exception
{

    private InvalidRegistrationFault faultInfo;

    /**
     * JAX-WS calls this form when a fault is received; the bean is kept as given, even if it is
     * null.
     */
    public InvalidRegistration(String message, InvalidRegistrationFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidRegistration(String message, InvalidRegistrationFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: InvalidRegistrationFault
     */
    public InvalidRegistrationFault getFaultInfo() {
        return faultInfo;
    }

}
