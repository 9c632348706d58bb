/*
 * Acts as a portlet container that serves remote WSRP portlets, handling render requests through
 * getMarkup and action requests through executeAction. A render either reuses cached markup or
 * calls the producer's getMarkup through getFreshMarkup; an action sends
 * performBlockingInteraction and then either returns a redirect or passes back the new mode,
 * window state and navigational state. Both paths build their SOAP requests from one MarkupConfig
 * per request and share four managers for configuration, caching, producer sessions and user
 * contexts. processMarkupContext decides what is cached after either call, and the rewriter fixes
 * URLs in the markup before it reaches the page. Session and cookie faults are each retried once
 * by re-entering the same method with a flag set.
 */
package com.sun.portal.wsrp.consumer.markup.impl;

import com.sun.portal.container.ChannelMode;
import com.sun.portal.container.Container;
import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.container.ContainerResponse;
import com.sun.portal.container.ContentException;
import com.sun.portal.container.ExecuteActionRequest;
import com.sun.portal.container.ExecuteActionResponse;
import com.sun.portal.container.GetMarkupRequest;
import com.sun.portal.container.GetMarkupResponse;
import com.sun.portal.container.GetResourceRequest;
import com.sun.portal.container.GetResourceResponse;
import com.sun.portal.container.WindowState;
import com.sun.portal.wsrp.common.ContainerToString;
import com.sun.portal.wsrp.common.WSRPToContainerMap;
import com.sun.portal.wsrp.common.WSRPUtility;
import com.sun.portal.wsrp.common.stubs.BlockingInteractionResponse;
import com.sun.portal.wsrp.common.stubs.CacheControl;
import com.sun.portal.wsrp.common.stubs.ClientData;
import com.sun.portal.wsrp.common.stubs.Extension;
import com.sun.portal.wsrp.common.stubs.Fault;
import com.sun.portal.wsrp.common.stubs.GetMarkup;
import com.sun.portal.wsrp.common.stubs.InteractionParams;
import com.sun.portal.wsrp.common.stubs.InvalidCookieFault;
import com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault;
import com.sun.portal.wsrp.common.stubs.InvalidSessionFault;
import com.sun.portal.wsrp.common.stubs.LocalizedString;
import com.sun.portal.wsrp.common.stubs.MarkupContext;
import com.sun.portal.wsrp.common.stubs.MarkupParams;
import com.sun.portal.wsrp.common.stubs.MarkupResponse;
import com.sun.portal.wsrp.common.stubs.NamedString;
import com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction;
import com.sun.portal.wsrp.common.stubs.PortletContext;
import com.sun.portal.wsrp.common.stubs.PortletDescription;
import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.common.stubs.ResourceList;
import com.sun.portal.wsrp.common.stubs.RuntimeContext;
import com.sun.portal.wsrp.common.stubs.SessionContext;
import com.sun.portal.wsrp.common.stubs.StateChange;
import com.sun.portal.wsrp.common.stubs.Templates;
import com.sun.portal.wsrp.common.stubs.UpdateResponse;
import com.sun.portal.wsrp.common.stubs.UploadContext;
import com.sun.portal.wsrp.common.stubs.UserContext;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerConfig;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerDebug;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerErrorCode;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerRewriter;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerRewriterException;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerUtil;
import com.sun.portal.wsrp.consumer.markup.CacheEntry;
import com.sun.portal.wsrp.consumer.markup.CacheManager;
import com.sun.portal.wsrp.consumer.markup.MarkupConfig;
import com.sun.portal.wsrp.consumer.markup.MarkupConfigManager;
import com.sun.portal.wsrp.consumer.markup.MarkupContent;
import com.sun.portal.wsrp.consumer.markup.MarkupContentException;
import com.sun.portal.wsrp.consumer.markup.ProducerSessionManager;
import com.sun.portal.wsrp.consumer.markup.UserContextManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityStatus;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.DefaultFileItemFactory;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.FileUploadException;

public class MarkupManagerImpl implements Container {

    /**
     * Built once when the class loads; getInteractionParams passes it with the action parameters
     * to WSRPUtility.convertToNamedStrings when it builds the form parameters for a blocking
     * interaction.
     */
    private static List reservedParams = getReservedParams();

    /**
     * Holds markup entries per portlet window; getMarkup reads it, executeActionInternal
     * invalidates the entry it finds, and processMarkupContext stores or drops entries after each
     * producer reply.
     */
    private CacheManager _cacheManager;

    /**
     * Supplies the markup port type and the producer session id, and takes back each response's
     * session context; its resetSessionId and resetMarkupPortType calls drive the retry after a
     * fault.
     */
    private ProducerSessionManager _producerSessionManager;

    /**
     * Builds the user context for each request and tells whether a per-user cache entry still
     * matches the current user.
     */
    private UserContextManager _userContextManager;

    /**
     * Resolves the request to its MarkupConfig and records updated portlet contexts returned by an
     * interaction.
     */
    private MarkupConfigManager _markupConfigManager;

    private WSRPConsumerDebug _debug =
             WSRPConsumerDebug.getInstance();

    /**
     * All four managers are created eagerly, so any WSRPConsumerException from their constructors
     * aborts construction of the container itself.
     */
    public MarkupManagerImpl() throws WSRPConsumerException {
        _markupConfigManager = new MarkupConfigManagerImpl();
        _cacheManager = new CacheManagerImpl();
        _producerSessionManager = new ProducerSessionManagerImpl();
        _userContextManager = new UserContextManagerImpl();
    }

