/*
 * Completes a performBlockingInteraction fault by placing a decoded detail object onto a
 * SOAPFaultInfo that the caller provides. The expected order of calls is setInstance with the
 * fault, then setMember with the detail and its position, then initialize. initialize copies the
 * detail only for positions 0 to 13, which cover fourteen fault types including
 * PortletStateChangeRequired. getInstance hands back the same fault. construct is empty, so the
 * builder never makes a fault of its own.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

/**
 * SOAPFaultInfo builder class for
 * performBlockingInteraction faults
 */
public final class WSRP_v1_Markup_PortType_performBlockingInteraction_Fault_SOAPBuilder
    implements SOAPInstanceBuilder
{
  /**
   * Null until setInstance runs, and initialize calls setDetail on it without a check, so the
   * fault must be supplied before initialize.
   */
  private SOAPFaultInfo instance = null;
  private Object detail;
  /**
   * Left at -1 when setMember is never called; no case matches -1, so the fault keeps whatever
   * detail it had.
   */
  private int index = -1;

  /**
   * Positions 0 to 13. The numbering here differs from the getMarkup builder, so the same fault
   * type can sit at a different index, for example AccessDenied is 7 here but 0 there.
   */
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMIMETYPEFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDLOCALEFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDSESSIONFAULT_INDEX = 2;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 3;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 4;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_PORTLETSTATECHANGEREQUIREDFAULT_INDEX = 5;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDCOOKIEFAULT_INDEX = 6;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 7;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 8;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMODEFAULT_INDEX = 9;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDWINDOWSTATEFAULT_INDEX = 10;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 11;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 12;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 13;

  /**
   * Returns 18 for any index, so no member position is treated differently from another.
   */
  public int memberGateType(int index) {
    return 18;
  }

  public void construct() {
  }

  /**
   * Overwrites any earlier member, so only the last index and detail passed in are used.
   */
  public void setMember(int index, Object member) {
    this.index = index;
    detail = member;
  }

  public void initialize() {
    // Each case performs the identical setDetail call, so the switch acts only as a range check on
    // 0..13. Index 5 copies the detail, while 14 or -1 does nothing.
    switch (index) {
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMIMETYPEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDLOCALEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDSESSIONFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_PORTLETSTATECHANGEREQUIREDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDCOOKIEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMODEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDWINDOWSTATEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX:
        instance.setDetail(detail);
        break;
      default:
        break;
    }
  }

  /**
   * Throws ClassCastException if obj is not a SOAPFaultInfo.
   */
  public void setInstance(Object obj) {
    this.instance = (SOAPFaultInfo)obj;
  }

  /**
   * Same object given to setInstance, carrying the detail once initialize accepted the index.
   */
  public Object getInstance() {
    return instance;
  }
}
