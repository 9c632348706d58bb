/*
 * Turns the WSRP v1 UnsupportedMode SOAP fault into a checked exception, with the detail bean
 * fixed at construction and read through getFaultInfo.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

/**
 * JAX-WS uses this name and namespace to tie the UnsupportedMode fault element to this class for
 * both incoming and outgoing faults.
 */
@WebFault(name = "UnsupportedMode", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1UnsupportedMode extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1UnsupportedModeFault faultInfo;

    public WSRPV1UnsupportedMode(String message, V1UnsupportedModeFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public WSRPV1UnsupportedMode(String message, V1UnsupportedModeFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1UnsupportedModeFault
     */
    public V1UnsupportedModeFault getFaultInfo() {
        return faultInfo;
    }

}
