/*
 * Empty subclass of Fault that adds no fields or behaviour of its own.
 */
package com.sun.portal.wsrp.common.stubs;

public class AccessDeniedFault
    extends com.sun.portal.wsrp.common.stubs.Fault
{

    public AccessDeniedFault() {
    }

}
