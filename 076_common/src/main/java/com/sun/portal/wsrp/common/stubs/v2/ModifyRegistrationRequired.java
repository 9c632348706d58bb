/*
 * Checked exception for the wsrp ModifyRegistrationRequired fault. It holds only the message, an
 * optional cause and the fault bean, which JAX-WS takes from getFaultInfo to fill the SOAP fault
 * detail.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:ModifyRegistrationRequired fault.
 * 
 */
@WebFault(name = "ModifyRegistrationRequired", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class ModifyRegistrationRequired
    extends Exception
{

    /**
     * No constructor copies or checks the bean; the caller's instance is kept.
     */
    private ModifyRegistrationRequiredFault faultInfo;

    public ModifyRegistrationRequired(String message, ModifyRegistrationRequiredFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ModifyRegistrationRequired(String message, ModifyRegistrationRequiredFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ModifyRegistrationRequiredFault
     */
    public ModifyRegistrationRequiredFault getFaultInfo() {
        return faultInfo;
    }

}
