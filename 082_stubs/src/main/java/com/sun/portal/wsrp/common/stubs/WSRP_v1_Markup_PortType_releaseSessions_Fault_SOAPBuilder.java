/*
 * Sets the detail of a releaseSessions fault on a SOAPFaultInfo given through setInstance.
 * setMember records one index and detail, and initialize copies the detail only when the index is
 * 0 to 3, so the fault must be set before initialize runs.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

/**
 * SOAPFaultInfo builder class for
 * releaseSessions faults
 */
public final class WSRP_v1_Markup_PortType_releaseSessions_Fault_SOAPBuilder implements SOAPInstanceBuilder
{
  private com.sun.xml.rpc.soap.message.SOAPFaultInfo instance = null;
  private Object detail;
  /**
   * -1 until setMember runs; initialize treats that value like any other unknown index and sets
   * nothing.
   */
  private int index = -1;

  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 2;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 3;

  /**
   * Same answer, 18, for every index.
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
    // The four cases are identical setDetail calls, so only the range 0..3 matters; index 4 or -1
    // leaves the fault unchanged.
    switch (index) {
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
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
