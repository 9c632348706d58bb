/*
 * Fills in the detail of a getMarkup SOAP fault on a SOAPFaultInfo object that it is given rather
 * than one it creates, since construct does nothing. The caller passes the fault to setInstance,
 * reports the decoded detail with setMember, and then calls initialize. initialize copies that
 * detail onto the fault only when the recorded index is one of the thirteen positions 0 to 12.
 * getInstance then returns the same fault object.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

/**
 * SOAPFaultInfo builder class for
 * getMarkup faults
 */
public final class WSRP_v1_Markup_PortType_getMarkup_Fault_SOAPBuilder
    implements SOAPInstanceBuilder
{
  /**
   * Fault being filled in. It stays null until setInstance runs, and initialize dereferences it,
   * so setInstance has to come before initialize.
   */
  private com.sun.xml.rpc.soap.message.SOAPFaultInfo instance = null;
  private Object detail;
  /**
   * Position given to the last setMember call. The value -1 means no member has arrived yet; that
   * value matches no case in initialize, so the fault's detail is left untouched.
   */
  private int index = -1;

  /**
   * Positions 0 to 12, one for each fault type getMarkup can report; initialize accepts exactly
   * this range of indexes.
   */
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 0;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 1;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 2;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 3;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDLOCALEFAULT_INDEX = 4;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDCOOKIEFAULT_INDEX = 5;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 6;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMODEFAULT_INDEX = 7;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMIMETYPEFAULT_INDEX = 8;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 9;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDWINDOWSTATEFAULT_INDEX = 10;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDSESSIONFAULT_INDEX = 11;
  private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 12;

  /**
   * Gives the same value, 18, for every index, so the answer never depends on the member position.
   */
  public int memberGateType(int index) {
    return 18;
  }

  public void construct() {
  }

  /**
   * Keeps only the most recent member. A second call overwrites both the index and the detail, so
   * at most one detail ever reaches the fault.
   */
  public void setMember(int index, Object member) {
    this.index = index;
    detail = member;
  }

  public void initialize() {
    // Every listed case makes the same setDetail call, so the switch only checks that the index
    // lies in 0..12. For example, index 4 copies the detail, while 13 or -1 leaves the fault as it
    // was.
    switch (index) {
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDLOCALEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDCOOKIEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMODEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMIMETYPEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDWINDOWSTATEFAULT_INDEX:
        instance.setDetail(detail);
        break;
      case COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDSESSIONFAULT_INDEX:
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
   * The cast throws ClassCastException when obj is not a SOAPFaultInfo.
   */
  public void setInstance(Object obj) {
    this.instance = (SOAPFaultInfo)obj;
  }

  /**
   * Returns the object passed to setInstance, with its detail set if initialize accepted the
   * index.
   */
  public Object getInstance() {
    return instance;
  }
}
