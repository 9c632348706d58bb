/*
 * Builds a decoded modifyRegistration fault: the caller first supplies the SOAPFaultInfo through
 * setInstance, then setMember records which of the three declared faults was read along with its
 * detail object, and initialize copies that detail onto the fault. Only the last setMember call is
 * kept.
 */
package com.sun.portal.wsrp.common.stubs;

public final class WSRP_v1_Registration_PortType_modifyRegistration_Fault_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    
    private com.sun.xml.rpc.soap.message.SOAPFaultInfo instance = null;
    private java.lang.Object detail;
    /**
     * Stays -1 if setMember is never called, and then initialize matches no case and leaves the
     * fault without a detail.
     */
    private int index = -1;
    
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 0;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 1;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2;
    
    public int memberGateType(int i) {
        return 18; 
    }
    
    public void construct() {
    }
    
    /**
     * Overwrites any earlier member, so only one fault detail is kept.
     */
    public void setMember(int index, java.lang.Object obj) {
        this.index = index;
        detail = obj;
    }
    
    /**
     * All three cases copy the same detail, so the index only decides whether anything is copied
     * at all; instance must have been set first.
     */
    public void initialize() {
        switch (index) {
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
                instance.setDetail(detail);
                break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
                instance.setDetail(detail);
                break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX:
                instance.setDetail(detail);
                break;
        }
    }
    
    public void setInstance(java.lang.Object obj) {
        instance = (com.sun.xml.rpc.soap.message.SOAPFaultInfo)obj;
    }
    
    public java.lang.Object getInstance() {
        return instance;
    }
}
