/*
 * Carries the WSRP v1 UnsupportedMimeType fault as a checked exception that holds its detail bean
 * beside the message and any cause.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

@WebFault(name = "UnsupportedMimeType", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1UnsupportedMimeType extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1UnsupportedMimeTypeFault faultInfo;

    public WSRPV1UnsupportedMimeType(String message, V1UnsupportedMimeTypeFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Passes the cause on to Exception for chaining and keeps the detail bean unchanged, so
     * getFaultInfo can still supply the fault detail.
     */
    public WSRPV1UnsupportedMimeType(String message, V1UnsupportedMimeTypeFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1UnsupportedMimeTypeFault
     */
    public V1UnsupportedMimeTypeFault getFaultInfo() {
        return faultInfo;
    }

}
