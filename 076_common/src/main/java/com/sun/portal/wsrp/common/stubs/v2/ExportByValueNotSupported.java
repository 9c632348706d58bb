/*
 * Checked exception mapped by JAX-WS to the ExportByValueNotSupported SOAP fault in the WSRP v2
 * types namespace. Both constructors store the fault bean, which getFaultInfo hands back as the
 * fault detail.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

@WebFault(name = "ExportByValueNotSupported", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class ExportByValueNotSupported extends Exception {
    private ExportByValueNotSupportedFault faultInfo;

    public ExportByValueNotSupported(String message, ExportByValueNotSupportedFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ExportByValueNotSupported(String message, ExportByValueNotSupportedFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ExportByValueNotSupportedFault getFaultInfo() {
        return faultInfo;
    }
}
