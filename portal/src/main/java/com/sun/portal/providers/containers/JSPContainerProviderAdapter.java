/*
 * Builds a container channel from JSP pages by handing its contentPage, editPage and processPage
 * properties to JSPProvider.include. Passing this places the container in the request attribute
 * and makes include find pages under the container's templates.
 */
package com.sun.portal.providers.containers;

import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.jsp.JSPProvider;

import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A container made by JSPs, named by its contentPage, editPage and processPage properties,
 * as for JSPProvider.
 */
public class JSPContainerProviderAdapter extends ContainerProviderAdapter {

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        // A missing contentPage property fails in getStringProperty before any page runs.
        return JSPProvider.include(this, getStringProperty("contentPage"), req, res);
    }

    public StringBuffer getEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        return JSPProvider.include(this, getStringProperty("editPage"), req, res);
    }

    public URL processEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        // The process page's output is discarded; only its effects, such as saved properties,
        // matter.
        JSPProvider.include(this, getStringProperty("processPage"), req, res);
        // Null sends the user back to the channel, as Provider allows.
        return null;
    }
}
