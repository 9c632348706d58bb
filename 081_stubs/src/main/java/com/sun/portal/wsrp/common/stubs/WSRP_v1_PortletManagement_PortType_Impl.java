/*
 * Implements the portlet management port type with six operations whose bodies ignore their
 * request argument and return null. None of them throws any of its declared faults or calls other
 * code.
 */
package com.sun.portal.wsrp.common.stubs;

import java.rmi.Remote;

/**
 * Marked Remote as well as implementing the port type. It has no fields, so no state is kept
 * between calls.
 */
public class WSRP_v1_PortletManagement_PortType_Impl
    implements WSRP_v1_PortletManagement_PortType, Remote 
{

    public PortletDescriptionResponse getPortletDescription(GetPortletDescription GetPortletDescription) 
        throws AccessDeniedFault, InvalidHandleFault, InvalidRegistrationFault, InvalidUserCategoryFault, OperationFailedFault, MissingParametersFault, InconsistentParametersFault, java.rmi.RemoteException
    { 
		// A caller that reads the result without a null check gets a NullPointerException, here
		// and in each operation below.
		return null;}

    public PortletContext clonePortlet(ClonePortlet ClonePortlet) 
        throws InvalidHandleFault, InvalidRegistrationFault, AccessDeniedFault, OperationFailedFault, MissingParametersFault, InconsistentParametersFault, InvalidUserCategoryFault, java.rmi.RemoteException
    {
		return null;}

    public DestroyPortletsResponse destroyPortlets(DestroyPortlets DestroyPortlets) 
        throws MissingParametersFault, InconsistentParametersFault, InvalidRegistrationFault, OperationFailedFault, java.rmi.RemoteException
    {
		// The destroy request is not read, so no portlet state changes and no failure list comes
		// back.
		return null;}

    public PortletContext setPortletProperties(SetPortletProperties SetPortletProperties) 
        throws OperationFailedFault, InvalidRegistrationFault, InconsistentParametersFault, AccessDeniedFault, MissingParametersFault, InvalidUserCategoryFault, InvalidHandleFault, java.rmi.RemoteException
    {
		return null;}

    public PropertyList getPortletProperties(GetPortletProperties GetPortletProperties) 
        throws MissingParametersFault, AccessDeniedFault, InvalidHandleFault, InvalidRegistrationFault, InvalidUserCategoryFault, InconsistentParametersFault, OperationFailedFault, java.rmi.RemoteException
    {
		return null;}

    public PortletPropertyDescriptionResponse getPortletPropertyDescription(GetPortletPropertyDescription GetPortletPropertyDescription) 
        throws InvalidUserCategoryFault, InconsistentParametersFault, InvalidHandleFault, AccessDeniedFault, MissingParametersFault, OperationFailedFault, InvalidRegistrationFault, java.rmi.RemoteException
    {
		return null;}
}