    /** Get the markup from the cache if it is still valid, otherwise
        from the producer, updating the cache as the producer allows.

        @param request Container Get Markup request object
        @param response Container Get Markup response object

        @throws ContainerException if there is a general failure
        @throws ContentException if there is a problem with the markup
    */
    public void getMarkup(GetMarkupRequest request,
                          GetMarkupResponse response)
        throws ContainerException,
               ContentException {

        // get the markup config
        MarkupConfig markupConfig = 
            _markupConfigManager.getMarkupConfig(request);

        // Only the first value of the wsrp-navigationalState render parameter is used, and an
        // empty first value counts as absent: ["abc"] gives "abc", while [""] or a missing key
        // leaves null.
        String navigationalState = null;
        String[] navigationalStateTemp =
            (String[]) request.getRenderParameters().get("wsrp-navigationalState");
        if (navigationalStateTemp != null &&
            navigationalStateTemp.length > 0 &&
            navigationalStateTemp[0].length() > 0) {
            navigationalState = navigationalStateTemp[0];
        }

        // The params are built before the cache lookup because getCacheEntry takes them as an
        // argument, and the same object is later sent to the producer.
        MarkupParams markupParams = getMarkupParams(markupConfig,
                                                    request, navigationalState);

        // see if we have markup in the cache
        CacheEntry cacheEntry = 
            _cacheManager.getCacheEntry(markupConfig, request, markupParams);

        // Check if the user context is still valid, if not invalidate the
        // cache markup
        if (cacheEntry != null && 
            "wsrp:perUser".equals(cacheEntry.getUserScope())) {
            // A per-user entry is dropped when the user context has changed, so the request then
            // falls through to the producer without a validate tag, exactly as if nothing had been
            // cached.
            if (!_userContextManager.isUserContextCacheValid(markupConfig,
                                                               request)) {
                _cacheManager.invalidateCacheEntry(markupConfig, request);
                // just pretend there is no cache entry
                cacheEntry = null;
            }
        }

        // See if we can use the cached markup
        if (!request.getIsTarget() &&
            cacheEntry != null && cacheEntry.isValid() ) {

            // Return the cache markup.
            getCachedMarkup(markupConfig, request, response, cacheEntry);
        } else {
                // if not in the cache or cache is invalid
                // see if we can have a validate tag to send to the provider
                if (cacheEntry != null) {
                    // A stale entry still helps: its validate tag goes to the producer, which may
                    // answer with useCachedMarkup and let processMarkupContext reuse the stored
                    // markup.
                    String validateTag = cacheEntry.getValidateTag();
                    markupParams.setValidateTag(validateTag);
                }

                // Both retry flags start false, so one session fault and one cookie fault may each
                // trigger a single retry inside getFreshMarkup.
                getFreshMarkup(markupConfig, request, response,
                               cacheEntry, markupParams, false, false);
            }


    }

    /**
     * Entry point for actions; starts with both retry flags cleared so each fault type may be
     * retried once.
     */
    public void executeAction(ExecuteActionRequest request,
                              ExecuteActionResponse response)
        throws ContainerException, ContentException {

        executeActionInternal(request, response, false, false);
    }

