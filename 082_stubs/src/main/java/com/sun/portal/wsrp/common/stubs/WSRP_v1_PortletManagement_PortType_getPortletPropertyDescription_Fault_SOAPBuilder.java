/*
 * Collects a deserialized fault detail and stores it on a SOAPFaultInfo supplied by the
 * deserialization framework. setInstance must supply the fault info and setMember the detail
 * before initialize copies the detail across; construct creates nothing, so getInstance returns
 * only what setInstance gave.
 */
package com.sun.portal.wsrp.common.stubs;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class WSRP_v1_PortletManagement_PortType_getPortletPropertyDescription_Fault_SOAPBuilder
    implements SOAPInstanceBuilder {
        private SOAPFaultInfo instance = null;
        private Object detail;
        /**
         * The value -1 matches no case in initialize, so until setMember runs the detail is never
         * set.
         */
        private int index = -1;
        final private static int INVALID_HANDLE_FAULT_INDEX = 0;
        final private static int OPERATION_FAILED_FAULT_INDEX = 1;
        final private static int MISSING_PARAMETERS_FAULT_INDEX = 2;
        final private static int ACCESS_DENIED_FAULT_INDEX = 3;
        final private static int INVALID_REGISTRATION_FAULT_INDEX = 4;
        final private static int INVALID_USER_CATEGORY_FAULT_INDEX = 5;
        final private static int INCONSISTENT_PARAMETERS_FAULT_INDEX = 6;
        public WSRP_v1_PortletManagement_PortType_getPortletPropertyDescription_Fault_SOAPBuilder() {
        }

        public int memberGateType(int memberIndex) {
            return 18;
        }

        public void construct() {
        }

        /**
         * Each call overwrites both fields, so only the last member passed is kept.
         */
        public void setMember(int memberIndex, Object o) {
            index = memberIndex;
            detail = o;
        }

        /**
         * Every listed index does the same copy, and an index outside 0 to 6 leaves the fault info
         * untouched. A valid index throws NullPointerException if setInstance was not called
         * first.
         */
        public void initialize() {
            switch (index) {
            case INVALID_HANDLE_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case OPERATION_FAILED_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case MISSING_PARAMETERS_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case ACCESS_DENIED_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case INVALID_REGISTRATION_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case INVALID_USER_CATEGORY_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            case INCONSISTENT_PARAMETERS_FAULT_INDEX:
                instance.setDetail(detail);
                break;
            }
        }

        public void setInstance(Object o) {
            instance = (SOAPFaultInfo)o;
        }

        public Object getInstance() {
            return instance;
        }

}
