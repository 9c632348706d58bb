/*
 * Checked exception for the wsrp OperationFailed SOAP fault. JAX-WS reads its OperationFailedFault
 * bean through getFaultInfo, and uses the message-and-bean constructor to rebuild the exception
 * when the fault is received.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:OperationFailed fault.
 * 
 */
@WebFault(name = "OperationFailed", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class OperationFailed
    extends Exception
{

    private OperationFailedFault faultInfo;

    public OperationFailed(String message, OperationFailedFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public OperationFailed(String message, OperationFailedFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: OperationFailedFault
     */
    public OperationFailedFault getFaultInfo() {
        // May return null, since neither constructor checks the bean.
        return faultInfo;
    }

}
