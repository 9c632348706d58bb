/*
 * Models the WSRP v1 InvalidSession fault as a checked exception; each constructor stores the
 * detail bean, and getFaultInfo returns it.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidSession", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1InvalidSession extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1InvalidSessionFault faultInfo;

    public WSRPV1InvalidSession(String message, V1InvalidSessionFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The extra cause argument is passed to Exception for chaining; the detail bean is kept
     * exactly as passed, which may be null.
     */
    public WSRPV1InvalidSession(String message, V1InvalidSessionFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1InvalidSessionFault
     */
    public V1InvalidSessionFault getFaultInfo() {
        return faultInfo;
    }

}
