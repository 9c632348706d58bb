/*
 * Serves the WSRP markup operations for the producer named in the request's URL. Each operation
 * first resolves the producer through getProducer and then validates the consumer's registration
 * with checkRegistration. getMarkup and performBlockingInteraction also validate the portlet
 * handle with checkPortlet. The request then goes unchanged to a new markup manager from the
 * producer. A ProducerException from any step is logged by fail and reaches the consumer as an
 * OperationFailedFault, while validation problems surface as their own faults.
 */
package com.sun.portal.wsrp.producer.impl;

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
import com.sun.portal.wsrp.common.stubs.PortletContext;
import com.sun.portal.wsrp.common.stubs.PortletStateChangeRequiredFault;
import com.sun.portal.wsrp.common.stubs.ReleaseSessions;
import com.sun.portal.wsrp.common.stubs.ReturnAny;
import com.sun.portal.wsrp.common.stubs.UnsupportedLocaleFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedMimeTypeFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedModeFault;
import com.sun.portal.wsrp.common.stubs.UnsupportedWindowStateFault;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType;
import com.sun.portal.wsrp.producer.Producer;
import com.sun.portal.wsrp.producer.ProducerException;

/**
 * The producer's markup port: the registration the consumer names must be valid, the portlet
 * one the producer publishes; the producer's markup manager does the rest.
 */
public class MarkupPortTypeImpl extends PortTypeImpl implements WSRP_v1_Markup_PortType {

    public MarkupResponse getMarkup(GetMarkup request)
        throws InvalidHandleFault, UnsupportedMimeTypeFault, OperationFailedFault,
            InvalidSessionFault, InconsistentParametersFault, UnsupportedLocaleFault,
            InvalidRegistrationFault, AccessDeniedFault, UnsupportedWindowStateFault,
            InvalidUserCategoryFault, InvalidCookieFault, UnsupportedModeFault,
            MissingParametersFault {
        Producer producer = getProducer();
        // The registration is checked before the portlet, so a call with both a bad registration
        // and a bad handle gets InvalidRegistrationFault.
        checkRegistration(producer, request.getRegistrationContext());
        checkPortlet(producer, request.getPortletContext());
        try {
            return producer.getMarkupManager().getMarkup(request);
        } catch (ProducerException e) {
            // fail logs the cause and returns a new OperationFailedFault, so this cast always
            // holds.
            throw (OperationFailedFault) fail(e);
        }
    }

    public BlockingInteractionResponse performBlockingInteraction(PerformBlockingInteraction request)
        throws InvalidHandleFault, UnsupportedMimeTypeFault, OperationFailedFault,
            InvalidSessionFault, InconsistentParametersFault, UnsupportedLocaleFault,
            InvalidRegistrationFault, AccessDeniedFault, UnsupportedWindowStateFault,
            InvalidUserCategoryFault, InvalidCookieFault, UnsupportedModeFault,
            MissingParametersFault, PortletStateChangeRequiredFault {
        Producer producer = getProducer();
        checkRegistration(producer, request.getRegistrationContext());
        // Same order as getMarkup: the producer first, then the registration, then the portlet
        // handle.
        checkPortlet(producer, request.getPortletContext());
        try {
            return producer.getMarkupManager().performBlockingInteraction(request);
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }

    public ReturnAny releaseSessions(ReleaseSessions request)
        throws OperationFailedFault, InvalidRegistrationFault, AccessDeniedFault,
            MissingParametersFault {
        Producer producer = getProducer();
        // Only the registration is checked; no portlet is validated for this call.
        checkRegistration(producer, request.getRegistrationContext());
        try {
            return producer.getMarkupManager().releaseSessions(request);
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }

    public ReturnAny initCookie(InitCookie request)
        throws OperationFailedFault, InvalidRegistrationFault, AccessDeniedFault {
        Producer producer = getProducer();
        // As with releaseSessions, only the registration is validated before the manager runs.
        checkRegistration(producer, request.getRegistrationContext());
        try {
            return producer.getMarkupManager().initCookie(request);
        } catch (ProducerException e) {
            throw (OperationFailedFault) fail(e);
        }
    }

    /** The portlet must be one the producer publishes. */
    private void checkPortlet(Producer producer, PortletContext portletContext)
        throws InvalidHandleFault, OperationFailedFault {
        try {
            // A missing context and a handle outside the service description's offered portlet
            // names both give InvalidHandleFault. For example, handle "p2" against offered names
            // {"p1"} fails. InvalidHandleFault is not a ProducerException, so it passes the catch
            // below untouched.
            if (portletContext == null || !producer.getServiceDescriptionManager()
                    .getOfferedPortletNames().contains(portletContext.getPortletHandle())) {
                throw new InvalidHandleFault();
            }
        } catch (ProducerException e) {
            // Only a failure to read the offered names becomes OperationFailedFault.
            throw (OperationFailedFault) fail(e);
        }
    }
}
