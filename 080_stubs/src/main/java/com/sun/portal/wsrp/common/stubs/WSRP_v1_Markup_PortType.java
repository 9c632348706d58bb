/*
 * Declares the four operations that a client calls on the WSRP markup port. Each takes one request
 * object, returns one response object, and throws its own listed faults or RemoteException.
 * WSRPService_Impl.getWSRPBaseService returns a stub typed as this interface.
 */
package com.sun.portal.wsrp.common.stubs;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface WSRP_v1_Markup_PortType extends Remote {
   /**
    * The order of the faults in this clause matches the index constants 0 to 12 in the getMarkup
    * fault builder.
    */
   MarkupResponse getMarkup(GetMarkup request) throws InvalidHandleFault, UnsupportedMimeTypeFault, OperationFailedFault, InvalidSessionFault, InconsistentParametersFault, UnsupportedLocaleFault, InvalidRegistrationFault, AccessDeniedFault, UnsupportedWindowStateFault, InvalidUserCategoryFault, InvalidCookieFault, UnsupportedModeFault, MissingParametersFault, RemoteException;

   ReturnAny initCookie(InitCookie request) throws OperationFailedFault, InvalidRegistrationFault, AccessDeniedFault, RemoteException;

   ReturnAny releaseSessions(ReleaseSessions request) throws AccessDeniedFault, OperationFailedFault, MissingParametersFault, InvalidRegistrationFault, RemoteException;

   BlockingInteractionResponse performBlockingInteraction(PerformBlockingInteraction request) throws InvalidRegistrationFault, PortletStateChangeRequiredFault, InvalidCookieFault, UnsupportedMimeTypeFault, InconsistentParametersFault, UnsupportedWindowStateFault, OperationFailedFault, UnsupportedLocaleFault, UnsupportedModeFault, MissingParametersFault, AccessDeniedFault, InvalidSessionFault, InvalidHandleFault, InvalidUserCategoryFault, RemoteException;
}
