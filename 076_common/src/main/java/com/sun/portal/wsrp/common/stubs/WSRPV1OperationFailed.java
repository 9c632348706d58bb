/*
 * Represents the WSRP v1 OperationFailed fault as a checked exception whose detail bean is set at
 * construction and exposed by getFaultInfo.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.ws.WebFault;

/**
 * This element name and namespace are how JAX-WS matches an OperationFailed fault to this class
 * when it marshals or unmarshals faults.
 */
@WebFault(name = "OperationFailed", targetNamespace = "urn:oasis:names:tc:wsrp:v1:types")
public class WSRPV1OperationFailed extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private V1OperationFailedFault faultInfo;

    public WSRPV1OperationFailed(String message, V1OperationFailedFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public WSRPV1OperationFailed(String message, V1OperationFailedFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: V1OperationFailedFault
     */
    public V1OperationFailedFault getFaultInfo() {
        return faultInfo;
    }

}
