/*
 * Turns service-level provisioning and membership requests into provider events and hands them to
 * task objects. A single instance is created by init with the servlet context and then fetched
 * through getInstance. That instance builds one provisioning task and one membership task and
 * keeps them for its lifetime. Each dispatch method first creates an SSO token from the request's
 * HTTP request, then gathers per-role DPRoot data into DPProviderProvisionPropertiesImpl objects
 * keyed by provider role name, wraps them in an event and passes the event on. Checked task and
 * SSO failures are rethrown as ServiceException carrying the provider name.
 */
package com.sun.portal.service.provider.impl;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.providers.service.provision.ProviderMembershipEvent;
import com.sun.portal.providers.service.provision.ProviderProvisionEvent;
import com.sun.portal.providers.service.provision.ProviderProvisionProperties;
import com.sun.portal.service.ProvisionRequest;
import com.sun.portal.taskadmin.TaskAdminException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;

/**.
 * TaskDispatcher dispatches provision and membership tasks.
 */

public class TasksDispatcher {
    
    /**
     * Shared instance; holds whatever the latest successful init call built and is null before the
     * first one.
     */
    private static TasksDispatcher _instance = null;
    /**
     * Receives provision and unprovision events; built once in the constructor from the servlet
     * context.
     */
    private TaskProvision _taskProvision = null;
    /**
     * Receives member-added and member-removed events; built once in the constructor alongside the
     * provisioning task.
     */
    private TaskMembership _taskMembership = null;
    private ServletContext _context = null;
    private static Logger _logger = PortalLogger.getLogger(TasksDispatcher.class);
    
    /**.
     * Initialize dispatcher.
     * @param context
     * @throws com.sun.portal.service.ServiceException
     */     
    static void init(ServletContext context) throws com.sun.portal.service.ServiceException { 
        // Each call replaces the shared instance with a fresh dispatcher, so task objects built by
        // an earlier call are no longer reachable through getInstance. If the constructor throws,
        // the assignment never happens and the previous instance stays in place.
        _instance = new TasksDispatcher(context);
    }
    
    /**
     * Get singleton instance of the dispatcher.
     * @return TaskDispatcher instance
     */    
    static TasksDispatcher getInstance()  {
        // There is no lazy creation: callers get null until init has completed successfully.
        return _instance;
    }            
    
    /**
     * Create an instance of TaskDispatcher.
     * @param context
     * @throws com.sun.portal.service.ServiceException
     */        
    TasksDispatcher(ServletContext context) throws com.sun.portal.service.ServiceException {
        this._context = context;
        
        // Both task objects are created here; an exception from either constructor aborts
        // construction, and init then leaves the shared instance unchanged.
        _taskProvision = new TaskProvision(context);
        _taskMembership = new TaskMembership(context);
    }
    
