/*
 * Checked exception that adds nothing to Exception and is identified only by its type.
 */
package com.sun.portal.wsrp.common.stubs;

public class Fault extends Exception {
}
