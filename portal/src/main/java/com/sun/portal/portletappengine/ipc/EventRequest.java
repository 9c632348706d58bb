package com.sun.portal.portletappengine.ipc;

/**
 * An event as its listener receives it: the data the sender attached.
 */
public class EventRequest {

    private final Object eventData;

    public EventRequest(Object eventData) {
        this.eventData = eventData;
    }

    public Object getEventData() {
        return eventData;
    }
}
