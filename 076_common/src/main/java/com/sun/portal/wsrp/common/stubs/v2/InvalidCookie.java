/*
 * Checked exception for the wsrp InvalidCookie SOAP fault. JAX-WS marshals the bean returned by
 * getFaultInfo when this is thrown, and builds the exception from the message plus the bean when
 * the fault comes back.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:InvalidCookie fault.
 * 
 */
@WebFault(name = "InvalidCookie", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class InvalidCookie
    extends Exception
{

    /**
     * Neither constructor rejects null here.
     */
    private InvalidCookieFault faultInfo;

    public InvalidCookie(String message, InvalidCookieFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidCookie(String message, InvalidCookieFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: InvalidCookieFault
     */
    public InvalidCookieFault getFaultInfo() {
        return faultInfo;
    }

}
