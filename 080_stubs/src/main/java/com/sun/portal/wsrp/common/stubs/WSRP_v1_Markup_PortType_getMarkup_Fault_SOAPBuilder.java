/*
 * Rebuilds the detail of a fault from a getMarkup call onto a SOAPFaultInfo. The fault object
 * arrives through setInstance, and one detail object arrives through setMember together with the
 * index of its fault kind. initialize then copies that detail onto the fault. The indices 0 to 12
 * follow the constants, in the same order as getMarkup's throws clause. setInstance must come
 * before initialize, because initialize dereferences the instance.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class WSRP_v1_Markup_PortType_getMarkup_Fault_SOAPBuilder implements SOAPInstanceBuilder {
   private SOAPFaultInfo instance = null;
   private Object detail;
   /**
    * A value of -1 means no member has been set. initialize then matches no case and leaves the
    * fault unchanged.
    */
   private int index = -1;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDHANDLEFAULT_INDEX = 0;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMIMETYPEFAULT_INDEX = 1;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 2;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDSESSIONFAULT_INDEX = 3;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INCONSISTENTPARAMETERSFAULT_INDEX = 4;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDLOCALEFAULT_INDEX = 5;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 6;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 7;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDWINDOWSTATEFAULT_INDEX = 8;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDUSERCATEGORYFAULT_INDEX = 9;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDCOOKIEFAULT_INDEX = 10;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_UNSUPPORTEDMODEFAULT_INDEX = 11;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_MISSINGPARAMETERSFAULT_INDEX = 12;

   /**
    * Returns the same value whatever the member index is.
    */
   public int memberGateType(int memberIndex) {
      return 18;
   }

   /**
    * Does nothing, because the fault object comes from setInstance.
    */
   public void construct() {
   }

   /**
    * Only the last member is kept, since a second call overwrites both the index and the detail.
    */
   public void setMember(int memberIndex, Object member) {
      this.index = memberIndex;
      this.detail = member;
   }

   public void initialize() {
      // Every case from 0 to 12 does the same thing. Any other index, including -1, leaves the
      // detail unset, and a null instance with a valid index throws a NullPointerException.
      switch(this.index) {
      case 0:
         this.instance.setDetail(this.detail);
         break;
      case 1:
         this.instance.setDetail(this.detail);
         break;
      case 2:
         this.instance.setDetail(this.detail);
         break;
      case 3:
         this.instance.setDetail(this.detail);
         break;
      case 4:
         this.instance.setDetail(this.detail);
         break;
      case 5:
         this.instance.setDetail(this.detail);
         break;
      case 6:
         this.instance.setDetail(this.detail);
         break;
      case 7:
         this.instance.setDetail(this.detail);
         break;
      case 8:
         this.instance.setDetail(this.detail);
         break;
      case 9:
         this.instance.setDetail(this.detail);
         break;
      case 10:
         this.instance.setDetail(this.detail);
         break;
      case 11:
         this.instance.setDetail(this.detail);
         break;
      case 12:
         this.instance.setDetail(this.detail);
      }

   }

   public void setInstance(Object instance) {
      this.instance = (SOAPFaultInfo)instance;
   }

   public Object getInstance() {
      return this.instance;
   }
}
