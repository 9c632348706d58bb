/*
 * Checked exception that carries an UnsupportedWindowStateFault bean as the SOAP fault detail. The
 * @WebFault annotation ties it to that element in the WSRP v2 types namespace, and getFaultInfo
 * returns the bean stored by either constructor.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

@WebFault(name = "UnsupportedWindowState", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class UnsupportedWindowState extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private UnsupportedWindowStateFault faultInfo;

    public UnsupportedWindowState(String message, UnsupportedWindowStateFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but also keeps the underlying cause for chained stack traces.
     */
    public UnsupportedWindowState(String message, UnsupportedWindowStateFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: com.sun.portal.wsrp.common.stubs.v2.UnsupportedWindowStateFault
     */
    public UnsupportedWindowStateFault getFaultInfo() {
        // Returns the stored bean as given, possibly null.
        return faultInfo;
    }

}
