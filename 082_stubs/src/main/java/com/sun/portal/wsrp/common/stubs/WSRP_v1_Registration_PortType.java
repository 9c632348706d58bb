/*
 * Declares the remote WSRP v1 registration port: register yields a RegistrationContext, deregister
 * takes one, and modifyRegistration yields a RegistrationState. Each call may throw
 * RemoteException, OperationFailedFault, and MissingParametersFault or InvalidRegistrationFault as
 * declared per method.
 */
package com.sun.portal.wsrp.common.stubs;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface WSRP_v1_Registration_PortType extends Remote
{
    public RegistrationContext register(RegistrationData registrationData)
         throws com.sun.portal.wsrp.common.stubs.OperationFailedFault, com.sun.portal.wsrp.common.stubs.MissingParametersFault, RemoteException;
    public ReturnAny deregister(RegistrationContext registrationContext)
         throws com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault, com.sun.portal.wsrp.common.stubs.OperationFailedFault, RemoteException;
    public RegistrationState modifyRegistration(ModifyRegistration modifyRegistration)
         throws com.sun.portal.wsrp.common.stubs.OperationFailedFault, com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault, com.sun.portal.wsrp.common.stubs.MissingParametersFault, RemoteException;
}