    /**
     * Performs one blocking interaction and re-enters itself after an InvalidSessionFault or
     * InvalidCookieFault. Each flag records that its fault type has already been retried, so a
     * session fault then a cookie fault gives calls (false,false), (true,false), (true,true), and
     * any further fault of either kind is thrown as a MarkupContentException.
     */
    private void executeActionInternal(ExecuteActionRequest request,
                                       ExecuteActionResponse response,
                                       boolean resetAfterSessionFault,
                                       boolean resetAfterCookieFault)
        throws ContainerException, ContentException {

        CommonRequestParams commonRequestParams = null;
        MarkupConfig markupConfig = null;
        WSRP_v1_Markup_PortType markupPortType = null;
        try {
                if (_debug.isDebugMessageEnabled()) {
                    _debug.debugMessage("*********start executeAction *************");
                    _debug.debugMessage("ExecuteActionRequest:-----------------");
                    _debug.debugMessage(ContainerToString.toStringExecuteActionRequest(request));
                }

                // get the markup config
                markupConfig =
                    _markupConfigManager.getMarkupConfig(request);

                // A null onlySecure is treated as false; when the portlet demands security and the
                // HTTP request is not secure the action is refused before any producer call is
                // made.
                boolean onlySecure =
                    Boolean.TRUE.equals(markupConfig.getPortletDescription().getOnlySecure());
                if (onlySecure && !request.getHttpServletRequest().isSecure()) {
                    throw new MarkupContentException(
                                    WSRPConsumerErrorCode.RUNTIME_NOT_IN_SECURE_MODE,
                                    "Not in secure mode");
                }

                // get the markup port type from the producer session manager.
                markupPortType =
                    _producerSessionManager.getMarkupPortType(markupConfig, request);

                // Same extraction as in getMarkup but from the action parameters: the first value
                // is used only when it is non-empty, otherwise null is sent.
                String navigationalState = null;
                String[] navigationalStateTemp =
                    (String[]) request.getActionParameters().get("wsrp-navigationalState");
                if (navigationalStateTemp != null &&
                    navigationalStateTemp.length > 0 &&
                    navigationalStateTemp[0].length() > 0) {
                    navigationalState = navigationalStateTemp[0];
                }

                MarkupParams markupParams = getMarkupParams(markupConfig, request,
                                                            navigationalState);

                // preserve the original cache entry
                CacheEntry origCacheEntry =
                    _cacheManager.getCacheEntry(markupConfig, request, markupParams);

                // The validate tag is copied only when the old entry is still valid for this user,
                // but the entry is invalidated in every case because the interaction may change
                // the portlet's output.
                if (origCacheEntry != null) {
                    boolean valid = true;
                    if ("wsrp:perUser".equals(origCacheEntry.getUserScope())) {
                        if (!_userContextManager.isUserContextCacheValid(markupConfig,
                                                                           request)) {
                            valid = false;
                        }
                    }
                    if (valid) {
                        String validateTag = origCacheEntry.getValidateTag();
                        markupParams.setValidateTag(validateTag);
                    }
                    // Always invalidate.
                    _cacheManager.invalidateCacheEntry(markupConfig, request);
                }

                // Built after the cache step; the runtime context inside it carries the producer
                // session id that the InvalidSessionFault handler later resets.
                commonRequestParams = getCommonRequestParams(markupConfig,
                                                             request,
                                                             response);

                InteractionParams interactionParams =
                    getInteractionParams(markupConfig, request);

                // Combines the shared contexts with the markup params (including any validate tag)
                // and the interaction params built from the form or multipart body.
                PerformBlockingInteraction blockingInteractionRequest =
                    new PerformBlockingInteraction(commonRequestParams.getRegistrationContext(),
                                                   commonRequestParams.getPortletContext(),
                                                   commonRequestParams.getRuntimeContext(),
                                                   commonRequestParams.getUserContext(),
                                                   markupParams, interactionParams);

                BlockingInteractionResponse blockingInteractionResponse =
                markupPortType.performBlockingInteraction(blockingInteractionRequest);

                // Check for redirection
                String redirectURL = blockingInteractionResponse.getRedirectURL();
                // A null or empty redirect URL means the producer returned an update response
                // instead; a non-empty one skips all state and cache processing.
                if (redirectURL == null || redirectURL.length() == 0) {
                    UpdateResponse updateResponse = blockingInteractionResponse.getUpdateResponse();

                    // The session context is processed first so the producer session is current
                    // before the markup and portlet context are handled.
                    SessionContext sessionContext = updateResponse.getSessionContext();
                    _producerSessionManager.processSessionContext(markupConfig,
                                                                  request, sessionContext);

                    MarkupContext markupContext = updateResponse.getMarkupContext();

                    // Get the updated mode and window state if any
                    String wsrpMode = updateResponse.getNewMode();
                    String wsrpWindowState = updateResponse.getNewWindowState();

                    // Mode and window state default to the request's own values and are
                    // overwritten, and reported on the response, only when the producer names a
                    // new one.
                    ChannelMode mode = request.getChannelMode();
                    WindowState windowState = request.getWindowState();
                    if (wsrpMode != null) {
                        mode = WSRPToContainerMap.mapChannelModeToContainer(updateResponse.getNewMode());
                        response.setNewChannelMode(mode);
                    }

                    if (wsrpWindowState != null) {
                        windowState =
                            WSRPToContainerMap.mapWindowStateToContainer(updateResponse.getNewWindowState());
                        response.setNewWindowState(windowState);
                    }

                    // The markup params are rewritten to the post-interaction mode, window state
                    // and navigational state so that any cache entry built from this response
                    // carries them rather than the values of the original request.
                    markupParams.setMode(WSRPToContainerMap.mapChannelModeToWSRP(mode));
                    markupParams.setWindowState(WSRPToContainerMap.mapWindowStateToWSRP(windowState));
                    markupParams.setNavigationalState(updateResponse.getNavigationalState());

                    // process the markup if it is new
                    processMarkupContext(markupConfig, request, markupContext,
                                         origCacheEntry, markupParams);

                    // process the updated portlet context
                    _markupConfigManager.processPortletContext(request,
                                                               updateResponse.getPortletContext());

                    // store navigational state back
                    HashMap map = new HashMap();
                    // Only a non-null navigational state is stored; otherwise an empty map is set,
                    // so the following render receives no wsrp-navigationalState and getMarkup
                    // sends null.
                    String navigationState = updateResponse.getNavigationalState();
                    if (navigationState != null) {
                        map.put("wsrp-navigationalState",
                                new String[] {navigationState});
                    }
                    response.setRenderParameters(map);

                } else {
                    // A malformed redirect URL throws MalformedURLException, which is reported
                    // below as BAD_REDIRECT_URL.
                    response.setRedirectURL(new URL(redirectURL));

                }
                if (_debug.isDebugMessageEnabled()) {
                    _debug.debugMessage("*********end executeAction *************");
                }
            } catch (InvalidSessionFault e) {
                // remove the producer session
                _producerSessionManager.resetSessionId(commonRequestParams.getRuntimeContext().getSessionID(),
                                                       markupConfig, request);

                // retry once after a session fault
                if (resetAfterSessionFault) {
                    // Second session fault in the same action: the session was already reset once,
                    // so the fault is reported instead of retried again.
                    throw new MarkupContentException(
                                    MarkupContentException.getFaultErrorCode(e),
                                    "Fault from producer:" + e.toString(), e);
                } else {
                    if (_debug.isDebugMessageEnabled()) {
                        _debug.debugMessage("Resetting after fault from producer:" +
                                            e.toString());
                    }
                    // Retries with the session flag set while keeping the cookie flag unchanged,
                    // so a cookie fault may still be retried once afterwards.
                    executeActionInternal(request, response, true, resetAfterCookieFault);
                }

            } catch (InvalidCookieFault e) {
                // Drops the port type, so the retry obtains a fresh one from getMarkupPortType
                // before calling again.
                _producerSessionManager.resetMarkupPortType(markupPortType,
                                                            markupConfig, request);
                // retry once after a cookie fault
                if (resetAfterCookieFault) {
                    throw new MarkupContentException(
                                    MarkupContentException.getFaultErrorCode(e),
                                    "Fault from producer:" + e.toString(), e);

                } else {
                    if (_debug.isDebugMessageEnabled()) {
                        _debug.debugMessage("Resetting after fault from producer:" + e.toString());
                    }
                    // Retries with the cookie flag set while keeping the session flag unchanged.
                    executeActionInternal(request, response, resetAfterSessionFault, true);
                }


            } catch (InvalidRegistrationFault e) {

                // disable the producer
                try {
                    // Marks the producer entity BAD_REGISTRATION before reporting the fault; if
                    // that update itself fails, a ContainerException wrapping it is thrown
                    // instead.
                    markupConfig.getProducerEntityManager().setStatus(markupConfig.getProducerEntityId(),
                                                                      ProducerEntityStatus.BAD_REGISTRATION);
                } catch (WSRPConsumerException wce) {
                    throw new ContainerException("Bad Registration:failed to disable producer:" +
                                                 e.toString(), wce);
                }
                throw new MarkupContentException(
                                MarkupContentException.getFaultErrorCode(e),
                                "Fault from producer:" + e.toString(), e);

            } catch (Fault e) {
                // Any other producer fault is mapped to an error code taken from the fault itself.
                throw new MarkupContentException(
                                MarkupContentException.getFaultErrorCode(e),
                                "Fault from producer:" + e.toString(), e);

            } catch (MalformedURLException e) {
                // Raised only by the URL constructor used for the redirect.
                throw new MarkupContentException(
                                WSRPConsumerErrorCode.BAD_REDIRECT_URL,
                                "Bad redirect URL:" + e.toString(), e);
            } catch (RemoteException e) {
                // Transport failures from the port type call end up here with a fixed
                // REMOTE_EXCEPTION code.
                throw new MarkupContentException(
                                WSRPConsumerErrorCode.REMOTE_EXCEPTION,
                                e.toString(), e);

            }

    }

