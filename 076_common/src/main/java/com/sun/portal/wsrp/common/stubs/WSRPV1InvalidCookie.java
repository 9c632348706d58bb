/*
 * Represents the WSRP v1 InvalidCookie fault as a checked exception whose detail bean is assigned
 * only in the constructors and is returned unchanged by getFaultInfo.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

/**
 * JAX-WS uses this element name and namespace to match an incoming SOAP fault to this class and to
 * build the outgoing fault element.
 */
@WebFault(name = "InvalidCookie", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1InvalidCookie extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1InvalidCookieFault faultInfo;

    public WSRPV1InvalidCookie(String message, V1InvalidCookieFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public WSRPV1InvalidCookie(String message, V1InvalidCookieFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1InvalidCookieFault
     */
    public V1InvalidCookieFault getFaultInfo() {
        return faultInfo;
    }

}
