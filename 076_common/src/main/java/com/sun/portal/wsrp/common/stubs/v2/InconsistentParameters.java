/*
 * Checked exception for the wsrp InconsistentParameters SOAP fault in the WSRP v2 types namespace.
 * JAX-WS reads the bean through getFaultInfo when this is thrown, and rebuilds the exception with
 * the two-argument constructor when the fault is received.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:InconsistentParameters fault.
 * 
 */
@WebFault(name = "InconsistentParameters", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class InconsistentParameters
    extends Exception
{

    /**
     * Stored without a check, so it may be null.
     */
    private InconsistentParametersFault faultInfo;

    public InconsistentParameters(String message, InconsistentParametersFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InconsistentParameters(String message, InconsistentParametersFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: InconsistentParametersFault
     */
    public InconsistentParametersFault getFaultInfo() {
        return faultInfo;
    }

}
