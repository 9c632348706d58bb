/*
 * Represents the WSRP v1 UnsupportedWindowState fault as a checked exception that pairs the
 * message and optional cause with the fault detail bean.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

@WebFault(name = "UnsupportedWindowState", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1UnsupportedWindowState extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1UnsupportedWindowStateFault faultInfo;

    public WSRPV1UnsupportedWindowState(String message, V1UnsupportedWindowStateFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public WSRPV1UnsupportedWindowState(String message, V1UnsupportedWindowStateFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1UnsupportedWindowStateFault
     */
    public V1UnsupportedWindowStateFault getFaultInfo() {
        // Returns the same bean reference that the constructor stored, or null if null was passed.
        return faultInfo;
    }

}
