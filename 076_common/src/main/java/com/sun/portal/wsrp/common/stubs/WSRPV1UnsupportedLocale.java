/*
 * Models the WSRP v1 UnsupportedLocale fault as a checked exception; both constructors set the
 * detail bean that getFaultInfo returns.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

@WebFault(name = "UnsupportedLocale", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1UnsupportedLocale extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1UnsupportedLocaleFault faultInfo;

    /**
     * The detail bean is kept by reference and not copied, so later changes to it show through
     * getFaultInfo.
     */
    public WSRPV1UnsupportedLocale(String message, V1UnsupportedLocaleFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public WSRPV1UnsupportedLocale(String message, V1UnsupportedLocaleFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1UnsupportedLocaleFault
     */
    public V1UnsupportedLocaleFault getFaultInfo() {
        return faultInfo;
    }

}