    public void getResources(GetResourceRequest request,
                             GetResourceResponse response)
        throws ContainerException {
        // Resource requests are rejected unconditionally; this container serves only markup and
        // actions.
        throw new ContainerException("getResources: Not Supported");
    }

    /**
     * Fetches markup from the producer and writes it and a title into the response. The flags work
     * as in executeActionInternal, allowing at most one retry per fault type; the same
     * markupParams, including any validate tag, and the same original cache entry are reused on
     * every retry.
     */
    private void getFreshMarkup(MarkupConfig markupConfig,
                                GetMarkupRequest request,
                                GetMarkupResponse response,
                                CacheEntry origCacheEntry,
                                MarkupParams markupParams,
                                boolean resetAfterSessionFault,
                                boolean resetAfterCookieFault)
        throws ContainerException,
               ContentException {
        CommonRequestParams commonRequestParams = null;
        WSRP_v1_Markup_PortType markupPortType = null;
        try {

            if (_debug.isDebugMessageEnabled()) {
                _debug.debugMessage("*********start getFreshMarkup:" + request.getEntityID());
                _debug.debugMessage("MarkupRequest:-----------------");
                _debug.debugMessage(ContainerToString.toStringGetMarkupRequest(request));
            }
            boolean onlySecure =
                Boolean.TRUE.equals(markupConfig.getPortletDescription().getOnlySecure());
            boolean defaultMarkupSecure =
                Boolean.TRUE.equals(markupConfig.getPortletDescription().getDefaultMarkupSecure());
            // The && binds before the ||, so the call proceeds when neither security flag is set
            // or when the HTTP request is secure. For example, defaultMarkupSecure true over plain
            // HTTP is refused, while the same portlet over HTTPS is served.
            if (!onlySecure && !defaultMarkupSecure ||
                request.getHttpServletRequest().isSecure()) {

                // get the markup interface
                markupPortType =
                    _producerSessionManager.getMarkupPortType(markupConfig,
                                                              request);

                // get common request params
                commonRequestParams = getCommonRequestParams(markupConfig,
                                                             request,
                                                             response);

                // Send the request to the WebService.
                MarkupResponse markupResponse = null;
                // Uses the same four contexts that an action would, plus the markup params
                // prepared by getMarkup.
                GetMarkup markupRequest =
                    new GetMarkup(commonRequestParams.getRegistrationContext(),
                                  commonRequestParams.getPortletContext(),
                                  commonRequestParams.getRuntimeContext(),
                                  commonRequestParams.getUserContext(),
                                  markupParams);

                // Faults and remote errors from this call are handled by the catch blocks below.
                markupResponse = markupPortType.getMarkup(markupRequest);

                // Get session context from the response.
                SessionContext sessionContext =
                    markupResponse.getSessionContext();
                // Must run before the markup is processed so the producer session from this reply
                // is recorded even if later steps throw.
                _producerSessionManager.processSessionContext(markupConfig,
                                                              request,
                                                              sessionContext);

                MarkupContext markupContext =
                    markupResponse.getMarkupContext();
                // Process the markup response, update user
                // caches if needed.
                MarkupContent content =
                    processMarkupContext(markupConfig, request, markupContext,
                                         origCacheEntry, markupParams);

                // rewrite the urls if needed
                String markupString = content.getContent();
                // processMarkupContext already rewrites per-user markup before caching and clears
                // the flag, so that markup is not rewritten a second time here.
                if (content.needRewrite()) {
                    WSRPConsumerRewriter rewriter =
                        getWSRPConsumerRewriter(markupConfig, request);
                    markupString = rewriter.rewrite(markupString,
                                                    request.getHttpServletRequest());
                }

                // The title from processMarkupContext is either the producer's preferred title or
                // the one taken from the portlet description.
                response.setMarkup(new StringBuffer(markupString));
                // set the title, processMarkupContext should either update the title
                // obtained from markup or the default one set in portlet Description
                response.setTitle(content.getTitleResource());
                if (_debug.isDebugMessageEnabled()) {
                    _debug.debugMessage("*********end getFreshMarkup *************");
                }

            } else {
                // Reached only when the portlet requires secure markup and the HTTP request is not
                // secure; the producer is never called in that case.
                throw new MarkupContentException(
                                WSRPConsumerErrorCode.RUNTIME_NOT_IN_SECURE_MODE,
                                "Not running in secure mode");
            }

        } catch (InvalidSessionFault e) {
            // remove the producer session
            _producerSessionManager.resetSessionId(commonRequestParams.getRuntimeContext().getSessionID(),
                                                   markupConfig, request);

            // retry once after a session fault
            if (resetAfterSessionFault) {
                // Second session fault during this render: reported rather than retried.
                throw new MarkupContentException(
                                MarkupContentException.getFaultErrorCode(e),
                                "Fault from producer:" + e.toString(), e);
            } else {
                if (_debug.isDebugMessageEnabled()) {
                    _debug.debugMessage("Resetting after fault from producer:" + e.toString(), e);
                }
                // Retries with the session flag set; the cookie flag is passed through unchanged.
                getFreshMarkup(markupConfig, request, response,
                               origCacheEntry, markupParams, true, resetAfterCookieFault);
            }

        } catch (InvalidCookieFault e) {
            // Discards the port type so the retry gets a new one from the producer session
            // manager.
            _producerSessionManager.resetMarkupPortType(markupPortType,
                                                        markupConfig, request);

            // retry once after a cookie fault
            if (resetAfterCookieFault) {
                throw new MarkupContentException(
                                MarkupContentException.getFaultErrorCode(e),
                                "Fault from producer:" + e.toString(), e);

            } else {
                if (_debug.isDebugMessageEnabled()) {
                    _debug.debugMessage("Resetting after fault from producer:" + e.toString(), e);
                }
                // Retries with the cookie flag set; the session flag is passed through unchanged.
                getFreshMarkup(markupConfig, request, response,
                               origCacheEntry, markupParams, resetAfterSessionFault, true);
            }

        } catch (InvalidRegistrationFault e) {

            // disable the producer
            try {
                // Marks the producer BAD_REGISTRATION, then reports the fault; a failure to update
                // the status is reported as a ContainerException instead.
                markupConfig.getProducerEntityManager().setStatus(markupConfig.getProducerEntityId(),
                                                                  ProducerEntityStatus.BAD_REGISTRATION);
            } catch (WSRPConsumerException wce) {
                throw new ContainerException("Bad Registration:failed to disable producer:", wce);
            }
            throw new MarkupContentException(
                            MarkupContentException.getFaultErrorCode(e),
                            "Fault from producer:" + e.toString(), e);
        } catch (Fault e) {
            throw new MarkupContentException(
                            MarkupContentException.getFaultErrorCode(e),
                            "Fault from producer:" + e.toString(), e);

        } catch (WSRPConsumerRewriterException e) {
            // A rewriter failure means the returned markup could not be processed, reported as
            // INVALID_REMOTE_CONTENT.
            throw new MarkupContentException(
                            WSRPConsumerErrorCode.INVALID_REMOTE_CONTENT,
                            "Rewriter Exception", e);
        } catch (RemoteException e) {
            throw new MarkupContentException(
                            WSRPConsumerErrorCode.REMOTE_EXCEPTION,
                            e.toString(), e);
        }
    }

