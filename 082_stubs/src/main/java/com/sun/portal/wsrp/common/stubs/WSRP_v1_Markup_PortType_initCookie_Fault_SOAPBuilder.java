/*
 * Attaches the decoded detail of an initCookie fault to a SOAPFaultInfo supplied through
 * setInstance. setMember records the index and the detail, and initialize copies the detail onto
 * the fault only for indexes 0 to 2.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

/**
 * SOAPFaultInfo builder class for
 * initCookie faults
 */
public final class WSRP_v1_Markup_PortType_initCookie_Fault_SOAPBuilder
    implements SOAPInstanceBuilder
{
  private com.sun.xml.rpc.soap.message.SOAPFaultInfo instance = null;
  private Object detail;
  /**
   * Stays -1 until setMember runs; with that value initialize matches no case and sets nothing.
   */
  private int index = -1;

  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 2;

  /**
   * Returns 18 regardless of the index asked about.
   */
  public int memberGateType(int index) {
    return 18;
  }

  public void construct() {
  }

  public void setMember(int index, Object member) {
    this.index = index;
    detail = member;
  }

  public void initialize() {
    // All three cases call setDetail in the same way, so any index outside 0..2, such as 3, is
    // ignored.
    switch (index) {
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      default:
        break;
    }
  }

  public void setInstance(Object obj) {
    this.instance = (SOAPFaultInfo)obj;
  }

  public Object getInstance() {
    return instance;
  }
}
