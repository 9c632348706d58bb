/*
 * Serves the WSRP producer's markup operations by turning the consumer's getMarkup and
 * performBlockingInteraction messages into portlet container render and action calls, and the
 * container's output into WSRP responses. Both operations follow the same path: resolve the user
 * key and session ID, get a provider context from a UserManager, build an entity ID and a base
 * parameter map for the URL factory, assemble a container request and response, call the shared
 * container, then map error codes to WSRP faults. An instance holds the current servlet request
 * and SSO token, so it serves one incoming request. releaseSessions and initCookie only check the
 * registration context and touch per-user or HTTP session state.
 */
package com.sun.portal.wsrp.producer.markup.impl;

import com.iplanet.sso.SSOToken;
import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.Container;
import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContentException;
import com.sun.portal.container.ErrorCode;
import com.sun.portal.container.WindowState;
import com.sun.portal.container.impl.ContainerRequestImpl;
import com.sun.portal.container.impl.ContainerResponseImpl;
import com.sun.portal.container.impl.ExecuteActionRequestImpl;
import com.sun.portal.container.impl.ExecuteActionResponseImpl;
import com.sun.portal.container.impl.GetMarkupRequestImpl;
import com.sun.portal.container.impl.GetMarkupResponseImpl;
import com.sun.portal.portletcontainercommon.PortletContainerErrorCode;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;
import com.sun.portal.providers.window.util.Util;
import com.sun.portal.wsrp.common.Timer;
import com.sun.portal.wsrp.common.WSRPToContainerMap;
import com.sun.portal.wsrp.common.WSRPUtility;
import com.sun.portal.wsrp.common.stubs.AccessDeniedFault;
import com.sun.portal.wsrp.common.stubs.BlockingInteractionResponse;
import com.sun.portal.wsrp.common.stubs.CacheControl;
import com.sun.portal.wsrp.common.stubs.GetMarkup;
import com.sun.portal.wsrp.common.stubs.InconsistentParametersFault;
import com.sun.portal.wsrp.common.stubs.InitCookie;
import com.sun.portal.wsrp.common.stubs.InteractionParams;
import com.sun.portal.wsrp.common.stubs.InvalidCookieFault;
import com.sun.portal.wsrp.common.stubs.InvalidHandleFault;
import com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault;
import com.sun.portal.wsrp.common.stubs.InvalidSessionFault;
import com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault;
import com.sun.portal.wsrp.common.stubs.MarkupContext;
import com.sun.portal.wsrp.common.stubs.MarkupParams;
import com.sun.portal.wsrp.common.stubs.MarkupResponse;
import com.sun.portal.wsrp.common.stubs.MissingParametersFault;
import com.sun.portal.wsrp.common.stubs.NamedString;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction;
import com.sun.portal.wsrp.common.stubs.PortletContext;
import com.sun.portal.wsrp.common.stubs.PortletStateChangeRequiredFault;
import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.common.stubs.ReleaseSessions;
import com.sun.portal.wsrp.common.stubs.ReturnAny;
import com.sun.portal.wsrp.common.stubs.RuntimeContext;
import com.sun.portal.wsrp.common.stubs.SessionContext;
import com.sun.portal.wsrp.common.stubs.StateChange;
import com.sun.portal.wsrp.common.stubs.Templates;
import com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedModeFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault;
import com.sun.portal.wsrp.common.stubs.UpdateResponse;
import com.sun.portal.wsrp.common.stubs.UserContext;
import com.sun.portal.wsrp.common.stubs.UserProfile;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.ProducerException;
import com.sun.portal.wsrp.producer.ProfileMapManager;
import com.sun.portal.wsrp.producer.filter.ProducerThreadLocalizer;
import com.sun.portal.wsrp.producer.markup.MarkupManager;

import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implements the producer markup interface on top of the portlet container stored in the servlet
 * context; the request, token and producer key given to the constructor are used by every
 * operation of the instance.
 */
public class MarkupManagerImpl implements MarkupManager {
    /**
     * Shared empty result returned by releaseSessions and initCookie, so no new object is built
     * for each call.
     */
    private static ReturnAny EMPTY_RETURN_ANY = new ReturnAny();
    
    private static OperationFailedFault OP_FAIL_FAULT =
            new OperationFailedFault();
    
    /**
     * Producer key passed to every UserManager and to the ProfileMapManager, so provider contexts
     * and profile maps are scoped to this producer.
     */
    private String _producerKey = null;
    
    private ServletContext _servletContext = null;
    
    /**
     * Portlet container looked up once in the constructor from the servlet context attribute
     * PORTLET_CONTAINER; getMarkup and performBlockingInteraction call it directly.
     */
    private Container _container = null;
    
    /**
     * Incoming servlet request; assembleContainerRequest puts the provider context on it as an
     * attribute, and initCookie uses it to make an HTTP session.
     */
    private HttpServletRequest _req = null;
    
    private SSOToken _token = null;

    /**
     * Maps portlet user attribute names to WSRP profile attribute names; getUserInfoMap uses it
     * for the second step of its lookup.
     */
    private ProfileMapManager _profileMapManager = null;
    
