/*
 * Fault subtype that adds no fields of its own to Fault.
 */
package com.sun.portal.wsrp.common.stubs;

public class OperationFailedFault extends Fault  {
}
