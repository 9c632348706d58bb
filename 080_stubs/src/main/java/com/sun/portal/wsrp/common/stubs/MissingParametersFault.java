/*
 * Fault bean that adds no fields or behaviour to its Fault superclass.
 */
package com.sun.portal.wsrp.common.stubs;

public class MissingParametersFault extends com.sun.portal.wsrp.common.stubs.Fault {    
    
    public MissingParametersFault() {
    }
    

}
