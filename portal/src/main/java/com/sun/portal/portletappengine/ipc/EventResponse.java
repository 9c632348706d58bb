package com.sun.portal.portletappengine.ipc;

import javax.portlet.ActionResponse;

/**
 * What a listener answers to an event: render parameters of its own window, set on the response of
 * the action that carried the event.
 */
public class EventResponse {

    private final ActionResponse response;

    public EventResponse(ActionResponse response) {
        this.response = response;
    }

    public void setRenderParameter(String name, String value) {
        response.setRenderParameter(name, value);
    }

    /** Values that are all null (a listener's empty answer) set no parameter: Pluto refuses them. */
    public void setRenderParameter(String name, String[] values) {
        for (String value : values) {
            if (value != null) {
                response.setRenderParameter(name, values);
                return;
            }
        }
    }
}