    private static final String PORTLET_CONTAINER = "portlet_container";
    /**
     * Request attribute name under which the current ProviderContext is published for code running
     * in the container.
     */
    private static final String PROVIDER_CONTEXT = "provider_context";
    
    /**
     * Separator between the parts of an entity ID; for prefix "p", channel "c" and instance key
     * "k" getEntityID yields "p|c|k".
     */
    private static final String DELIMITER = "|";

    /**
     * Default allowable modes (VIEW, EDIT, HELP), used when the consumer sends no valid new modes.
     */
    private static List completeModeList = null;

    /**
     * Default allowable window states (MINIMIZED, MAXIMIZED, NORMAL), used when the consumer sends
     * no valid new window states.
     */
    private static List completeStateList = null;


    static {
        completeModeList = new ArrayList();
        completeModeList.add(ChannelMode.VIEW);
        completeModeList.add(ChannelMode.EDIT);
        completeModeList.add(ChannelMode.HELP);

        completeStateList = new ArrayList();
        completeStateList.add(WindowState.MINIMIZED);
        completeStateList.add(WindowState.MAXIMIZED);
        completeStateList.add(WindowState.NORMAL);
    }

    /**
     * Keeps the per-request inputs and fetches the container from the servlet context; the
     * ProfileMapManager is built here once, so each operation of this instance shares it.
     */
    public MarkupManagerImpl(HttpServletRequest req, ServletContext servletContext,
            SSOToken token, String producerKey) throws ProducerException {
        _producerKey = producerKey;        
        _servletContext = servletContext;
        _container = (Container) _servletContext.getAttribute(PORTLET_CONTAINER);
        _token = token;
        _req = req;
        _profileMapManager = new ProfileMapManager(token, producerKey);
    }
    

    /**
     * Get markup.
     *
     * <ol>
     *
     *  <li>
     *   Gets the registration handle from the registration context.
     *  </li>
     *
     *  <li>
     *   Gets portlet context info (i.e. portlet handle)
     *  </li>
     *
     *  <li>
     *   Gets runtime context info (i.e. portletInstanceKey and templates)
     *  </li>
     *
     *  <li>
     *   Gets user context info (i.e. userContextKey, user category, profile).
     *  </li>
     *
     *  <li>
     *   Gets markup parameter info (i.e. mime type, markup character set,
     *      window state, mode, valid new states and modes and nav state).
     *  </li>
     *
     *  <li>
     *   Calls the portlet container with the getMarkup method. If errors occur
     *      creates the appropriate faults.
     *  </li>
     *
     *  <li>
     *   If successful, creates a markupContext and a sessionContext.
     *  </li>
     *
     *  <li>
     *   Returns the markupResponse
     *  </li>
     *
     * </ol>
     *
     * @param   getMarkup           getMarkup parameter to be processed.
     *
     * @return  MarkupResponse      response to the getMarkup request.
     *
     * @exception   OperationFailedFault    if the operation fails
     * @exception   InvalidSessionFault     if an session is invalid
     * @exception   InvalidRegistrationFault if the registration is invalid
     * @exception   InvalidHandleFault      if the handle for registration
     *      given in the markup parameters is invalid
     * @exception   UnsupportedModeFault    if the mode is unsupported
     * @exception   InconsistentParametersFault if the parameters are
     *      inconsistent
     * @exception   InvalidUserCategoryFault if there is an invalid user category
     * @exception   UnsupportedMimeTypeFault if an unsupported mime type is 
     *      provided
     * @exception   InvalidCookieFault      if the cookie is invalid
     * @exception   UnsupportedLocaleFault  if an unsupported locale is provided
     * @exception   UnsupportedWindowStateFault if an unsupported window state
     *      is provided
     * @exception   MissingParametersFault  if any of the parameters are missing
     * @exception   AccessDeniedFault       if access is denied
     */

