package com.sun.portal.wireless.taglibs.dispatcher;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.wireless.taglibs.util.UtilContext;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The dispatcher servlet (Compressor.getDispatcherServletName()): forwards a compressed URL
 * (u=NUMBER, see Compressor) to the page it stands for, and a deferred one (comp=COMPONENT and
 * file=FILE, of &lt;psmau:url deferLookup="true"&gt;) to the component's page, with the other
 * parameters of the request.
 */
public class DispatcherServlet extends HttpServlet {

    protected void doPost(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        doGet(req, res);
    }

    protected void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        String target = null;
        String u = req.getParameter("u");
        if (u != null) {
            SSOToken token = null;
            try {
                token = SSOTokenManager.getInstance().createSSOToken(req);
            } catch (Exception e) {
            }
            try {
                target = Compressor.getCompressor(token).getURL(Integer.parseInt(u));
            } catch (NumberFormatException e) {
            }
        } else if (req.getParameter("comp") != null && req.getParameter("file") != null) {
            target = UtilContext.getPagePath(req.getParameter("comp"), req.getParameter("file"));
        }
        // A deferred page stays in its component's folder.
        if (target == null || (u == null && target.indexOf("..") != -1)) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        req.getRequestDispatcher(target).forward(req, res);
    }
}
