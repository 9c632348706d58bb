/*
 * Rebuilds a SOAPFaultInfo for a fault returned by the clonePortlet operation, as a
 * SOAPInstanceBuilder driven by the JAX-RPC runtime. The runtime hands over the fault object
 * through setInstance, then passes a member index and detail value through setMember. initialize
 * copies that detail onto the fault when the index is one of the seven known fault indices. The
 * three fields carry state between these calls, so initialize must come after the other two.
 */
package com.sun.portal.wsrp.common.stubs;

public final class WSRP_v1_PortletManagement_PortType_clonePortlet__WSRPPortletManagementService__Fault_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {

    /**
     * Returns 18 whatever index is passed.
     */
    public int memberGateType(int index) {
	    return 18;
    }

    public void construct() {
    }

    /**
     * Only the last index and value are kept, because each call overwrites the earlier ones. So
     * initialize applies at most one detail.
     */
    public void setMember(int index, Object value)  {
        this.index = index;
	    detail = value;
    }

    /**
     * Example: setMember(3, d) then initialize sets d as the fault's detail. An index of -1 (no
     * setMember yet) or 7 falls to default and leaves the fault unchanged. A matched index with
     * instance still null throws NullPointerException.
     */
    public void initialize() {
        switch (index) {
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
                instance.setDetail(detail);
                break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX:
                instance.setDetail(detail);
                break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX:
                instance.setDetail(detail);
                break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX:
                instance.setDetail(detail);
                break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX:
                instance.setDetail(detail);
                break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
                instance.setDetail(detail);
                break;
            case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX:
                instance.setDetail(detail);
                break;
            default:
                break;
        }
    }

    /**
     * Anything other than a SOAPFaultInfo makes the cast throw ClassCastException.
     */
    public void setInstance(Object instance) {
	    this.instance = (com.sun.xml.rpc.soap.message.SOAPFaultInfo)instance;
    }

    public Object getInstance() {
	    return instance;
    }

    private com.sun.xml.rpc.soap.message.SOAPFaultInfo instance = null;
    private Object detail;
    /**
     * The value -1 matches no case, so initialize does nothing until setMember supplies an index.
     */
    private int index = - 1;
    /**
     * Indices 0 to 6 each stand for one fault type that clonePortlet declares, and all of them
     * lead to the same setDetail call.
     */
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 0;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 1;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 2;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 3;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 4;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 5;
    private final static int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 6;
}
