/*
 * Wraps the WSRP v1 PortletStateChangeRequired fault in a checked exception, so the fault detail
 * bean stays attached to the message and cause.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

@WebFault(name = "PortletStateChangeRequired", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1PortletStateChangeRequired extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1PortletStateChangeRequiredFault faultInfo;

    /**
     * Stores the message and the detail bean as given; no cause is set, and the bean is not
     * checked for null.
     */
    public WSRPV1PortletStateChangeRequired(String message, V1PortletStateChangeRequiredFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but also records the underlying exception so that getCause
     * can return it.
     */
    public WSRPV1PortletStateChangeRequired(String message, V1PortletStateChangeRequiredFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1PortletStateChangeRequiredFault
     */
    public V1PortletStateChangeRequiredFault getFaultInfo() {
        return faultInfo;
    }

}