    public MarkupResponse getMarkup(GetMarkup getMarkup)
        throws OperationFailedFault, InvalidSessionFault,
            InvalidRegistrationFault, InvalidHandleFault,
            UnsupportedModeFault, InconsistentParametersFault,
            InvalidUserCategoryFault, UnsupportedMimeTypeFault,
            InvalidCookieFault, UnsupportedLocaleFault,
            UnsupportedWindowStateFault, MissingParametersFault,
            AccessDeniedFault, ProducerException
    {
        // These locals are filled in step by step; markupResponse is only built after the
        // container call succeeds.
        MarkupResponse markupResponse = null;
        MarkupContext markupContext = null;
        SessionContext sessionContext = null;
        RegistrationContext registrationContext = null;
        String registrationHandle = null;
        ProviderContext pc = null;
        UserManager pum = null;
        
        if (ISConnection.debug.messageEnabled()) {
            ISConnection.debug.message(
                "MarkupManagerImpl.getMarkup: start getMarkup");
        }
        
        // get registration context 
        registrationContext = getMarkup.getRegistrationContext();
        // A null registration context gives a null handle, which is then passed on to UserManager.
        registrationHandle = getRegistrationHandle(registrationContext);
        
        PortletContext portletContext = getMarkup.getPortletContext();

        RuntimeContext runtimeContext = getMarkup.getRuntimeContext();

        UserContext userContext = getMarkup.getUserContext();

        MarkupParams markupParams = getMarkup.getMarkupParams();
 
        // Templates are given to the URL factory and the container request so portlet URLs can be
        // built from the consumer's templates.
        Templates templates = runtimeContext.getTemplates();

        // default session timeout
        int timeout = 300;

        
        // get userKey
        String userKey = getUserKey(userContext);
        
        // without a userKey the session ID is the minimal user context key
        String sessionID = userKey;
        // getUserKey turns a missing context and "wsrp:minimal" into null, so every anonymous
        // request shares the session ID "wsrp:minimal" while a known user's session ID is the user
        // key itself.
        if (sessionID == null) {
            sessionID = "wsrp:minimal";
        }

        String portletInstanceKey = runtimeContext.getPortletInstanceKey();
        
        String portletHandle = portletContext.getPortletHandle();
        // The portlet handle doubles as the channel name used for provider context properties such
        // as entityIDPrefix, roleMap and userInfoMap.
        String channelName = portletHandle;
        
        String[] mimeTypes = markupParams.getMimeTypes();
        String windowState = markupParams.getWindowState();
        String mode = markupParams.getMode();
        String[] characterSets = markupParams.getMarkupCharacterSets();
        String[] validNewWindowStates = 
            markupParams.getValidNewWindowStates();
        String[] validNewModes = markupParams.getValidNewModes();

        // get entityID
        String entityID = null;
        
        GetMarkupRequestImpl getMarkupRequest = null;
                                
	// The UserManager is bound to this registration handle; it supplies the provider context for
	// the user key with the 300-second timeout, which is also the session expiry reported back to
	// the consumer.
	pum = new UserManager(_servletContext, _req, _token, _producerKey,
	    registrationHandle);

	pc = getProviderContext(userKey, pum, timeout);
	// The base parameters (user context key, portlet handle, instance key, session ID) go to the
	// URL factory along with the templates.
	Map baseParamMap = getBaseParamMap(portletHandle, userContext,
	    portletInstanceKey, sessionID);
        ProducerChannelURLFactory channelURLFactory =
            new ProducerChannelURLFactory(pc, templates, baseParamMap,
            ISConnection.debug);

        // Entity ID combines the channel's entityIDPrefix, the channel name and, when present, the
        // portlet instance key; a failed property lookup ends the call with a ProducerException.
        entityID = getEntityID(pc, channelName, portletInstanceKey);

        // markup=true makes assembleContainerRequest build a GetMarkupRequestImpl, so the cast
        // holds; render requests are always marked read-only.
        getMarkupRequest = (GetMarkupRequestImpl)
        assembleContainerRequest(
            userContext,
            registrationHandle,
            entityID, channelName,
            WSRPToContainerMap.mapChannelModeToContainer(mode),
            WSRPToContainerMap.mapWindowStateToContainer(windowState),
            validNewWindowStates, validNewModes,
            mimeTypes, templates, true, true, pc,
            channelURLFactory);

        // This portlet is the target of the request, so the render parameters below come from the
        // consumer's navigational state.
        getMarkupRequest.setIsTarget(true);
        String navState = markupParams.getNavigationalState();
        // Navigational state is URL-decoded and parsed into a map; null or empty state gives an
        // empty immutable map, so the portlet starts with no render parameters.
        getMarkupRequest.setRenderParameters(getMapFromStateString(navState));

        // create a response
        GetMarkupResponseImpl
            getMarkupResponse = 
            (GetMarkupResponseImpl)assembleContainerResponse(true);
        // The response for this thread comes from ProducerThreadLocalizer; the wrapper set below
        // takes the place of the one assembleContainerResponse attached.
        HttpServletResponse origRes = 
            (HttpServletResponse)ProducerThreadLocalizer.getResponse();
        
        // Only the first requested character set is used; with none the wrapper writes UTF-8, so a
        // request listing ["ISO-8859-1", "UTF-8"] renders in ISO-8859-1.
        String characterSet = (characterSets != null && characterSets.length > 0)
            ? characterSets[0] : "UTF-8";
        ProducerResponseWrapper responseWrapper =
            new ProducerResponseWrapper(origRes, characterSet);
        getMarkupResponse.setHttpServletResponse(responseWrapper);

        // The elapsed time of the container call is logged only when perf warnings are enabled.
        try {
            Timer t = new Timer();
            _container.getMarkup(getMarkupRequest, getMarkupResponse);
            if (ISConnection.perf.warningEnabled()) {
                ISConnection.perf.warning(
                    "MarkupManagerImpl.getMarkup(): " +
                    "portletHandle=" + portletHandle +
                    ", to call portlet container getMarkup(), elapsed=" +
                    t.getElapsed());
            }
        } catch (ContentException ctex) {
            // Only the container's UNSUPPORTED_MODE and UNSUPPORTED_STATE codes become WSRP
            // faults; any other code, or none, is reported as a ProducerException.
            ErrorCode errorCode = ctex.getErrorCode();
            if (errorCode != null &&
                    errorCode instanceof PortletContainerErrorCode) {
                if (errorCode.equals(PortletContainerErrorCode.UNSUPPORTED_MODE)) {
                    throw new UnsupportedModeFault();
                } else if (errorCode.equals(PortletContainerErrorCode.UNSUPPORTED_STATE)) {
                    throw new UnsupportedWindowStateFault();
                }
            }
            
            throw new ProducerException("error when generating content", ctex);
        } catch (ContainerException cex) {
            // Container failures not tied to content are wrapped without fault mapping.
            throw new ProducerException("portlet container error", cex);
        }
        
        // assemble markup response
        markupContext = new MarkupContext();
        // The markup string, content type and locale are read only after the container has written
        // through the wrapper; the MIME type is whatever the portlet set on it.
        markupContext.setMarkupString(
            getMarkupResponse.getMarkup().toString());
        markupContext.setMimeType(responseWrapper.getContentType());
        markupContext.setLocale(pc.getLocaleString());
 
        CacheControl cacheControl = null;
        // An expiration of 0 means no cache control is sent; any other value is sent as Expires
        // with per-user scope, for example 60 gives a 60-second per-user cache entry.
        int expiration = getMarkupResponse.getExpiration();
        if (expiration != 0) {
            cacheControl = new CacheControl();
            cacheControl.setExpires(expiration);
            cacheControl.setUserScope("wsrp:perUser");
        }
        
        markupContext.setCacheControl(cacheControl);
        markupContext.setPreferredTitle(getMarkupResponse.getTitle());
     
        // URL rewriting is requested only when the URL factory reports that some URL it produced
        // needs consumer rewriting, so this must be read after rendering.
        markupContext.setRequiresUrlRewriting(
            (channelURLFactory.requiresConsumerRewriting()) ?
            Boolean.TRUE : Boolean.FALSE);
                
        // create a session context
        sessionContext = new SessionContext();
        // The session context repeats the session ID chosen above and the same 300-second timeout
        // used for the provider context.
        sessionContext.setSessionID(sessionID);
        sessionContext.setExpires(timeout);
        
        markupResponse = new MarkupResponse(markupContext,
            sessionContext, null);
            
        return markupResponse;
      
    }
    

