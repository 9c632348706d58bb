/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * What a page needs of the request it handles.
 */
public interface RequestContext {
    HttpServletRequest getRequest();

    HttpServletResponse getResponse();

    ServletContext getServletContext();

    ModelManager getModelManager();

    ViewBeanManager getViewBeanManager();
}
