/*
 * Carries the WSRP v1 MissingParameters SOAP fault as a checked exception, keeping the message,
 * optional cause and the detail bean together.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

@WebFault(name = "MissingParameters", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1MissingParameters extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1MissingParametersFault faultInfo;

    public WSRPV1MissingParameters(String message, V1MissingParametersFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Adds a cause for exception chaining; the detail bean is stored unchanged, so a null bean
     * gives a null result from getFaultInfo.
     */
    public WSRPV1MissingParameters(String message, V1MissingParametersFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1MissingParametersFault
     */
    public V1MissingParametersFault getFaultInfo() {
        return faultInfo;
    }

}
