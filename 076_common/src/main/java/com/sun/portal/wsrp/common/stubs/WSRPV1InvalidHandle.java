/*
 * Carries the WSRP v1 InvalidHandle fault as a checked exception, pairing the text message with
 * the detail bean that getFaultInfo returns.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidHandle", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1InvalidHandle extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1InvalidHandleFault faultInfo;

    public WSRPV1InvalidHandle(String message, V1InvalidHandleFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Chains the original failure as the cause while keeping the same detail bean; either argument
     * may be null, since nothing here checks them.
     */
    public WSRPV1InvalidHandle(String message, V1InvalidHandleFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1InvalidHandleFault
     */
    public V1InvalidHandleFault getFaultInfo() {
        return faultInfo;
    }

}
