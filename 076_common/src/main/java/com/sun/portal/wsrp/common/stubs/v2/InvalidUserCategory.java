/*
 * Checked exception for the wsrp InvalidUserCategory fault. The @WebFault name and namespace tie
 * it to that fault element, and getFaultInfo hands JAX-WS the bean to write as its detail.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.ws.WebFault;

/**
 * Exception for wsrp:InvalidUserCategory fault.
 * 
 */
@WebFault(name = "InvalidUserCategory", targetNamespace = "urn:oasis:names:tc:wsrp:v2:types")
public class InvalidUserCategory
    extends Exception
{

    /**
     * Set once by either constructor and never changed afterwards.
     */
    private InvalidUserCategoryFault faultInfo;

    public InvalidUserCategory(String message, InvalidUserCategoryFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidUserCategory(String message, InvalidUserCategoryFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: InvalidUserCategoryFault
     */
    public InvalidUserCategoryFault getFaultInfo() {
        return faultInfo;
    }

}
