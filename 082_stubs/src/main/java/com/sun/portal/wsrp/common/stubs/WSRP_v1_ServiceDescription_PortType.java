/*
 * Remote interface for the WSRP getServiceDescription call, which can fail with
 * InvalidRegistrationFault, OperationFailedFault or RemoteException.
 */
package com.sun.portal.wsrp.common.stubs;

public interface WSRP_v1_ServiceDescription_PortType extends java.rmi.Remote {
    public com.sun.portal.wsrp.common.stubs.ServiceDescription getServiceDescription(com.sun.portal.wsrp.common.stubs.GetServiceDescription getServiceDescription) throws com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault, com.sun.portal.wsrp.common.stubs.OperationFailedFault, java.rmi.RemoteException;
}