    /**
     * Perform a blocking interaction. Such an interaction may change the 
     * state or content of a portlet. If the portlet redirects, the response
     * contains the redirect URL; otherwise it contains an update response
     * with the session context, the new window state and mode and the
     * navigational state.
     *
     * @param   performBlockingInteraction
     *          perform blocking interaction parameter to be processed
     *      
     * @return  BlockingInteractionResponse response to the performBlockingInteraction
     *  request
     *
     * @exception   OperationFailedFault   if the operation fails
     * @exception   PortletStateChangeRequiredFault  if the state of the portlet
     *      must be cloned in order to be changed in a action phase
     * @exception   InconsistentParametersFault      if the provided parameters
     *      are inconsistent
     * @exception   InvalidUserCategoryFault          if the user category is invalid
     * @exception   UnsupportedWindowStateFault      if the window state is
     *      unsupported
     * @exception InvalidHandleFault                 if the handle for registration
     *  given in the markup parameters is invalid
     * @exception UnsupportedLocaleFault             if an unsupported locale is
     *  provided
     * @exception InvalidRegistrationFault           if the registration is invalid
     * @exception AccessDeniedFault                  if access is denied
     * @exception MissingParametersFault             if any of the parameters are missing
     * @exception InvalidSessionFault                if an session is invalid
     * @exception InvalidCookieFault                 if the cookie is invalid
     * @exception UnsupportedModeFault               if the mode is unsupported
     * @exception UnsupportedMimeTypeFault           if an unsupported mime type is
     *  provided
     */
     
