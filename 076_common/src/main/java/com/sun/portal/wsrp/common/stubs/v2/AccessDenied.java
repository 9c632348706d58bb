/*
 * Checked exception that JAX-WS maps to the AccessDenied SOAP fault in the WSRP v2 types
 * namespace. The fault detail travels as the AccessDeniedFault bean that getFaultInfo returns.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

@WebFault(name = "AccessDenied", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class AccessDenied extends Exception {
    private AccessDeniedFault faultInfo;

    public AccessDenied(String message, AccessDeniedFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public AccessDenied(String message, AccessDeniedFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public AccessDeniedFault getFaultInfo() {
        return faultInfo;
    }
}
