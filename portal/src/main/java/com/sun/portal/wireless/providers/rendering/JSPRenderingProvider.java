package com.sun.portal.wireless.providers.rendering;

import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.providers.jsp.JSPProvider;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A channel of the wireless desktop whose JSPs (see JSPProvider) write AML: rendered into the
 * device's markup by RenderingUtil, unless a rendering container shows it (which renders it
 * with its own page).
 */
public class JSPRenderingProvider extends JSPProvider {

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        return renderContent(req, super.getContent(req, res));
    }

    public StringBuffer getEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        return renderEditContent(req, super.getEdit(req, res));
    }

    public StringBuffer renderContent(HttpServletRequest req, StringBuffer sb)
        throws ProviderException {
        return RenderingUtil.renderContent(req, (ContainerProviderContext) getProviderContext(),
                                           getName(), sb);
    }

    protected StringBuffer renderEditContent(HttpServletRequest req, StringBuffer sb)
        throws ProviderException {
        return RenderingUtil.renderEditContent(req, (ContainerProviderContext) getProviderContext(),
                                               getName(), sb);
    }
}
