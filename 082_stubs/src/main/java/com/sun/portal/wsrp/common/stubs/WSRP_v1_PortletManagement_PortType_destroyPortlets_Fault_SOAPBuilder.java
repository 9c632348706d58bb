/*
 * Collects one fault detail value while a destroyPortlets fault is deserialized and stores it in a
 * SOAPFaultInfo. setMember records an index and a value, and setInstance supplies the fault info.
 * initialize then sets the value as the fault info's detail when the index is 0 to 3; construct
 * does nothing.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class WSRP_v1_PortletManagement_PortType_destroyPortlets_Fault_SOAPBuilder
  implements SOAPInstanceBuilder
{
  
  public int memberGateType(int memberIndex) {
    return 18;
  }
  
  public void construct() {
  }
  
  /**
   * Only the latest call is kept; a later call overwrites both the index and the value.
   */
  public void setMember(int index, Object detail) {
    _memberIndex = index;
    _member = detail;
  }
  
  /**
   * Any index outside 0 to 3, including the initial -1 when setMember was never called, leaves the
   * fault info untouched. For indexes 0 to 3, setInstance must already have been called.
   */
  public void initialize() {
    
    switch ( _memberIndex ) {
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
      _instance.setDetail(_member);
      break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
      _instance.setDetail(_member);
      break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX:
      _instance.setDetail(_member);
      break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX:
      _instance.setDetail(_member);
      break;
    }
  }
  
  public void setInstance( Object instance ) {
    // The cast throws ClassCastException for any object that is not a SOAPFaultInfo.
    _instance = (SOAPFaultInfo)instance;
  }
  
  public Object getInstance() {
    return _instance;
  }
  private SOAPFaultInfo _instance = null;
  private Object _member;
  private int _memberIndex = -1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 3;
}
