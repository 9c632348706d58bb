/*
 * Collects the detail object of a getPortletDescription fault during deserialization and stores it
 * in a SOAPFaultInfo. The caller hands over the fault info with setInstance and the detail with
 * setMember. initialize then copies the detail into the fault info for member indexes 0 to 6, and
 * getInstance returns that same fault info.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class WSRP_v1_PortletManagement_PortType_getPortletDescription_Fault_SOAPBuilder implements SOAPInstanceBuilder {
  private SOAPFaultInfo instance = null;
  private Object detail;
  
  /**
   * Stays -1 until setMember is called; for -1 or any index outside 0 to 6, initialize leaves the
   * fault info unchanged.
   */
  private int index = -1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 3;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 4;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 5;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 6;
  
  public WSRP_v1_PortletManagement_PortType_getPortletDescription_Fault_SOAPBuilder() {
  }
  
  /**
   * Returns the same gate value for every member index.
   */
  public int memberGateType(int memberIndex) {
    
    
    
    
    
    return 18;
    
    
    
    
  }
  
  /**
   * Nothing to build here: the fault info arrives ready-made through setInstance.
   */
  public void construct() {
  }
  
  /**
   * Only the most recent call is kept; an earlier index and detail are overwritten.
   */
  public void setMember(int memberIndex, Object member) {
    
    index = memberIndex;
    detail = member;
  }
  
  
  public void initialize() {
    
    // Every case does the same thing, so the index only decides whether the detail is applied at
    // all. If setInstance was not called first, this throws NullPointerException.
    switch (index) {
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX :
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX :
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX :
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX :
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX :
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX :
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX :
        instance.setDetail(detail);
        break;
    }
  }
  
  public void setInstance(Object faultInfo) {
    // Any object that is not a SOAPFaultInfo fails here with ClassCastException.
    instance = (SOAPFaultInfo) faultInfo;
  }
  
  public Object getInstance() {
    return instance;
  }
}
