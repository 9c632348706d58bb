/*
 * A Fault subclass with no fields, distinguished only by its type.
 */
package com.sun.portal.wsrp.common.stubs;

public class UnsupportedWindowStateFault extends com.sun.portal.wsrp.common.stubs.Fault {
    public UnsupportedWindowStateFault() {
    }
}