    /**
     * Serves a cache hit without contacting the producer. The stored markup is rewritten here only
     * if it was cached unrewritten, which processMarkupContext does for all but per-user markup
     * that needed rewriting.
     */
    private void getCachedMarkup(MarkupConfig markupConfig,
                                 GetMarkupRequest request,
                                 GetMarkupResponse response,
                                 CacheEntry cacheEntry) throws ContainerException,
                                                               ContentException {

        if (_debug.isDebugMessageEnabled()) {
            _debug.debugMessage("*********start getMarkupCached:" + request.getEntityID());
            _debug.debugMessage("MarkupRequest:-----------------");
            _debug.debugMessage(ContainerToString.toStringGetMarkupRequest(request));
        }

        // rewrite the URLs
        String markupString = cacheEntry.getMarkupContent().getContent();
        // Rewriting happens per request because the rewriter is built from this request's URL
        // factory, server prefix and cookie handle key.
        if (cacheEntry.getMarkupContent().needRewrite()) {
            WSRPConsumerRewriter rewriter =
                getWSRPConsumerRewriter(markupConfig, request);
            try {
                markupString = rewriter.rewrite(markupString,
                                                request.getHttpServletRequest());
            } catch (WSRPConsumerRewriterException e) {
                throw new MarkupContentException(
                                WSRPConsumerErrorCode.INVALID_REMOTE_CONTENT,
                                "Rewriter Exception", e);

            }
        }
        response.setMarkup(new StringBuffer(markupString));
        // A cached entry with no title falls back to the portlet description title in the current
        // locale.
        String title = cacheEntry.getMarkupContent().getTitleResource();
        if (title == null) {
            title = getTitleFromPortletDescription(markupConfig, request);
        }
        response.setTitle(title);
        if (_debug.isDebugMessageEnabled()) {
            _debug.debugMessage("*********end getMarkupCached *************");
        }
    }

    /**
     * Gathers the four contexts that both getMarkup and performBlockingInteraction need, so both
     * paths send the same registration, portlet, runtime and user data.
     */
    private CommonRequestParams getCommonRequestParams(MarkupConfig markupConfig,
                                                       ContainerRequest request,
                                                       ContainerResponse response)
        throws ContainerException,
               ContentException {

        RegistrationContext registrationContext = null;
        // Without required registration the registration context stays null; when registration is
        // required but the producer entity has none, the request fails before any producer call.
        if (markupConfig.getServiceDescription().isRequiresRegistration()) {
            registrationContext = markupConfig.getProducerEntity().getRegistrationContext();
            if (registrationContext == null) {
                throw new ContainerException("Registration required.");
            }
        }

        // get a fresh copy of portlet context from the markup config
        // it may have been updated by the previous invocations
        PortletContext portletContext = markupConfig.getPortletContext();

        // Get the run time context
        RuntimeContext runtimeContext =
            getRuntimeContext(markupConfig, request);

        // get the user context
        UserContext userContext =
            _userContextManager.getUserContext(markupConfig, request);

        return new CommonRequestParams(registrationContext,
                                       portletContext,
                                       runtimeContext,
                                       userContext);
    }

