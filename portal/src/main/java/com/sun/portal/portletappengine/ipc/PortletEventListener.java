package com.sun.portal.portletappengine.ipc;

/**
 * A portlet that takes part in inter-portlet communication: the container hands it each event sent
 * to its window, and the render parameters it sets on the response are the ones its next render
 * reads.
 */
public interface PortletEventListener {

    void handleEvent(EventRequest request, EventResponse response);
}