    /**.
     * Dispatch a task for provisioning.
     * @param providerName Name of the service
     * @param request ProvisionRequest object 
     * @param response ProvisionResponse object
     * @throws com.sun.portal.service.ServiceException when task dispatch fails.     
     */    
    void provision(String providerName, 
            com.sun.portal.service.ProvisionRequest request, 
            com.sun.portal.service.ProvisionResponse response) 
    throws com.sun.portal.service.ServiceException {
                
        try {
            SSOTokenManager manager = SSOTokenManager.getInstance();
            // The token is built before any channel work, so an SSOException stops dispatch before
            // any channel is created or looked up.
            SSOToken ssoToken = manager.createSSOToken(request.getHttpServletRequest());
            
            Map provisionPropertiesMap = new HashMap();
            
            // Iterate over role and its dpRoot           
            Map dpRootForRoles = request.getDPRootForRoles();
            // Roles are visited in the map's own iteration order; an empty map yields an empty
            // properties map, yet the event below is still built and sent.
            Iterator iter = dpRootForRoles.keySet().iterator();
            while (iter.hasNext()) {
                // Get role name
                String roleName = (String)iter.next();
                // Get dpRoot for it.
                DPRoot roleDPRoot = (DPRoot)dpRootForRoles.get(roleName);                                
                // Create channel if owned, otherwise look it up
                DPChannel dpChannel = null;                
                // In own mode a channel named after the service instance is created under each
                // role's DPRoot with the provider name. In any other mode the channel must already
                // exist and is only looked up.
                if (request.getDPProvisionMode().equals(ProvisionRequest.DP_PROVISION_MODE_OWN)) {
                    // Create channel
                    dpChannel = roleDPRoot.createChannel(request.getServiceInstanceName(), providerName);
                } else {
                    dpChannel = roleDPRoot.getChannel(request.getServiceInstanceName());
                }
                
                // A role whose channel could not be created or found is left out of the event
                // rather than failing the request; the message is only built when FINE logging is
                // enabled.
                if (dpChannel == null) {
                    if (_logger.isLoggable(Level.FINE)) {
                        String msg = "Channel Missing:role:" + roleName + ":providerName:" + providerName +
                        " Channel couldn't be created/found in the dpRoot";
                        _logger.log(Level.FINE, msg);
                    }
                    continue;
                }
                // Construct property object
                ProviderProvisionProperties provisionProperties =
                        new DPProviderProvisionPropertiesImpl(request.getHttpServletRequest(), 
                        request.getCommunityPrincipalId(), roleDPRoot, 
                        request.getServiceInstanceName(), false);
                // The entry is keyed by the provider role name. A role other than owner, member or
                // visitor raises AssertionError here, after this role's channel was already
                // created or looked up, and that Error is not caught below. The last constructor
                // argument is false here and true in the other three dispatch methods.
                provisionPropertiesMap.put(getProviderRoleName(roleName), provisionProperties);
            }
            
            // Send provision event
            ProviderProvisionEvent event = new ProviderProvisionEvent(
                    request.getCommunityPrincipalId(),
                    providerName, request.getServiceInstanceName(), provisionPropertiesMap, ssoToken);
            // One event carries all collected roles; for example, a request with owner and member
            // roles where only the owner channel exists produces a map with the single key
            // "owner".
            _taskProvision.provision(providerName, event);
        } catch (TaskAdminException ex) {
            // TaskAdminException from the dispatch and SSOException from token creation are both
            // wrapped; the message names only the provider, and the original exception is kept as
            // the cause.
            throw new com.sun.portal.service.ServiceException("Task Admin Error::" +
                    "providerName:" + providerName, ex);
        } catch (SSOException ex) {
            throw new com.sun.portal.service.ServiceException("SSO Error::" +
                    "providerName:" + providerName, ex);
        }
    }
    
