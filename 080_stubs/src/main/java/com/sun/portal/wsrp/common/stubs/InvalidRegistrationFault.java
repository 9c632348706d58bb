/*
 * Empty subclass of Fault that adds no members of its own.
 */
package com.sun.portal.wsrp.common.stubs;

public class InvalidRegistrationFault extends Fault {
}