    public BlockingInteractionResponse performBlockingInteraction(
        PerformBlockingInteraction performBlockingInteraction)
        throws OperationFailedFault, PortletStateChangeRequiredFault,
            InconsistentParametersFault, InvalidUserCategoryFault,
            UnsupportedWindowStateFault, InvalidHandleFault,
            UnsupportedLocaleFault, InvalidRegistrationFault, 
            AccessDeniedFault, MissingParametersFault, InvalidSessionFault,
            InvalidCookieFault, UnsupportedModeFault,
            UnsupportedMimeTypeFault, ProducerException
    {
	// Reads the same contexts as getMarkup, plus the interaction parameters that carry form data,
	// interaction state and the state change policy.
	RegistrationContext registrationContext =
	performBlockingInteraction.getRegistrationContext();
	PortletContext portletContext =
	performBlockingInteraction.getPortletContext();
	RuntimeContext runtimeContext =
	performBlockingInteraction.getRuntimeContext();
	InteractionParams interactionParams =
	performBlockingInteraction.getInteractionParams();

        String registrationHandle = null;
 
	UserContext userContext =
	performBlockingInteraction.getUserContext();
	MarkupParams markupParams =
	performBlockingInteraction.getMarkupParams();

        // get registrationHandle
        registrationHandle = getRegistrationHandle(registrationContext);
        
        Templates templates = runtimeContext.getTemplates();
        
            
        // default session timeout
        int timeout = 300;
        
        // get userKey
        String userKey = getUserKey(userContext);
        
        // without a userKey the session ID is the minimal user context key
        String sessionID = userKey;
        // Same session ID rule as getMarkup: the user key, or "wsrp:minimal" for anonymous users.
        if (sessionID == null) {
            sessionID = "wsrp:minimal";           
        }

        String portletInstanceKey = runtimeContext.getPortletInstanceKey();
        
        String portletHandle = portletContext.getPortletHandle();
        String channelName = portletHandle;
        
        String[] mimeTypes = markupParams.getMimeTypes();
        String windowState = markupParams.getWindowState();
        String mode = markupParams.getMode();

        String[] validNewWindowStates = 
            markupParams.getValidNewWindowStates();
        String[] validNewModes = markupParams.getValidNewModes();
            
        // The portlet may write its state only for a known user whose consumer allows readWrite or
        // cloneBeforeWrite; anonymous users and any other policy get a read-only request.
        StateChange stateChange = interactionParams.getPortletStateChange();
        boolean isReadOnly = true;
        if (userKey != null) {
            if (stateChange.equals(StateChange.readWrite) ||
                stateChange.equals(StateChange.cloneBeforeWrite)) {
                isReadOnly = false;
            }
        }
        ExecuteActionRequestImpl executeActionRequest = null;
                                
	// A new UserManager for this registration; it also persists the user's data after a successful
	// action.
	UserManager pum = new UserManager(_servletContext, _req, _token,
	    _producerKey, registrationHandle);

	ProviderContext pc = getProviderContext(userKey, pum, timeout);
	Map baseParamMap = getBaseParamMap(portletHandle, userContext,
	    portletInstanceKey, sessionID);
        ProducerChannelURLFactory channelURLFactory =
            new ProducerChannelURLFactory(pc, templates, baseParamMap,
            ISConnection.debug);

        String entityID = getEntityID(pc, channelName, portletInstanceKey);
        
        // markup=false builds an ExecuteActionRequestImpl, and isReadOnly carries the state change
        // decision above.
        executeActionRequest = (ExecuteActionRequestImpl)
        assembleContainerRequest(
            userContext,
            registrationHandle,
            entityID, channelName,
            WSRPToContainerMap.mapChannelModeToContainer(mode),
            WSRPToContainerMap.mapWindowStateToContainer(windowState),
            validNewWindowStates, validNewModes,
            mimeTypes, templates, isReadOnly, false, pc,
            channelURLFactory);
        // create a response
        ExecuteActionResponseImpl executeActionResponse = 
            (ExecuteActionResponseImpl)assembleContainerResponse(false);

        // Form parameters and interaction state are merged into one action parameter map.
        NamedString[] formParams = interactionParams.getFormParameters();
        String interactionStateStr = interactionParams.getInteractionState();

        // set action params
        Map actionParams =
        WSRPUtility.convertFromNamedString(formParams);
        // putAll runs after the form parameters are converted, so a name present in both takes its
        // value from the interaction state.
        actionParams.putAll(getMapFromStateString(interactionStateStr));
        executeActionRequest.setActionParameters(actionParams);

        // need to set up the wrapper
        executeActionRequest.setHttpServletRequest(
            new ProducerRequestWrapper(pc, _req, interactionParams));

        try {
            Timer t = new Timer();
            _container.executeAction(executeActionRequest,
                                              executeActionResponse);
            if (ISConnection.perf.warningEnabled()) {
                ISConnection.perf.warning(
                    "MarkupManagerImpl.performBlockingInteraction(): " +
                    "portletHandle=" + portletHandle +
                    ", to call portlet container executeAction(), elapsed=" +
                    t.getElapsed());
            }
        } catch (ContainerException cex) {
            throw new ProducerException("portlet container error", cex);
        } catch (ContentException ctex) {
            // A read-only violation becomes PortletStateChangeRequiredFault, telling the consumer
            // the portlet must be cloned before it can write; mode and state codes map as in
            // getMarkup and anything else becomes a ProducerException.
            ErrorCode errorCode = ctex.getErrorCode();
            if (errorCode != null &&
                    errorCode instanceof PortletContainerErrorCode) {
                if (errorCode.equals(PortletContainerErrorCode.READONLY_ERROR)) {
                    throw new PortletStateChangeRequiredFault();
                } else if (errorCode.equals(PortletContainerErrorCode.UNSUPPORTED_MODE)) {
                    throw new UnsupportedModeFault();
                } else if (errorCode.equals(PortletContainerErrorCode.UNSUPPORTED_STATE)) {
                    throw new UnsupportedWindowStateFault();
                }
            }
            
            throw new ProducerException("error when performing action", ctex);
        }

        // Reached only after the action succeeded, so changes the portlet made are stored for this
        // user key and nothing is stored when the container fails.
        pum.store(userKey);

        // assemble blocking interaction response
        BlockingInteractionResponse
            blockingInteractionResponse = new BlockingInteractionResponse();
            
        // A redirect URL and an update response are alternatives: when the portlet redirects, no
        // session context, mode, window state or navigational state is returned.
        URL redirectURL = executeActionResponse.getRedirectURL(); 
        if (redirectURL != null) {
            if (ISConnection.debug.messageEnabled()) {
                ISConnection.debug.message(
                    "MarkupManagerImpl.performBlockingInteraction(): " +
                    "redirect to " + redirectURL);
            }            
            blockingInteractionResponse.setRedirectURL(redirectURL.toString());
        } else {
            // assemble update response
            SessionContext sessionContext = new SessionContext();
            sessionContext.setSessionID(sessionID);
            sessionContext.setExpires(timeout);
            
            UpdateResponse updateResponse = new UpdateResponse();
            updateResponse.setSessionContext(sessionContext);
            
            // The container's resulting window state and mode are mapped back to WSRP names for
            // the consumer's next render.
            updateResponse.setNewWindowState(
                WSRPToContainerMap.mapWindowStateToWSRP(
                executeActionResponse.getNewWindowState()));
            
            updateResponse.setNewMode(
                WSRPToContainerMap.mapChannelModeToWSRP(
                executeActionResponse.getNewChannelMode()));
            
            Map params = executeActionResponse.getRenderParameters();  
            
            // Navigational state is set only when the action produced render parameters; otherwise
            // it is left unset rather than sent as an empty string.
            if ((params != null) && (!params.isEmpty())) {
                updateResponse.setNavigationalState(
                    getStringStateFromMap(params));
            }
            
            blockingInteractionResponse.setUpdateResponse(updateResponse);
        }

        return blockingInteractionResponse;
        
    }
    
