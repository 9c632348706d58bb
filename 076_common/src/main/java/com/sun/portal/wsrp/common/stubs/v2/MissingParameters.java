/*
 * Checked exception for the wsrp MissingParameters SOAP fault. It pairs a message with a
 * MissingParametersFault bean, which JAX-WS reads through getFaultInfo when writing the fault
 * detail.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:MissingParameters fault.
 * 
 */
@WebFault(name = "MissingParameters", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class MissingParameters
    extends Exception
{

    private MissingParametersFault faultInfo;

    public MissingParameters(String message, MissingParametersFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Also chains the cause so it appears in stack traces.
     */
    public MissingParameters(String message, MissingParametersFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: MissingParametersFault
     */
    public MissingParametersFault getFaultInfo() {
        return faultInfo;
    }

}