    /**.
     * Dispatch a task for unprovisioning.
     * @param providerName Name of the service
     * @param request ProvisionRequest object
     * @param response ProvisionResponse object
     * @throws com.sun.portal.service.ServiceException when task dispatch fails.     
     */    
    void unprovision(String providerName, 
            com.sun.portal.service.ProvisionRequest request, 
            com.sun.portal.service.ProvisionResponse response) 
    throws com.sun.portal.service.ServiceException {
        try {
            SSOTokenManager manager = SSOTokenManager.getInstance();
            SSOToken ssoToken = manager.createSSOToken(request.getHttpServletRequest());
            
            Map provisionPropertiesMap = new HashMap();
            
            // Iterate over role and its dpRoot           
            Map dpRootForRoles = request.getDPRootForRoles();
            Iterator iter = dpRootForRoles.keySet().iterator();
            while (iter.hasNext()) {
                // Get role name
                String roleName = (String)iter.next();
                // Get dpRoot for it.
                DPRoot roleDPRoot = (DPRoot)dpRootForRoles.get(roleName);                                
                // Unlike provision, the mode is ignored here: the channel is only looked up, never
                // created.
                DPChannel dpChannel = null;
                // Check if channel exists
                dpChannel = roleDPRoot.getChannel(request.getServiceInstanceName());                
                
                if (dpChannel == null) {
                    if (_logger.isLoggable(Level.FINE)) {
                        String msg = "Channel Missing:role:" + roleName + ":providerName:" + providerName +
                        " Channel couldn't be found in the dpRoot";
                        _logger.log(Level.FINE, msg);
                    }
                    // Roles without the channel are skipped for the event, but in own mode they
                    // are still visited by the removal loop below.
                    continue;
                }
                // Construct property object
                ProviderProvisionProperties provisionProperties =
                        new DPProviderProvisionPropertiesImpl(request.getHttpServletRequest(), 
                        request.getCommunityPrincipalId(), roleDPRoot, 
                        request.getServiceInstanceName(), true);
                // Keyed the same way as in provision, with the last constructor argument set to
                // true.
                provisionPropertiesMap.put(getProviderRoleName(roleName), provisionProperties);
            }
            
            // Send unprovision event
            ProviderProvisionEvent event = new ProviderProvisionEvent(
                    request.getCommunityPrincipalId(), 
                    providerName, 
                    request.getServiceInstanceName(), 
                    provisionPropertiesMap, ssoToken);
            // Channels are removed only after this call returns; a TaskAdminException here skips
            // the removal and leaves every channel in place.
            _taskProvision.unprovision(providerName, event);
            
            // Remove channel if owned
            if (request.getDPProvisionMode().equals(ProvisionRequest.DP_PROVISION_MODE_OWN)) {
                // Walks every DPRoot in the request, not only the roles that made it into the
                // event, and removes the service-instance channel from each.
                Iterator dpRootIter = dpRootForRoles.entrySet().iterator();
                while (dpRootIter.hasNext()) {
                    Map.Entry dpRootEntry = (Map.Entry) dpRootIter.next();
                    DPRoot roleDPRoot = (DPRoot)dpRootEntry.getValue();
                    roleDPRoot.removeChannel(request.getServiceInstanceName());
                }
            }
        } catch (TaskAdminException ex) {
            throw new com.sun.portal.service.ServiceException("Task Admin Error::" +
                    "providerName:" + providerName, ex);
        } catch (SSOException ex) {
            throw new com.sun.portal.service.ServiceException("SSO Error::" +
                    "providerName:" + providerName, ex);
        }
    }
    
    /**.
     * Dispatch a task for adding a member.
     * @param providerName Name of the service
     * @param request MembershipRequest object
     * @param response MembershipResponse object
     * @throws com.sun.portal.service.ServiceException when task dispatch fails.     
     */    
    void memberAdded(String providerName, 
            com.sun.portal.service.MembershipRequest request, 
            com.sun.portal.service.MembershipResponse response) 
    throws com.sun.portal.service.ServiceException {

        try {
            ProviderProvisionProperties provisionProperties = null;            
            SSOTokenManager manager = SSOTokenManager.getInstance();
            // Membership requests carry a single DPRoot for the member's role instead of a
            // role-to-DPRoot map.
            SSOToken ssoToken = manager.createSSOToken(request.getHttpServletRequest());
            
            // Get dpRoot
            DPRoot dpRoot = request.getDPRootForRole();
            
            // A null DPRoot or a missing channel leaves the properties null; the event is still
            // built and dispatched, with null properties and the mapped role name.
            if (dpRoot != null) {
                // Check if channel exists
                DPChannel dpChannel = request.getDPRootForRole().getChannel(request.getServiceInstanceName());                
                if (dpChannel == null) {
                    if (_logger.isLoggable(Level.FINE)) {
                        String msg = "Channel Missing::providerName:" + providerName + 
                        " Channel couldn't be found in the dpRoot";
                        _logger.log(Level.FINE, msg);
                    }
                } else {
                    //  Construct property object
                    provisionProperties =
                            new DPProviderProvisionPropertiesImpl(request.getHttpServletRequest(), 
                            request.getCommunityPrincipalId(), request.getDPRootForRole(), 
                            request.getServiceInstanceName(), true);
                }
            }
            
            // Send member add event
            ProviderMembershipEvent event = new ProviderMembershipEvent(
                    request.getCommunityPrincipalId(), providerName,
                    request.getServiceInstanceName(), request.getMemberId(),
                    provisionProperties, getProviderRoleName(request.getRole()), ssoToken);
            // The role is mapped while the event is built, so an unsupported role raises
            // AssertionError before this dispatch, outside the ServiceException wrapping.
            _taskMembership.memberAdded(providerName, event);
        } catch (TaskAdminException ex) {
            throw new com.sun.portal.service.ServiceException("Task Admin Error::" +
                    "providerName:" + providerName, ex);
        } catch (SSOException ex) {
            throw new com.sun.portal.service.ServiceException("SSO Error::" +
                    "providerName:" + providerName, ex);
        }
   }
    