    /**
     * Releases the provider contexts held for the given sessions.
     *
     * @param   releaseSessions  release sessions to be processed
     *      
     * @return  ReturnAny an empty ReturnAny
     *
     * @exception   AccessDeniedFault   if access is denied to the user
     * @exception   OperationFailedFault   if the operation fails
     * @exception InvalidRegistrationFault   if the registration is invalid
     * @exception MissingParametersFault   if the session ID list is null
     */

    public ReturnAny releaseSessions(ReleaseSessions releaseSessions)
        throws AccessDeniedFault, OperationFailedFault,
            InvalidRegistrationFault, MissingParametersFault, 
            ProducerException
    {
        // releaseSessions needs a session ID array; a null array is answered with
        // MissingParametersFault before any user state is touched.
        RegistrationContext rc = releaseSessions.getRegistrationContext();
        String[] sessionIDs = releaseSessions.getSessionIDs();

        if (sessionIDs != null) {       
            String registrationHandle = getRegistrationHandle(rc);

            UserManager pum = new UserManager(_servletContext, _req, _token,
                _producerKey, registrationHandle);

            // Each listed session ID has its provider context released by a UserManager bound to
            // the caller's registration handle; an empty array still reaches this call.
            pum.releaseProviderContexts(sessionIDs);
        } else {
            throw new MissingParametersFault();            
        }
        
        return EMPTY_RETURN_ANY;
    }
    

    /**
     * The initCookie operation allows a Consumer to initialize any
     * persistent cookie it is holding on to from past Producer operations with
     * the Producer. It makes sure an HTTP session exists.
     *
     * @param   initCookie  initCookie parameter to be processed.
     *      
     * @return  ReturnAny    an empty ReturnAny
     *
     * @exception   AccessDeniedFault   if access is denied to the user
     * @exception   InvalidRegistrationFault   invalid registration is given
     * @exception   OperationFailedFault   if the operation fails
     */

    public ReturnAny initCookie(InitCookie initCookie)
        throws AccessDeniedFault, InvalidRegistrationFault,
            OperationFailedFault, ProducerException
    {
        // The registration handle is read but not used further; the operation's effect is creating
        // the HTTP session.
        RegistrationContext rc = initCookie.getRegistrationContext();

        getRegistrationHandle(rc);

        // getSession() creates an HTTP session when none exists, so later calls from the consumer
        // can carry its cookie.
        _req.getSession(); 
        return EMPTY_RETURN_ANY;
    }
    
