/*
 * Remote interface for WSRP v1 registration calls; as a java.rmi.Remote type, every method must
 * also declare RemoteException for transport failures.
 */
package com.sun.portal.wsrp.common.stubs;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface WSRP_v1_Registration_PortType extends Remote
{	    
    public RegistrationContext register(RegistrationData body)
	throws RemoteException, OperationFailedFault, 
	    MissingParametersFault;    
    /**
     * Accepts the same RegistrationContext type that register returns.
     */
    public ReturnAny deregister(RegistrationContext body)
	throws RemoteException, OperationFailedFault, InvalidRegistrationFault;
    public RegistrationState modifyRegistration(ModifyRegistration body)
	throws RemoteException, InvalidRegistrationFault, 
	    MissingParametersFault, OperationFailedFault;
}
