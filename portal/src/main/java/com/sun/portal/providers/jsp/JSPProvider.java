package com.sun.portal.providers.jsp;

import com.sun.portal.desktop.ServletContextThreadLocalizer;
import com.sun.portal.providers.ProfileProviderAdapter;
import com.sun.portal.providers.ProviderAdapter;
import com.sun.portal.providers.ProviderException;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * A channel made by JSPs of the web application: the properties contentPage, editPage and
 * processPage name them, found like templates (WEB-INF/templates/CHANNEL/, then
 * WEB-INF/templates/PROVIDER/). While a page runs, the request attribute "JSPProvider" holds
 * the provider (the JSPs' prelude puts it in the page context under that name, for the tags).
 */
public class JSPProvider extends ProfileProviderAdapter {

    public static final String PROVIDER_ATTRIBUTE = "JSPProvider";

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        return include(this, getStringProperty("contentPage"), req, res);
    }

    public StringBuffer getEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        return include(this, getStringProperty("editPage"), req, res);
    }

    /** Runs the process page, whose output is dropped; back to the channel then. */
    public URL processEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        include(this, getStringProperty("processPage"), req, res);
        return null;
    }

    /** The output of the provider's JSP page. */
    public static StringBuffer include(ProviderAdapter provider, String page,
                                       HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        File file = null;
        try {
            file = provider.getProviderContext().getTemplatePath(provider.getName(), page);
        } catch (Exception e) {
            throw new ProviderException("JSPProvider.include(): " + page, e);
        }
        if (file == null) {
            throw new ProviderException("JSPProvider.include(): no page " + page
                                        + " for channel " + provider.getName());
        }
        ServletContext sc = ServletContextThreadLocalizer.get();
        String root = new File(sc.getRealPath("/")).getPath();
        String uri = file.getPath().substring(root.length()).replace(File.separatorChar, '/');
        RequestDispatcher rd = sc.getRequestDispatcher(uri);

        CharArrayWriter out = new CharArrayWriter();
        final PrintWriter writer = new PrintWriter(out);
        HttpServletResponseWrapper wrapper = new HttpServletResponseWrapper(res) {
            public PrintWriter getWriter() {
                return writer;
            }
        };
        Object outer = req.getAttribute(PROVIDER_ATTRIBUTE);
        req.setAttribute(PROVIDER_ATTRIBUTE, provider);
        try {
            rd.include(req, wrapper);
        } catch (Exception e) {
            throw new ProviderException("JSPProvider.include(): " + uri, e);
        } finally {
            req.setAttribute(PROVIDER_ATTRIBUTE, outer);
        }
        writer.flush();
        return new StringBuffer(out.toString());
    }
}
