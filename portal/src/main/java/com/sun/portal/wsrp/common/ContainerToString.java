/*
 * Builds multi-line debug text for container requests: each public method starts with the fields
 * every ContainerRequest shares, then adds the fields of its own request type, and writes its
 * parameter map as {name=value, ...}.
 */
package com.sun.portal.wsrp.common;

import com.sun.portal.container.ContainerRequest;
import com.sun.portal.container.ExecuteActionRequest;
import com.sun.portal.container.GetMarkupRequest;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Container requests as text, for the debug logs.
 */
public class ContainerToString {

    public static String toStringGetMarkupRequest(GetMarkupRequest request) {
        return toString(request) + "\nisTarget=" + request.getIsTarget()
            + "\nrenderParameters=" + toString(request.getRenderParameters());
    }

    public static String toStringExecuteActionRequest(ExecuteActionRequest request) {
        return toString(request) + "\nactionParameters=" + toString(request.getActionParameters());
    }

    private static String toString(ContainerRequest request) {
        return "entityID=" + request.getEntityID()
            + "\nchannelMode=" + request.getChannelMode()
            + "\nwindowState=" + request.getWindowState()
            + "\nallowableChannelMode=" + request.getAllowableChannelMode()
            + "\nallowableWindowState=" + request.getAllowableWindowState()
            + "\nallowableContentType=" + request.getAllowableContentType()
            + "\nuserID=" + request.getUserID()
            + "\nroles=" + request.getRoles()
            + "\nuserInfo=" + request.getUserInfo();
    }

    /**
     * Array values go through Arrays.asList so their elements are printed rather than the array's
     * identity; for example a map holding "x" to {"1","2"} gives "{x=[1, 2]}".
     */
    private static String toString(Map parameters) {
        StringBuffer b = new StringBuffer("{");
        for (Iterator i = parameters.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            Object v = e.getValue();
            b.append(e.getKey()).append('=')
                .append(v instanceof Object[] ? Arrays.asList((Object[]) v).toString() : String.valueOf(v));
            // The separator goes only between entries, so an empty map gives "{}".
            if (i.hasNext()) {
                b.append(", ");
            }
        }
        return b.append('}').toString();
    }
}
