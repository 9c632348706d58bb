/*
 * Checked exception matching the wsrp OperationNotSupported fault in the v2 types namespace. It
 * wraps an OperationNotSupportedFault bean, which JAX-WS marshals into, and unmarshals from, the
 * SOAP fault detail.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:OperationNotSupported fault.
 * 
 */
@WebFault(name = "OperationNotSupported", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class OperationNotSupported
    extends Exception
{

    private OperationNotSupportedFault faultInfo;

    public OperationNotSupported(String message, OperationNotSupportedFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The cause is passed to Exception, so getCause returns it.
     */
    public OperationNotSupported(String message, OperationNotSupportedFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: OperationNotSupportedFault
     */
    public OperationNotSupportedFault getFaultInfo() {
        return faultInfo;
    }

}
