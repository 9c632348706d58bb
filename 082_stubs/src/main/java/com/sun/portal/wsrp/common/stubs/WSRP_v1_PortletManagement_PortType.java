/*
 * Remote service interface for WSRP portlet management with six operations, each taking one
 * request object and returning one response object. Every method may throw RemoteException for
 * transport failures, plus its own set of declared checked fault exceptions that callers must
 * handle.
 */
package com.sun.portal.wsrp.common.stubs;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interface for the WSRP PortletManagement_PortType service.
 */
public interface WSRP_v1_PortletManagement_PortType extends Remote {
    PortletDescriptionResponse getPortletDescription(
            GetPortletDescription param) throws RemoteException,
            InvalidUserCategoryFault, AccessDeniedFault,
            MissingParametersFault,OperationFailedFault, InconsistentParametersFault,
            InvalidRegistrationFault, InvalidHandleFault;
    /**
     * Returns a PortletContext, the same result type as setPortletProperties.
     */
    PortletContext clonePortlet(ClonePortlet param)
            throws RemoteException, InvalidUserCategoryFault,
            OperationFailedFault, InconsistentParametersFault,
            InvalidHandleFault, MissingParametersFault,
            InvalidRegistrationFault, AccessDeniedFault;
    /**
     * Declares only four fault types, leaving out AccessDenied, InvalidHandle and
     * InvalidUserCategory, so an implementation cannot throw those checked faults here.
     */
    DestroyPortletsResponse destroyPortlets(DestroyPortlets param)
            throws RemoteException, OperationFailedFault,
            InvalidRegistrationFault, MissingParametersFault,
            InconsistentParametersFault;
    PortletContext setPortletProperties(
            SetPortletProperties param) throws RemoteException,
            InvalidHandleFault, AccessDeniedFault,
            OperationFailedFault, InconsistentParametersFault,
            MissingParametersFault, InvalidRegistrationFault,
            InvalidUserCategoryFault;
    PropertyList getPortletProperties(
            GetPortletProperties param) throws RemoteException,
            InvalidHandleFault, OperationFailedFault,
            MissingParametersFault, InvalidRegistrationFault,
            InvalidUserCategoryFault, AccessDeniedFault,
            InconsistentParametersFault;
    PortletPropertyDescriptionResponse getPortletPropertyDescription(
            GetPortletPropertyDescription param)
            throws RemoteException, InvalidHandleFault,
            OperationFailedFault, MissingParametersFault,
            AccessDeniedFault, InvalidRegistrationFault,
            InvalidUserCategoryFault, InconsistentParametersFault;
}
