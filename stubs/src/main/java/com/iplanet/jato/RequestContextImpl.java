/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestContextImpl implements RequestContext {
    private final ServletContext servletContext;
    private final HttpServletRequest request;
    private final HttpServletResponse response;
    private ModelManager modelManager = new ModelManager();
    private ViewBeanManager viewBeanManager;

    public RequestContextImpl(ServletContext servletContext,
            HttpServletRequest request, HttpServletResponse response) {
        this.servletContext = servletContext;
        this.request = request;
        this.response = response;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public ViewBeanManager getViewBeanManager() {
        return viewBeanManager;
    }

    public void setViewBeanManager(ViewBeanManager viewBeanManager) {
        this.viewBeanManager = viewBeanManager;
    }
}
