/*
 * Checked exception that JAX-WS turns into the ExportNoLongerValid SOAP fault in the WSRP v2 types
 * namespace. The ExportNoLongerValidFault bean from getFaultInfo serves as the fault detail.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

@WebFault(name = "ExportNoLongerValid", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class ExportNoLongerValid extends Exception {
    private ExportNoLongerValidFault faultInfo;

    public ExportNoLongerValid(String message, ExportNoLongerValidFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Keeps the underlying cause alongside the fault bean.
     */
    public ExportNoLongerValid(String message, ExportNoLongerValidFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ExportNoLongerValidFault getFaultInfo() {
        return faultInfo;
    }
}