    /**
     * Builds the runtime context from the auth type, portlet instance key, namespace prefix,
     * optional URL templates and the current producer session id.
     */
    private RuntimeContext getRuntimeContext(MarkupConfig markupConfig,
                                             ContainerRequest request)
        throws ContainerException,
               ContentException {

        String userAuthentication =
            MarkupUtil.getAuthType(request);
        String portletInstanceKey =
            markupConfig.getPortletInstanceKey();
        String namespacePrefix = markupConfig.getNamespacePrefix();

        Templates templates = null;
        // Templates are generated only for portlets that declare URL template processing; a null
        // or false flag leaves them null.
        if (Boolean.TRUE.equals(markupConfig.getPortletDescription().getDoesUrlTemplateProcessing())) {
            WSRPConsumerRewriter rewriter =
                getWSRPConsumerRewriter(markupConfig, request);
            templates =
                rewriter.getTemplates(request.getHttpServletRequest());
        }

        // The session id read here is the one resetSessionId removes when the producer reports an
        // InvalidSessionFault.
        String sessionId =
            _producerSessionManager.getProducerSessionId(markupConfig, request);

        // WSRP 1 does not support extensions
        return new RuntimeContext(userAuthentication, portletInstanceKey,
                                  namespacePrefix, templates, sessionId, (Extension[])null);

    }

    /**
     * Describes how the markup will be shown: transport security, user agent, locale, allowed MIME
     * types, current and allowed modes and window states, navigational state and character set.
     * The validate tag is not filled in here; getMarkup and executeActionInternal set it
     * afterwards when a cache entry supplies one.
     */
    private MarkupParams getMarkupParams(MarkupConfig markupConfig,
                                         ContainerRequest request,
                                         String navigationalState) {

        boolean secureClientCommunication =
            request.getHttpServletRequest().isSecure();

        ClientData clientData = new ClientData(request.getHttpServletRequest().getHeader("User-Agent"),
                                               (Extension[])null);

        // A single locale is sent, taken from the provider context of the request.
        String[] locales =
            new String[] {MarkupUtil.getProviderContext(request).getLocaleString() };

        // Get allowable content types
        List mimetypes = request.getAllowableContentType();
        // The list is copied into an array of exactly its size; an empty list yields an empty
        // array.
        String mimes[] = new String[mimetypes.size()];
        mimetypes.toArray(mimes);

        // get the current mode and windowstate
        String mode = WSRPToContainerMap.mapChannelModeToWSRP(request.getChannelMode());
        String windowState =
            WSRPToContainerMap.mapWindowStateToWSRP(request.getWindowState());

        String allowedWindowStates[] =
            WSRPToContainerMap.mapWindowStateToWSRP(request.getAllowableWindowState());

        String allowedPortletModes[] =
            WSRPToContainerMap.mapChannelModeToWSRP(request.getAllowableChannelMode());

        // Get preffered markup character encoding
        String[] markupCharacterSets = { request.getCharacterEncoding() };

        // The request's character encoding is the only character set offered.
        return new MarkupParams(secureClientCommunication,
                                locales,
                                mimes,
                                mode,
                                windowState,
                                clientData,
                                navigationalState,
                                markupCharacterSets,
                                null,
                                allowedPortletModes,
                                allowedWindowStates, (Extension[])null);
    }

    /**
     * Turns the producer's markup context into the MarkupContent to display and keeps the cache in
     * line with it: a null context clears the entry and returns null, useCachedMarkup reuses the
     * original entry's content, and otherwise new content is built and cached only when cache
     * control is present. executeActionInternal ignores the returned value and calls this only for
     * its cache effect.
     */
    private MarkupContent processMarkupContext(MarkupConfig markupConfig,
                                               ContainerRequest request,
                                               MarkupContext markupContext,
                                               CacheEntry origCacheEntry,
                                               MarkupParams markupParams)
        throws ContainerException,
               ContentException {

        MarkupContent markupContent = null;
        CacheEntry newCacheEntry = null;

        // No markup in the reply means nothing valid can be kept, so the cached entry is removed
        // and callers get null.
        if (markupContext == null) {
            _cacheManager.invalidateCacheEntry(markupConfig, request);
            return null;
        }

        // we need rewrite
        boolean needRewrite =
            Boolean.TRUE.equals(markupContext.getRequiresUrlRewriting());

        // Get the caching information
        CacheControl cacheControl =
            markupContext.getCacheControl();

        // The producer confirmed the validate tag, so the stored content is kept; with new cache
        // control the entry is replaced to carry the new expiry data and the current markup
        // params.
        if (Boolean.TRUE.equals(markupContext.getUseCachedMarkup())) {

            // if the cache information is returned, update and use it
            if (cacheControl != null) {
                // Construct a new cache entry and store it in the cache.
                newCacheEntry =
                    new CacheEntry(origCacheEntry.getMarkupContent(),
                                   cacheControl, markupParams);
                // The new entry wraps the same MarkupContent object as the original one.
                _cacheManager.putCacheEntry(markupConfig, request, newCacheEntry);
            }
            // use the original markupcontent
            markupContent = origCacheEntry.getMarkupContent();
        } else {

            // Convert the markup to string, if the charset is set in the mime and
            // markup is byte array.
            String markupString = getMarkupString(markupContext);
            // process the preferred  title
            String title = markupContext.getPreferredTitle();
            // default to the one set in the portlet description if no title is set.
            if (title == null) {
                // Falling back here means a response title is always tied to the user's locale
                // when the producer gives none.
                title = getTitleFromPortletDescription(markupConfig, request);
            }

            // With cache control the content is stored; without it any existing entry is removed
            // so an older version cannot be served later.
            if (cacheControl != null) {
                if (markupString != null &&
                    "wsrp:perUser".equals(cacheControl.getUserScope()) &&
                    needRewrite) {

                    // Rewrite the markup before storing in user caches.
                    WSRPConsumerRewriter rewriter =
                        getWSRPConsumerRewriter(markupConfig, request);
                    try {
                        markupString = rewriter.rewrite(markupString,
                                                        request.getHttpServletRequest());
                        // Clearing the flag records that the markup is already rewritten, so
                        // neither getFreshMarkup nor getCachedMarkup rewrites it again.
                        needRewrite = false;
                    } catch (WSRPConsumerRewriterException e) {
                        throw new MarkupContentException(
                                        WSRPConsumerErrorCode.INVALID_REMOTE_CONTENT,
                                        "Rewriter Exception", e);
                    }

                }

                // if cache control is returned store the markup in cache.
                markupContent =
                    new MarkupContent(markupString, title, needRewrite);
                // The entry records the markup params in use, which after an action are the
                // post-interaction values.
                newCacheEntry =
                    new CacheEntry(markupContent, cacheControl, markupParams);
                _cacheManager.putCacheEntry(markupConfig, request, newCacheEntry);
            } else {
                // No cacheControl returned, remove markup from cache
                _cacheManager.invalidateCacheEntry(markupConfig, request);
                // Not cached, but still returned so getFreshMarkup can display it.
                markupContent =
                    new MarkupContent(markupString, title, needRewrite);
            }
        }

        return markupContent;

    }

