package com.sun.portal.portletappengine.ipc;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.Portlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * The container's side of IPC, as the portlet class the portlet host runs: it creates the listener
 * portlet named by the init parameter "listener-class" and hands it every call. An action on the
 * window is an event: its parameter "eventData" goes to the listener's handleEvent, and the render
 * parameters the listener sets are the window's from then on.
 */
public class PortletEventDispatcher implements Portlet {

    private static final String LISTENER_CLASS = "listener-class";
    private static final String EVENT_DATA = "eventData";

    private Portlet listener;

    public void init(PortletConfig config) throws PortletException {
        String name = config.getInitParameter(LISTENER_CLASS);
        try {
            listener = (Portlet) Class.forName(name).newInstance();
        } catch (Exception e) {
            throw new PortletException("Listener portlet " + name + " can not be created", e);
        }
        listener.init(config);
    }

    public void processAction(ActionRequest request, ActionResponse response)
    throws PortletException, IOException {
        ((PortletEventListener) listener).handleEvent(
            new EventRequest(request.getParameter(EVENT_DATA)), new EventResponse(response));
    }

    public void render(RenderRequest request, RenderResponse response)
    throws PortletException, IOException {
        listener.render(request, response);
    }

    public void destroy() {
        listener.destroy();
    }
}
