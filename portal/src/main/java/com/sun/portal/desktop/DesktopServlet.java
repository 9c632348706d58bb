package com.sun.portal.desktop;

import com.sun.portal.desktop.dp.xml.XMLDPRoot;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.providers.Provider;
import com.sun.portal.providers.ProviderException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The desktop: /dt?provider=CHANNEL shows the channel's content, with action=edit its edit
 * page, and with action=process hands it the edit form and goes on to the URL processEdit
 * answers (back to the channel when none). Channels and their providers come from the
 * display profile the init parameter "displayProfile" names in the web application. Each
 * signed-in user gets a copy of it that keeps the user's changes; without a sign-in, changes
 * last for the request.
 */
public class DesktopServlet extends HttpServlet {

    private static Logger logger = PortalLogger.getLogger(DesktopServlet.class);

    private XMLDPRoot displayProfile;
    private Map userProfiles = new ConcurrentHashMap();

    public void init() throws ServletException {
        String file = getInitParameter("displayProfile");
        try {
            InputStream in = getServletContext().getResourceAsStream(file);
            try {
                displayProfile = new XMLDPRoot(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new ServletException("DesktopServlet: can't read the display profile " + file, e);
        }
        // the desktop admin console edits the same display profile
        getServletContext().setAttribute(XMLDPRoot.class.getName(), displayProfile);
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        doGet(req, res);
    }

    protected void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        ServletContextThreadLocalizer.set(getServletContext());
        DesktopProviderContext context = new DesktopProviderContext(getServletContext(), req, res);
        String user = context.getUserID();
        XMLDPRoot dp = user == null ? null : (XMLDPRoot) userProfiles.get(user);
        if (dp == null) {
            dp = displayProfile.copy();
            if (user != null) {
                XMLDPRoot stored = (XMLDPRoot) ((ConcurrentHashMap) userProfiles).putIfAbsent(user, dp);
                if (stored != null) {
                    dp = stored;
                }
            }
        }
        context.setDisplayProfile(dp);

        String channel = req.getParameter("provider");
        Provider provider = channel == null ? null : context.getProvider(req, null, channel);
        if (provider == null) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND, "No channel " + channel);
            return;
        }
        String action = req.getParameter("action");
        try {
            StringBuffer page;
            if ("edit".equals(action) || "process".equals(action)) {
                if (!provider.isEditable()) {
                    res.sendError(HttpServletResponse.SC_NOT_FOUND, "Channel " + channel + " can't be edited");
                    return;
                }
                if ("process".equals(action)) {
                    URL next = provider.processEdit(req, res);
                    res.sendRedirect(next != null ? next.toString() : context.getDesktopURL(req)
                                     + "?provider=" + context.encodeURLParameter(channel));
                    return;
                }
                page = provider.getEdit(req, res);
            } else {
                page = provider.getContent(req, res);
            }
            // The markup type is the client type's "contentType", HTML when it names none.
            String type = context.getClientTypeProperty("contentType");
            res.setContentType((type == null ? "text/html" : type) + "; charset=UTF-8");
            res.getWriter().write(page.toString());
        } catch (ProviderException e) {
            logger.log(Level.SEVERE, "DesktopServlet: channel " + channel, e);
            res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Channel " + channel + " failed");
        }
    }
}