    /**
     * Builds the interaction params: interaction state, form parameters, the portlet state-change
     * policy and any uploaded files.
     */
    private InteractionParams getInteractionParams(MarkupConfig markupConfig,
                                                   ExecuteActionRequest request)
        throws ContainerException,
               ContentException {

        // get states
        String interactionState = null;
        // Like the navigational state, only a non-empty first value of wsrp-interactionState is
        // used; otherwise null is sent.
        String[] interactionStateTemp =
            (String[]) request.getActionParameters().get("wsrp-interactionState");
        if (interactionStateTemp != null &&
            interactionStateTemp.length > 0 &&
            interactionStateTemp[0].length() > 0) {
            interactionState = interactionStateTemp[0];
        }

        // get formParameters.
        NamedString[] formParameters =
            WSRPUtility.convertToNamedStrings(request.getActionParameters(),
                                              reservedParams);

        // get portlet statechange
        StateChange portletStateChange = null;
        // With user-specific state, authless users get readOnly, a portlet still on its default
        // handle gets cloneBeforeWrite, and any other gets readWrite; without it, or when the flag
        // is null, readOnly is used.
        Boolean hasUserSpecificState =
            markupConfig.getPortletDescription().getHasUserSpecificState();
        if (Boolean.TRUE.equals(hasUserSpecificState)) {
            if (MarkupUtil.isAuthless(request)) {
                portletStateChange = StateChange.readOnly;
            } else if (markupConfig.isPortletHandleDefault()) {
                portletStateChange = StateChange.cloneBeforeWrite;
            } else {
                portletStateChange = StateChange.readWrite;
            }
        } else {
            // Since there is no User State, there is nothing to change.
            portletStateChange = StateChange.readOnly;
        }

        // get all uploads
        HttpServletRequest req = request.getHttpServletRequest();
        // For example "multipart/form-data; boundary=x" with a body of 1000 bytes is parsed here,
        // while "application/x-www-form-urlencoded; charset=UTF-8", a missing content type, or a
        // zero or unknown length keeps the parameters from convertToNamedStrings and leaves
        // uploadContexts null.
        String contentType = req.getContentType();
        UploadContext[] uploadContexts = null;

        // The body is parsed as multipart only when a content type is set, it is not the
        // urlencoded form type (with or without parameters), and the body is not empty.
        if (contentType != null &&
            !contentType.startsWith("application/x-www-form-urlencoded") &&
            (req.getContentLength() > 0)) {

            // Store uploads in a list
            ArrayList formParamList = new ArrayList();
            ArrayList uploadContextList = new ArrayList();
            NamedString formParam;
            UploadContext uploadContext;

            // configured upload maximum size, -1 means no limit
            int maxSize = WSRPConsumerConfig.getInstance().getFileUploadMaxSize();
            if (_debug.isDebugMessageEnabled()) {
                _debug.debugMessage("Upload Request length:" + req.getContentLength());
            }

            try {
                FileUpload fileUpload = new FileUpload(new DefaultFileItemFactory());
                // Only -1 skips the limit; any other value, even zero, is applied as the maximum
                // request size.
                if (maxSize != -1) {
                    fileUpload.setSizeMax(maxSize);
                }
                // Parsing reads the request body, so this works only when the body has not already
                // been consumed.
                List fileItemList = fileUpload.parseRequest(request.getHttpServletRequest());
                if (fileItemList != null) {

                    // Each part is sorted into a form field, kept as a name and string value, or a
                    // file, turned into an UploadContext; parts keep their original order.
                    for (int i = 0; i < fileItemList.size(); i++) {
                        FileItem item = (FileItem) fileItemList.get(i);
                        // an uploaded file or a form field?
                        if (item.isFormField()) {
                            // store it in an NamedString object.
                            formParam = new NamedString();
                            formParam.setName(item.getFieldName());

                            // The value is stored as a string. If an encoding is required, we will need to do this differently.
                            String value = item.getString();

                            formParam.setValue(value);
                            // add the NamedString object to the list.
                            formParamList.add(formParam);
                        } else {
                            // We have an uploaded file.  Create an UploadContext object
                            uploadContext = getUploadContext(item);
                            // add the UploadContext object to the list
                            uploadContextList.add(uploadContext);
                        }

                    }
                }

                // the multipart form fields replace the form parameters - convert array list to array
                formParameters = new NamedString[formParamList.size()];
                // When the request is multipart, only the multipart fields are sent; the
                // parameters taken from the action parameters above are discarded.
                formParamList.toArray(formParameters);

                // convert array list to array
                uploadContexts = new UploadContext[uploadContextList.size()];
                uploadContextList.toArray(uploadContexts);

            } catch (FileUploadBase.SizeLimitExceededException ex) {
                // size exceeded the configured maxlimit
                throw new MarkupContentException(
                                WSRPConsumerErrorCode.READING_UPLOAD_SIZE_LIMIT,
                                "request more than configured upload limit:" + maxSize, ex);
            } catch (FileUploadException fue) {
                // The size-limit case is caught first because SizeLimitExceededException is a
                // subclass of FileUploadException; every other parse error ends here.
                throw new MarkupContentException(
                                WSRPConsumerErrorCode.ERROR_IN_READING_UPLOAD,
                                "Error in file upload", fue);
            }
        }

        // WSRP 1 does not support extensions parameter;
        return new InteractionParams(portletStateChange, interactionState,
                                     formParameters, uploadContexts, (Extension[])null);


    }

