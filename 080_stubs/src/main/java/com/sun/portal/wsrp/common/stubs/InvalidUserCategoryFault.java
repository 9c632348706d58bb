/*
 * Fault subtype with no fields of its own; only its class tells it apart.
 */
package com.sun.portal.wsrp.common.stubs;

public class InvalidUserCategoryFault extends Fault{

    public InvalidUserCategoryFault() {
        super();
    }

}
