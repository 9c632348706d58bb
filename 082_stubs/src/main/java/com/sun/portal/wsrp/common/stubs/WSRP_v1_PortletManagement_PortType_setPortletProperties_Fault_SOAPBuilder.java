/*
 * Collects the detail of a setPortletProperties SOAP fault during deserialization and applies it
 * to the fault afterwards. setInstance supplies the SOAPFaultInfo, and setMember records which of
 * seven fault kinds arrived and its decoded value. initialize then stores that value as the
 * fault's detail.
 */
package com.sun.portal.wsrp.common.stubs;

public final class WSRP_v1_PortletManagement_PortType_setPortletProperties_Fault_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    
    private com.sun.xml.rpc.soap.message.SOAPFaultInfo instance = null;
    
    private java.lang.Object detail;
    
    /**
     * Stays -1 until setMember runs; with -1, initialize matches no case and sets no detail.
     */
    private int index = -1;
    
    private static final int INVALID_HANDLE_FAULT_INDEX = 0;
    private static final int ACCESS_DENIED_FAULT_INDEX = 1;
    private static final int OPERATION_FAILED_FAULT_INDEX = 2;
    private static final int INCONSISTENT_PARAMETERS_FAULT_INDEX = 3;
    private static final int MISSING_PARAMETERS_FAULT_INDEX = 4;
    private static final int INVALID_REGISTRATION_FAULT_INDEX = 5;
    private static final int INVALID_USER_CATEGORY_FAULT_INDEX = 6;
    
    public WSRP_v1_PortletManagement_PortType_setPortletProperties_Fault_SOAPBuilder() {}
    
    public int memberGateType (int index) {
        // gate flags for every detail member
        return 18;
    }    
    public void construct(){}    
    /**
     * Each call overwrites the previous one, so only the last member given is kept.
     */
    public void setMember(int index, java.lang.Object member) {
        this.index = index;
        this.detail = member;
    }    
    /**
     * Every known index stores the detail the same way. setInstance must have been called first,
     * or the null instance throws NullPointerException. Any index outside 0 to 6 leaves the fault
     * without a detail.
     */
    public void initialize(){
        switch (index) {
            case INVALID_HANDLE_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case ACCESS_DENIED_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case OPERATION_FAILED_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case INCONSISTENT_PARAMETERS_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case MISSING_PARAMETERS_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case INVALID_REGISTRATION_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case INVALID_USER_CATEGORY_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            default:
                break;
        }
    }    
    /**
     * The cast throws ClassCastException unless the object is a SOAPFaultInfo.
     */
    public void setInstance(java.lang.Object instance) {
        this.instance = (com.sun.xml.rpc.soap.message.SOAPFaultInfo) instance;
    }    
    public java.lang.Object getInstance() {
        return instance;
    }
}