    /**
     * Wraps one uploaded file: its MIME type, two MIME attributes rebuilt from the part, and the
     * full file bytes read into memory with item.get().
     */
    private UploadContext getUploadContext(FileItem item) throws ContainerException {
        // get the UploadContext object
        UploadContext uploadContext = new UploadContext();
        // get the uploaded files content type
        uploadContext.setMimeType(item.getContentType());

        // get the content disposition and content type and store them in the array of
        // NamedStrings.
        // Current does not support content transfer encoding and any extensions
        NamedString[] mimeAttributes = new NamedString[2]; // array of namedstrings

        mimeAttributes[0] = new NamedString();
        mimeAttributes[0].setName("Content-disposition");
        // Reconstructs the part header; field "doc" with file "a.txt" gives: form-data;
        // name="doc"; filename="a.txt".
        mimeAttributes[0].setValue("form-data; name=\"" + item.getFieldName() + "\";" +
                                   " filename=\"" + item.getName() + "\"");
        mimeAttributes[1] = new NamedString();
        mimeAttributes[1].setName("Content-type");
        mimeAttributes[1].setValue(item.getContentType());

        // Set the NamedString[] attribute in the UploadContext object.
        uploadContext.setMimeAttributes(mimeAttributes);

        // Now get the binary data and store in our UploadContext object too.
        uploadContext.setUploadData(item.get());

        // Transfer encoding and extensions are never set, so only the two attributes above reach
        // the producer.
        return uploadContext;

    }

    /**
     * Uses a plain mutable list; it is created once and shared by every instance through the
     * static field.
     */
    private static List getReservedParams() {
        ArrayList excludeParams = new ArrayList();
        excludeParams.add("wsrp-navigationalState");
        excludeParams.add("wsrp-interactionState");
        return excludeParams;
    }

    /**
     * Joins the request server from the provider context with the servlet context path; the result
     * is the prefix the rewriter uses for rewritten URLs.
     */
    private String getPortalServerURLPrefix(ContainerRequest request) {
        HttpServletRequest httpRequest = request.getHttpServletRequest();
        // Get the portal server url.
        return MarkupUtil.getProviderContext(request).getRequestServer(httpRequest) +
            httpRequest.getContextPath();
    }

    /**
     * A new rewriter is built on every call, since it depends on the request's URL factory, server
     * prefix and cookie handle key as well as the portlet's namespace prefix.
     */
    private WSRPConsumerRewriter getWSRPConsumerRewriter(MarkupConfig markupConfig,
                                                         ContainerRequest request)
        throws ContainerException {

        WSRPConsumerRewriter rewriter =
            new WSRPConsumerRewriter(request.getChannelURLFactory(),
                                     getPortalServerURLPrefix(request),
                                     _producerSessionManager.getCookieHandleKey(markupConfig, request),
                                     markupConfig.getNamespacePrefix());

        return rewriter;
    }

    /**
     * Starts from the portlet description's title value and swaps in a localized resource when the
     * title's language differs from the request locale converted by getXMLLocale.
     */
    private String getTitleFromPortletDescription(MarkupConfig markupConfig,
                                                  ContainerRequest request) {
        String title;

        String locale =
            MarkupUtil.getProviderContext(request).getLocaleString();
        String xmlLocale = WSRPConsumerUtil.getXMLLocale(locale);

        PortletDescription portletDescription = markupConfig.getPortletDescription();
        LocalizedString localizedTitle = portletDescription.getTitle();
        title = localizedTitle.getValue();
        // When the languages match, the value is used as is; when they differ but the resource
        // list has no entry for that name and locale, the original value is kept.
        if (!localizedTitle.getLang().equals(xmlLocale)) {
            ResourceList resourceList =
                markupConfig.getServiceDescription().getResourceList();
            String resourceName = localizedTitle.getResourceName();
            String titleResource = WSRPConsumerUtil.getResource(resourceList,
                                                                resourceName,
                                                                xmlLocale);
            // if the resource list has a resource set the title to it.
            if (titleResource != null) {
                title = titleResource;
            }
        }
        return title;
    }
    /**
        @param markupContext the markup context to convert to string
        @return string represetating the markupContext
    */
    String getMarkupString(MarkupContext markupContext) throws
        ContentException {

        // A string body takes priority; binary markup is considered only when no string was sent.
        String markupString = markupContext.getMarkupString();
        if (markupString != null) {
            return markupString;
        }

        byte[] markupBinary = markupContext.getMarkupBinary();
        String mimeType = markupContext.getMimeType();
        int charsetIndex = mimeType.indexOf("charset=");
        // Binary markup is decoded only when its MIME type names a charset; binary without one, or
        // no markup at all, falls through to null.
        if (markupBinary != null && charsetIndex != -1) {

            // The charset is the value after "charset=" up to the next ';' or the end. For
            // "text/html; charset=UTF-8" this gives "UTF-8".
            int valueIndex = charsetIndex + "charset=".length();
            // The charset ends at the next semicolon or at the end of the type, so "text/html;
            // charset=UTF-8; x=y" also gives "UTF-8"; trim removes surrounding spaces.
            int endIndex = mimeType.indexOf(";", valueIndex);
            String charset = (endIndex == -1) ? mimeType.substring(valueIndex)
                                              : mimeType.substring(valueIndex, endIndex);
            charset = charset.trim();

            try {
                return new String(markupBinary, charset);
            } catch (UnsupportedEncodingException ex) {
                throw new MarkupContentException(
                                WSRPConsumerErrorCode.BINARY_CONTENT_NOT_SUPPORTED,
                                "Binary content not supported", ex);
            }
        }
        // A null markup string is still cached or shown by processMarkupContext as a MarkupContent
        // with null content.
        return null;
    }

}