    /**
     * Builds the container request shared by render and action: markup picks the concrete class,
     * and the caller casts the result to match, so the flag and the cast must agree.
     */
    private ContainerRequestImpl assembleContainerRequest(
        UserContext userContext,
        String registrationHandle,
        String entityId,
        String channelName,
        ChannelMode channelMode,
        WindowState winState,
        String[] allowableWinStates,
        String[] allowableChannelModes,
        String[] allowableMimeTypes,
        Templates templates,
        boolean isReadOnly,
        boolean markup,
        ProviderContext pc,
        ProducerChannelURLFactory channelURLFactory
        )
        throws OperationFailedFault, InvalidUserCategoryFault,
            ProducerException
    {
        ContainerRequestImpl creq = null;
        if (markup) {
            creq = new GetMarkupRequestImpl();
        } else {
            creq = new ExecuteActionRequestImpl();
        }
        String userKey = getUserKey(userContext);
        
        // Publishes the provider context on the servlet request so code run by the container
        // during this call can retrieve it under PROVIDER_CONTEXT.
        creq.setHttpServletRequest(_req);
        _req.setAttribute(PROVIDER_CONTEXT, pc);
        
        creq.setEntityID(entityId);

        // A null or empty list of valid new window states from the consumer allows every state in
        // completeStateList; otherwise only the mapped consumer states are allowed.
        if (allowableWinStates != null && allowableWinStates.length != 0) {
            creq.setAllowableWindowState(
                WSRPToContainerMap.mapWindowStateToContainer(
                allowableWinStates));
        } else {
            creq.setAllowableWindowState(completeStateList);
        }

        // Same rule for modes: with none sent, VIEW, EDIT and HELP are all allowed.
        if (allowableChannelModes != null &&
                allowableChannelModes.length != 0) {
            creq.setAllowableChannelMode(
                WSRPToContainerMap.mapChannelModeToContainer(
                allowableChannelModes));
        } else {
            creq.setAllowableChannelMode(completeModeList);
        }

        // The consumer's MIME types are copied into a list in their order and become the allowable
        // content types.
        List allowableContentTypes = new ArrayList();
        for (int i = 0; i < allowableMimeTypes.length; i++) {
            allowableContentTypes.add(allowableMimeTypes[i]);
        }
        
        creq.setAllowableContentType(allowableContentTypes);
        creq.setWindowState(winState);
        creq.setChannelMode(channelMode);
        // The user ID is the user key, so it is null for anonymous or "wsrp:minimal" users.
        creq.setUserID(userKey);
        creq.setIsReadOnly(isReadOnly);

        creq.setChannelURLFactory(channelURLFactory);
        // Roles and user info are set only when a user context was sent; without one, the
        // container request carries neither.
        if (userContext != null) {
            String[] userCategories = userContext.getUserCategories(); 
            UserProfile userProfile = userContext.getProfile();

            creq.setRoles(getRoleList(pc, channelName, userCategories));
            creq.setUserInfo(getUserInfoMap(pc, channelName, userProfile));
        }
        return creq;
    }
    
    /**
     * Picks the response class to match assembleContainerRequest and attaches the current thread's
     * servlet response; getMarkup later swaps in a character-set wrapper.
     */
    private ContainerResponseImpl assembleContainerResponse(boolean markup) {
        ContainerResponseImpl cres = null;
        if (markup) {
            cres = new GetMarkupResponseImpl();
        } else {
            cres = new ExecuteActionResponseImpl();
        }
        HttpServletResponse origRes = 
            (HttpServletResponse)ProducerThreadLocalizer.getResponse();
        
        cres.setHttpServletResponse(origRes);
        return cres;
        
    }
    
    // returns a String or null, if the RegistrationContext is null
    private String getRegistrationHandle(RegistrationContext regContext) {
        if (regContext == null) {
            return null;
        }
        return regContext.getRegistrationHandle();
    }

    /**
     * Inverse of getMapFromStateString: an empty or null map gives "", otherwise the map is
     * flattened by Util and URL-encoded so it can travel as WSRP navigational state.
     */
    private static String getStringStateFromMap(Map map) {
        if (map == null || map.isEmpty()) {
            return "";
        } else {
            String paramStr = Util.getStringFromMap(map);
            return URLEncoder.encode(paramStr);
        }
    }

    /**
     * A null or empty state gives Collections.EMPTY_MAP, which is immutable; a non-empty state is
     * URL-decoded and then parsed by Util.
     */
    private static Map getMapFromStateString(String state) {
        if (state == null || state.length() <= 0) {
            return Collections.EMPTY_MAP;
        } else {
            String paramStr = URLDecoder.decode(state);
            return Util.getMapFromString(paramStr);
        }
    }

    /**
     * Builds the entity ID from the channel's entityIDPrefix property, the channel name and an
     * optional instance key; a provider context failure is wrapped in ProducerException.
     */
    private static String getEntityID(ProviderContext pc, String channelName,
        String portletInstanceKey) throws ProducerException {

        String prefix = null;
        try {
            prefix = pc.getStringProperty(channelName,
                "entityIDPrefix");
        } catch (ProviderContextException pce) {
            throw new ProducerException(
                "could not get entityIDPrefix from dp", pce);
        }

        String entityID = prefix + DELIMITER + channelName;

        // With an empty or null instance key the ID has two parts, for example "p|c"; with key "k"
        // it becomes "p|c|k".
        if (portletInstanceKey != null && portletInstanceKey.length() > 0) {
            entityID = entityID + DELIMITER + portletInstanceKey;
        }

        return entityID;
    }

