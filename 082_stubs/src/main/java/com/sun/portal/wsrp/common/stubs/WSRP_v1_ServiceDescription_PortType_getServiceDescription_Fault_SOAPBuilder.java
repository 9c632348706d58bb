/*
 * Attaches the decoded detail of a getServiceDescription fault to a SOAPFaultInfo supplied through
 * setInstance. setMember records which fault arrived and its value, and initialize copies that
 * value into the fault info when the index is InvalidRegistrationFault or OperationFailedFault.
 */
package com.sun.portal.wsrp.common.stubs;

public final class WSRP_v1_ServiceDescription_PortType_getServiceDescription_Fault_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private com.sun.xml.rpc.soap.message.SOAPFaultInfo instance = null;
    private Object detail;
    /**
     * Starts at -1, so initialize leaves the fault info untouched if setMember was never called.
     */
    private int index = -1;
    
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 0;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 1;
    
    public WSRP_v1_ServiceDescription_PortType_getServiceDescription_Fault_SOAPBuilder() {
    }
    
    public int memberGateType(int memberIndex) {
        return 18;
    }
    
    /**
     * Nothing is built here, so setInstance must come before initialize, or initialize fails on a
     * null instance for indexes 0 and 1.
     */
    public void construct() {
    }
    
    public void setMember(int index, Object obj) {
        this.index = index;
        detail = obj;
    }
    
    public void initialize() {
        switch(index) {
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
            instance.setDetail(detail);
            break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
            instance.setDetail(detail);
            break;
        }
    }
    
    public void setInstance(Object obj) {
        instance = (com.sun.xml.rpc.soap.message.SOAPFaultInfo)obj;
    }
    
    public Object getInstance() {
        return instance;
    }
}
