/*
 * Stands in for another channel, named by this channel's "wrappedChannel" property, and forwards
 * title, description, help, presentability, editability, edit type and edit content to that
 * channel's Provider, looked up through the container context. Content of the wrapped channel is
 * fetched with the context's getContent instead. The request given to init is kept and reused by
 * the methods that take no request, so init must run before them. This channel's own content
 * renders only at top level for aml client paths. Its edit content is rendered by RenderingUtil
 * after two per-channel request attributes are set.
 */
package com.sun.portal.wireless.providers.rendering.wrapping;

import com.sun.portal.providers.Provider;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.UnknownEditTypeException;
import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.wireless.providers.rendering.JSPRenderingProvider;
import com.sun.portal.wireless.providers.rendering.RenderingUtil;

import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RenderingWrappingProvider extends JSPRenderingProvider {

    /**
     * Set only by init. getTitle, getDescription, isEditable and getEditType pass this stored
     * request to getProvider, so until init runs they pass null.
     */
    HttpServletRequest req = null;

    public void init(String name, HttpServletRequest req)
        throws ProviderException {
        super.init(name, req);
        this.req = req;
    }

    public StringBuffer renderContent(HttpServletRequest request,
        StringBuffer sb
    ) throws ProviderException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        // A null parent marks this channel as top level, not nested inside another container.
        String parent = cpc.getParentContainerName(getName());
        String filepath = cpc.getClientPath();
        // if parent is null we're on top and render only when filepath
        // starts with a path component of aml
        if (parent == null) {
            // A client path of "aml/home" or "/aml/home" renders; "html/aml" does not. A channel
            // with a parent, or any other path, gets sb back unchanged.
            if (filepath.startsWith("aml") || filepath.startsWith("/aml")) {
                return RenderingUtil.doRender(request, cpc,
                    getName(), sb, true, false);
            }
        }
        return sb;
    }

    protected StringBuffer renderEditContent(HttpServletRequest req,
        StringBuffer sb) throws ProviderException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        // Keys are built from the channel name, so a channel named "C" gets "C.shouldRender" and
        // "C.isTopLevel". Both are set to FALSE on the request before
        // RenderingUtil.renderEditContent is called.
        req.setAttribute(getName() + ".shouldRender", Boolean.FALSE);
        req.setAttribute(getName() + ".isTopLevel", Boolean.FALSE);
        return RenderingUtil.renderEditContent(req, cpc, getName(), sb);
    }

    public StringBuffer getWrappedChannelContent(HttpServletRequest req,
        HttpServletResponse res
    ) throws ProviderException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        String wrappedChannel = getStringProperty("wrappedChannel");

        // Inform the container that the channel's content has changed
        if (cpc.isAuthless(req)) {
            cpc.contentChanged(wrappedChannel);
        }

        // The wrapped channel's name is passed as the channel to fetch. The result is logged at
        // debug level before it is returned.
        StringBuffer sb = cpc.getContent(req, res, null, wrappedChannel);
        cpc.debugMessage("RenderingWrappingProvider: Wrapping Provider: " +
                         "wrapped channel " + wrappedChannel + "'s content = " +
                         sb);
        return sb;
    }

    public StringBuffer getWrappedChannelEdit(HttpServletRequest req,
        HttpServletResponse res
    ) throws ProviderException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        String wrappedChannel = getStringProperty("wrappedChannel");
        // Uses the req parameter, not the field saved by init.
        Provider p = cpc.getProvider(req, null, wrappedChannel);
        StringBuffer sb = p.getEdit(req, res);
        return sb;
    }

    public String getTitle() throws ProviderException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        String wrappedChannel = getStringProperty("wrappedChannel");
        // No request is passed in here, so the request stored at init is used for the lookup.
        Provider p = cpc.getProvider(req, null, wrappedChannel);
        String title = p.getTitle();
        return title;
    }

    public String getDescription() throws ProviderException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        String wrappedChannel = getStringProperty("wrappedChannel");
        Provider p = cpc.getProvider(req, null, wrappedChannel);
        String description = p.getDescription();
        return description;
    }

    public URL getHelp(HttpServletRequest req) throws ProviderException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        String wrappedChannel = getStringProperty("wrappedChannel");
        // Like getWrappedChannelEdit, this uses the request passed to the method.
        Provider p = cpc.getProvider(req, null, wrappedChannel);
        URL helpUrl = p.getHelp(req);
        return helpUrl;
    }

    public boolean isPresentable(HttpServletRequest req) {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        String wrappedChannel = null;
        try {
            wrappedChannel = getStringProperty("wrappedChannel");
        } catch (ProviderException pe) {
            cpc.debugWarning("RenderingWrappingProvider." +
                "isPresentable():Cannot read the wrappedChannel property of " +
                "channel = " + getName());
            // isPresentable declares no checked exception, so a failed property read is logged and
            // reported as not presentable.
            return false;
        }
        Provider p = cpc.getProvider(req, null, wrappedChannel);
        boolean isPresentable = p.isPresentable(req);
        return isPresentable;
    }

    public boolean isEditable() throws ProviderException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        String wrappedChannel = getStringProperty("wrappedChannel");
        Provider p = cpc.getProvider(req, null, wrappedChannel);
        boolean isEditable = p.isEditable();
        return isEditable;
    }

    public int getEditType() throws UnknownEditTypeException {
        ContainerProviderContext cpc =
            (ContainerProviderContext)getProviderContext();
        String wrappedChannel = null;
        try {
            wrappedChannel = getStringProperty("wrappedChannel");
        } catch (ProviderException e) {
            cpc.debugWarning("RenderingWrappingProvider." +
                "getEditType():Cannot read the wrappedChannel property of " +
                "channel = " + getName());
            // A failed property read is logged and answered with the fixed edit type 3 rather than
            // an exception.
            return 3;
        }
        Provider p = cpc.getProvider(req, null, wrappedChannel);
        // The wrapped provider's getEditType may throw UnknownEditTypeException, which passes
        // straight to the caller.
        int editType = p.getEditType();

        return editType;
    }

}
