/*
 * Rebuilds a SOAPFaultInfo on the read side of getPortletProperties faults by attaching one
 * decoded detail object. The caller supplies the fault through setInstance and the detail through
 * setMember, then calls initialize to copy the detail in.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class WSRP_v1_PortletManagement_PortType_getPortletProperties_Fault_SOAPBuilder implements SOAPInstanceBuilder {

    /**
     * Must be set through setInstance before initialize runs with an index from 0 to 6.
     */
    private SOAPFaultInfo instance = null;
    private Object detail;
    /**
     * The value -1 means no member has been set; initialize then leaves the fault unchanged.
     */
    private int index = -1;

    public WSRP_v1_PortletManagement_PortType_getPortletProperties_Fault_SOAPBuilder() {
    }

    /**
     * The same gate type is returned for every member index.
     */
    public int memberGateType(int memberIndex) {
        return 18;
    }

    public void construct() {
    }

    /**
     * Each call replaces the previous index and value, so only the last member set is kept.
     */
    public void setMember(int index, Object value) {
        this.index = index;
        detail = value;
    }

    /**
     * Each of the indexes 0 through 6 copies the stored detail into the fault in the same way.
     */
    public void initialize() {
        switch (index) {
            case 0:
                instance.setDetail(detail);
                break;

            case 1:
                instance.setDetail(detail);
                break;

            case 2:
                instance.setDetail(detail);
                break;

            case 3:
                instance.setDetail(detail);
                break;

            case 4:
                instance.setDetail(detail);
                break;

            case 5:
                instance.setDetail(detail);
                break;

            case 6:
                instance.setDetail(detail);
                break;

            // An index outside 0 to 6, including the initial -1, leaves the fault's detail
            // untouched.
            default:
                break;

        }
    }

    /**
     * The cast fails with ClassCastException for anything that is not a SOAPFaultInfo.
     */
    public void setInstance(Object value) {
        instance = (SOAPFaultInfo)value;
    }

    public Object getInstance() {
        return instance;
    }

    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 0;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 1;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 3;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 4;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 5;
    private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 6;
}