    /**
     * Maps consumer user categories to portlet roles through the channel's roleMap; with no
     * roleMap property, or no categories, the result is an empty list.
     */
    private List getRoleList(ProviderContext pc, String channelName,
        String[] roles) throws InvalidUserCategoryFault, ProducerException {

        List rolesList = null;
        try {
            if (pc.existsCollectionProperty(channelName,
                    "roleMap")) {
                Map roleMap = pc.getCollectionProperty(channelName,
                    "roleMap");

                // If the property exists but the collection comes back null, rolesList stays null
                // and null is returned.
                if (roleMap != null) {
                    if (roles != null && roles.length != 0) {
                        rolesList = new ArrayList();
                        // Every category must be a key of roleMap or the whole request fails with
                        // InvalidUserCategoryFault; for roleMap {a: X, b: Y}, categories [a, b]
                        // give [X, Y] and [a, c] fails on c.
                        for (int i = 0; i < roles.length; i++) {

                            String dsameRole = roles[i];
                            if (!roleMap.containsKey(dsameRole)) {
                                throw new InvalidUserCategoryFault();
                            } else {
                                String logicalRole = (String)roleMap.get(dsameRole);
                                rolesList.add(logicalRole);
                            }
                        }
                    } else {
                        rolesList = Collections.EMPTY_LIST;
                    }                    
                }
            } else {
                rolesList = Collections.EMPTY_LIST;
            }

            return rolesList;

        } catch (ProviderContextException pce) {
            throw new ProducerException(
                "could not construct role map", pce);
        }         
    }

    /**
     * Builds the portlet user info map in two lookups: the channel's userInfoMap gives a portlet
     * attribute name for each of its keys, and the ProfileMapManager's portlet map gives the WSRP
     * profile attribute for that name.
     */
    public Map getUserInfoMap(ProviderContext pc, String channelName,
        UserProfile profile) throws ProducerException, OperationFailedFault {

	Map userInfo = null;
	try {
	    if (pc.existsCollectionProperty(channelName,
	            "userInfoMap")) {
		Map userInfoMap = pc.getCollectionProperty(channelName,
		    "userInfoMap");
		// A missing or empty userInfoMap property gives an empty immutable map instead of a
		// HashMap.
		if (userInfoMap != null && userInfoMap.size() != 0) {
		    userInfo = new HashMap();
		    Set keys = userInfoMap.keySet();

                    Map portletMap = _profileMapManager.getPortletMap();
		    Iterator i = keys.iterator();
		    while (i.hasNext()) {
			String dsameAttr = (String)i.next();
			String portletAttr = (String)userInfoMap.get(dsameAttr);
			// For userInfoMap {d: p} and portlet map {p: w}, the value of w in the consumer
			// profile is stored under p; if p has no WSRP mapping, the entry is skipped.
			String wsrpAttr = (String)portletMap.get(portletAttr);
                        if (wsrpAttr != null) {
                            String attrValue = UserProfileUtility.getUserProfileAttribute(profile,
								  wsrpAttr);
                            // A null profile value is left out, so only attributes the profile
                            // actually carries reach the portlet.
                            if (attrValue != null) {
                                userInfo.put(portletAttr, attrValue);
                            }
                        }
		    }
		} else {
		    userInfo = Collections.EMPTY_MAP;
		}
	    } else {
		userInfo = Collections.EMPTY_MAP;
	    }

	    return userInfo;

	} catch (ProviderContextException pce) {
	    // Provider context failures while reading userInfoMap end the request as a
	    // ProducerException.
	    throw new ProducerException(
		"could not construct user info map", pce);
	}
    }

    /**
     * Delegates to the UserManager, which supplies the provider context for this user key and
     * timeout; a null key is passed through unchanged.
     */
    private ProviderContext getProviderContext(String userKey,
        UserManager pum, int timeout) throws ProducerException {
        ProviderContext pc = pum.getProviderContext(userKey, timeout);
        
        return pc;
    }        

    /**
     * Collects the WSRP parameters the URL factory gets alongside the templates; the portlet
     * instance key may be null and is stored as is.
     */
    private Map getBaseParamMap(String portletHandle,
                UserContext userContext,
                String portletInstanceKey, 
                String sessionID) {                
        Map baseParamMap = new HashMap();

        // Without a user context the user context key is an empty string rather than absent.
        if (userContext != null) {
            baseParamMap.put("wsrp-userContextKey",
                userContext.getUserContextKey());
        } else {
            baseParamMap.put("wsrp-userContextKey", "");
        }

        baseParamMap.put("wsrp-portletHandle", portletHandle);

        baseParamMap.put("wsrp-portletInstanceKey", 
            portletInstanceKey);

        baseParamMap.put("wsrp-sessionID",
            sessionID);

        return baseParamMap;
    }

    /**
     * Returns the consumer's user context key, or null when there is no context, no key, or the
     * key is "wsrp:minimal", so callers can treat null as an anonymous user.
     */
    private String getUserKey(UserContext userContext) {                
        String userKey = null;
        if (userContext != null) {
            userKey = userContext.getUserContextKey();
            if (userKey != null && userKey.equals("wsrp:minimal")) {
                userKey = null;
            }
        }
        return userKey;
    }    
}
