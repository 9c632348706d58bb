package com.sun.portal.wsrp.common.stubs;

/**
 * Stub type for the WSRP InconsistentParameters fault.
 **/
public class InconsistentParametersFault
    extends Fault
{
}
