/*
 * Collects the detail of a clonePortlet fault during deserialization and stores it into a
 * SOAPFaultInfo. A caller supplies the target with setInstance and passes the detail through
 * setMember. initialize then copies the detail into the fault when the recorded index is one of
 * the seven positions 0 to 6. construct does nothing, so the SOAPFaultInfo must come from
 * setInstance before initialize runs, or setDetail is called on null.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class
  WSRP_v1_PortletManagement_PortType_clonePortlet_Fault_SOAPBuilder
  implements SOAPInstanceBuilder {
  
  private SOAPFaultInfo instance = null;
  
  private java.lang.Object detail;
  private int index = -1;
  
  /**
   * Returns the same value for every index; the argument is not consulted.
   */
  public int memberGateType(int index_) {
    return 18;
  }
  public void construct() {
  }
  
  /**
   * Keeps only the latest index and value; any earlier call is overwritten.
   */
  public void setMember(int index_, java.lang.Object value_) {
    index = index_;
    detail = value_;
  }
  
  /**
   * Every case copies the detail the same way, so any index from 0 to 6 stores it; the initial -1
   * or any other value matches no case and leaves the fault's detail untouched.
   */
  public void initialize() {
    switch (index) {
    case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX:
      instance.setDetail(detail);
      break;
    case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
      instance.setDetail(detail);
      break;
    case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX:
      instance.setDetail(detail);
      break;
    case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX:
      instance.setDetail(detail);
      break;
    case COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX:
      instance.setDetail(detail);
      break;
    case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
      instance.setDetail(detail);
      break;
    case COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX:
      instance.setDetail(detail);
      break;
    }
  }
  
  /**
   * Throws ClassCastException if the object is not a SOAPFaultInfo.
   */
  public void setInstance(java.lang.Object instance_) {
    this.instance = (SOAPFaultInfo)instance_;
  }
  
  public java.lang.Object getInstance() {
    return instance;
  }
  
  /**
   * Positions 0 to 6 follow the order of the seven fault types in the clonePortlet throws clause.
   */
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 2;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 3;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 4;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 5;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 6;
}
