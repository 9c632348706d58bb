/*
 * Wraps the WSRP v1 InvalidUserCategory fault as a checked exception that holds its detail bean,
 * set in the constructors and read back through getFaultInfo.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

/**
 * JAX-WS reads this name and namespace to pair the InvalidUserCategory fault element with this
 * class in both directions.
 */
@WebFault(name = "InvalidUserCategory", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1InvalidUserCategory extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1InvalidUserCategoryFault faultInfo;

    public WSRPV1InvalidUserCategory(String message, V1InvalidUserCategoryFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public WSRPV1InvalidUserCategory(String message, V1InvalidUserCategoryFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1InvalidUserCategoryFault
     */
    public V1InvalidUserCategoryFault getFaultInfo() {
        return faultInfo;
    }

}
