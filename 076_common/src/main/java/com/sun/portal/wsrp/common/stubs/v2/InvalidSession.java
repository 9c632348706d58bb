/*
 * Checked exception for the wsrp InvalidSession SOAP fault. Callers throw or catch it, while
 * JAX-WS moves its InvalidSessionFault bean to and from the fault detail.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:InvalidSession fault.
 * 
 */
@WebFault(name = "InvalidSession", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class InvalidSession
    extends Exception
{

    private InvalidSessionFault faultInfo;

    public InvalidSession(String message, InvalidSessionFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidSession(String message, InvalidSessionFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: InvalidSessionFault
     */
    public InvalidSessionFault getFaultInfo() {
        // Returns the stored bean as is, which is null if null was passed in.
        return faultInfo;
    }

}