    /**. 
     * Dispatch a task for removing a member.
     * @param providerName Name of the service
     * @param request MembershipRequest object
     * @param response MembershipResponse object
     * @throws com.sun.portal.service.ServiceException when task dispatch fails   
     */    
    void memberRemoved(String providerName, 
            com.sun.portal.service.MembershipRequest request, 
            com.sun.portal.service.MembershipResponse response) 
    throws com.sun.portal.service.ServiceException {
        try {
            ProviderProvisionProperties provisionProperties = null;
            SSOTokenManager manager = SSOTokenManager.getInstance();
            SSOToken ssoToken = manager.createSSOToken(request.getHttpServletRequest());
            
            // Get dpRoot
            DPRoot dpRoot = request.getDPRootForRole();
            
            // Same checks as memberAdded: with no DPRoot or no channel, the properties stay null
            // and the event still goes out.
            if (dpRoot != null) {
                // Check if channel exists
                DPChannel dpChannel = request.getDPRootForRole().getChannel(request.getServiceInstanceName());                
                if (dpChannel == null) {
                    if (_logger.isLoggable(Level.FINE)) {
                        String msg = "Channel Missing::providerName:" + providerName + 
                        " Channel couldn't be found in the dpRoot";
                        _logger.log(Level.FINE, msg);
                    }
                } else {
                    //  Construct property object
                    provisionProperties =
                            new DPProviderProvisionPropertiesImpl(request.getHttpServletRequest(), 
                            request.getCommunityPrincipalId(), request.getDPRootForRole(), 
                            request.getServiceInstanceName(), true);
                }
            }
            
            // Send member removed event
            ProviderMembershipEvent event = 
                    new ProviderMembershipEvent(
                    request.getCommunityPrincipalId(), providerName,
                    request.getServiceInstanceName(), request.getMemberId(),
                    provisionProperties,  getProviderRoleName(request.getRole()), ssoToken);
            // Mirrors memberAdded except for the task method called.
            _taskMembership.memberRemoved(providerName, event);
        } catch (TaskAdminException ex) {
            throw new com.sun.portal.service.ServiceException("Task Admin Error::" +
                    "providerName:" + providerName, ex);
        } catch (SSOException ex) {
            throw new com.sun.portal.service.ServiceException("SSO Error::" +
                    "providerName:" + providerName, ex);
        }        
    }
    
    /**.
     * Method to map service roles to provider roles.
     */
    private String getProviderRoleName(String serviceRoleName) {
        // The mapping is the identity for the three accepted names. Comparison is case-sensitive,
        // so "Owner" or null falls through to the error.
        if ("owner".equals(serviceRoleName)) {
            return "owner";
        } else if ("member".equals(serviceRoleName)) {
            return "member";
        } else if ("visitor".equals(serviceRoleName)) {
            return "visitor";
        } else {
            // AssertionError is thrown explicitly, whether or not JVM assertions are enabled.
            // Being an Error, it escapes the ServiceException wrapping in every caller.
            throw new AssertionError("Unsupported role:" + serviceRoleName);
        }
    }
}
