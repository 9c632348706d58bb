/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.RequestContext;

/**
 * A page. Its page-session attributes travel with the page's form.
 */
public interface ViewBean extends ContainerView {
    void forwardTo(RequestContext requestContext);

    RequestContext getRequestContext();

    Object getPageSessionAttribute(String name);

    void setPageSessionAttribute(String name, Object value);

    void removePageSessionAttribute(String name);
}
