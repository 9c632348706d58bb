/*
 * Stand-in for the portal's portlet container: as that container does, hands the portal
 * sign-in's SSO token (identity server stand-in, cookie of /login) to the portlets as the
 * request attribute "javax.portlet.portletc.ssotoken". Map it to the portlet host's servlet.
 */
package stubs;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOTokenManager;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class PortletSSOTokenFilter implements Filter {

    public void init(FilterConfig config) {
    }

    public void destroy() {
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {
        try {
            req.setAttribute("javax.portlet.portletc.ssotoken",
                SSOTokenManager.getInstance().createSSOToken((HttpServletRequest) req));
        } catch (SSOException e) {
            // not signed in: the portlets see no token
        }
        chain.doFilter(req, res);
    }
}
