/*
 * A Fault subclass with no fields, so it is known only by its type.
 */
package com.sun.portal.wsrp.common.stubs;

public class UnsupportedMimeTypeFault extends com.sun.portal.wsrp.common.stubs.Fault {
    public UnsupportedMimeTypeFault() {
    }
}
