/*
 * Checked exception mapped by @WebFault to the wsrp InvalidHandle fault. Its only state is the
 * fault bean, which JAX-WS reads through getFaultInfo to fill the SOAP fault detail.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:InvalidHandle fault.
 * 
 */
@WebFault(name = "InvalidHandle", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class InvalidHandle
    extends Exception
{

    private InvalidHandleFault faultInfo;

    public InvalidHandle(String message, InvalidHandleFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The three-argument form also keeps the underlying cause for stack traces.
     */
    public InvalidHandle(String message, InvalidHandleFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: InvalidHandleFault
     */
    public InvalidHandleFault getFaultInfo() {
        return faultInfo;
    }

}
