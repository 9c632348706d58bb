/*
 * Declares the markup operations of a WSRP producer: rendering a portlet, handling an interaction
 * with it, ending consumer sessions and setting up cookies. Each method takes the WSRP request
 * object of its operation. Besides the WSRP faults a consumer can receive, every method declares
 * ProducerException for failures inside the producer, which callers must catch or pass on.
 */
package com.sun.portal.wsrp.producer.markup;

import com.sun.portal.wsrp.common.stubs.AccessDeniedFault;
import com.sun.portal.wsrp.common.stubs.BlockingInteractionResponse;
import com.sun.portal.wsrp.common.stubs.GetMarkup;
import com.sun.portal.wsrp.common.stubs.InconsistentParametersFault;
import com.sun.portal.wsrp.common.stubs.InitCookie;
import com.sun.portal.wsrp.common.stubs.InvalidCookieFault;
import com.sun.portal.wsrp.common.stubs.InvalidHandleFault;
import com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault;
import com.sun.portal.wsrp.common.stubs.InvalidSessionFault;
import com.sun.portal.wsrp.common.stubs.InvalidUserCategoryFault;
import com.sun.portal.wsrp.common.stubs.MarkupResponse;
import com.sun.portal.wsrp.common.stubs.MissingParametersFault;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.PerformBlockingInteraction;
import com.sun.portal.wsrp.common.stubs.PortletStateChangeRequiredFault;
import com.sun.portal.wsrp.common.stubs.ReleaseSessions;
import com.sun.portal.wsrp.common.stubs.ReturnAny;
import com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedModeFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault;
import com.sun.portal.wsrp.producer.ProducerException;

/**
 * The producer's markup interface: it renders published portlets and performs actions on them
 * for consumers.
 */
public interface MarkupManager {

    /**
     * Returns the markup of the portlet named in the request. Its faults cover a bad registration,
     * handle, session or cookie, and a mode, window state, MIME type, locale or user category the
     * request can't be served with.
     */
    public MarkupResponse getMarkup(GetMarkup getMarkup)
        throws OperationFailedFault, InvalidSessionFault, InvalidRegistrationFault,
            InvalidHandleFault, UnsupportedModeFault, InconsistentParametersFault,
            InvalidUserCategoryFault, UnsupportedMimeTypeFault, InvalidCookieFault,
            UnsupportedLocaleFault, UnsupportedWindowStateFault, MissingParametersFault,
            AccessDeniedFault, ProducerException;

    /**
     * Handles a blocking interaction on a portlet. Its fault list matches getMarkup's except for
     * PortletStateChangeRequiredFault, which only this operation declares.
     */
    public BlockingInteractionResponse performBlockingInteraction(
        PerformBlockingInteraction performBlockingInteraction)
        throws OperationFailedFault, PortletStateChangeRequiredFault,
            InconsistentParametersFault, InvalidUserCategoryFault, UnsupportedWindowStateFault,
            InvalidHandleFault, UnsupportedLocaleFault, InvalidRegistrationFault,
            AccessDeniedFault, MissingParametersFault, InvalidSessionFault, InvalidCookieFault,
            UnsupportedModeFault, UnsupportedMimeTypeFault, ProducerException;

    /**
     * Ends the consumer sessions named in the request and answers with a ReturnAny.
     */
    public ReturnAny releaseSessions(ReleaseSessions releaseSessions)
        throws AccessDeniedFault, OperationFailedFault, InvalidRegistrationFault,
            MissingParametersFault, ProducerException;

    /**
     * Sets up cookies for the consumer; unlike the other operations it declares no session, handle
     * or missing-parameter faults.
     */
    public ReturnAny initCookie(InitCookie initCookie)
        throws AccessDeniedFault, InvalidRegistrationFault, OperationFailedFault,
            ProducerException;
}
