/*
 * Wraps the WSRP v1 InconsistentParameters SOAP fault in a checked Java exception, so a message,
 * an optional cause and the fault detail bean travel together; the bean set by either constructor
 * is what getFaultInfo hands back.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

@WebFault(name = "InconsistentParameters", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1InconsistentParameters extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1InconsistentParametersFault faultInfo;

    public WSRPV1InconsistentParameters(String message, V1InconsistentParametersFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Use this form when the fault comes from another exception, so that getCause can report it;
     * faultInfo is stored as given, with no null check.
     */
    public WSRPV1InconsistentParameters(String message, V1InconsistentParametersFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1InconsistentParametersFault
     */
    public V1InconsistentParametersFault getFaultInfo() {
        return faultInfo;
    }

}
