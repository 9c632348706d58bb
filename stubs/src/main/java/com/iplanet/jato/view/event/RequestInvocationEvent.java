/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.event;

import com.iplanet.jato.RequestContext;

import java.util.EventObject;

/**
 * Sent to handle&lt;Child&gt;Request when the child (a button or link) was pressed.
 */
public class RequestInvocationEvent extends EventObject {
    private final String childName;
    private final RequestContext requestContext;

    public RequestInvocationEvent(Object source, String childName,
            RequestContext requestContext) {
        super(source);
        this.childName = childName;
        this.requestContext = requestContext;
    }

    public String getChildName() {
        return childName;
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }
}
