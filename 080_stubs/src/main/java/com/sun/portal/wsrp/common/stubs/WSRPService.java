/*
 * Declares a JAX-RPC Service whose four getters each return an object of a WSRP v1 port type:
 * markup, service description, registration, or portlet management. Each getter may throw
 * ServiceException.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface WSRPService extends Service 
{
    public com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType getWSRPBaseService() throws ServiceException;
    
    public com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType getWSRPServiceDescriptionService() throws ServiceException;
    
    public com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType getWSRPRegistrationService() throws ServiceException;
    
    public com.sun.portal.wsrp.common.stubs.WSRP_v1_PortletManagement_PortType getWSRPPortletManagementService() throws ServiceException;
}
