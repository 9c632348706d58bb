/*
 * Rebuilds the detail of a fault from an initCookie call. It works like the getMarkup fault
 * builder, but with three fault kinds indexed 0 to 2 in the order of initCookie's throws clause.
 * setInstance must come before initialize.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class WSRP_v1_Markup_PortType_initCookie_Fault_SOAPBuilder implements SOAPInstanceBuilder {
   private SOAPFaultInfo instance = null;
   private Object detail;
   private int index = -1;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_OPERATIONFAILEDFAULT_INDEX = 0;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_INVALIDREGISTRATIONFAULT_INDEX = 1;
   private static final int COM_SUN_PORTAL_WSRP_COMMON_STUBS_ACCESSDENIEDFAULT_INDEX = 2;

   public int memberGateType(int memberIndex) {
      return 18;
   }

   public void construct() {
   }

   public void setMember(int memberIndex, Object member) {
      this.index = memberIndex;
      this.detail = member;
   }

   public void initialize() {
      // An index outside 0 to 2, including the default -1, leaves the fault's detail unset.
      switch(this.index) {
      case 0:
         this.instance.setDetail(this.detail);
         break;
      case 1:
         this.instance.setDetail(this.detail);
         break;
      case 2:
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
