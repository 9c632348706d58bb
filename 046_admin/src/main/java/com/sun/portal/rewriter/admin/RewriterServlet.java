/*
 * Front servlet for the rewriter admin pages. init prepares the rewriter module once. Each request
 * context gets a ViewBeanManager tied to this package, so view beans such as EditRuleViewBean are
 * looked up from here. Before any page runs, the caller's SSO token decides access. A
 * non-super-admin is forwarded to a message page, and an SSO failure is only logged. Both cases
 * stop the request by throwing CompleteRequestException.
 */
package com.sun.portal.rewriter.admin;

import com.iplanet.am.console.base.AMMessageViewBean;
import com.iplanet.am.console.base.ConsoleServletBase;
import com.iplanet.am.console.base.model.AMAdminTypes;
import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestContextImpl;
import com.iplanet.jato.ViewBeanManager;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.rewriter.RewriterModule;
import com.sun.portal.rewriter.admin.model.RewriterModel;
import com.sun.portal.rewriter.admin.model.RewriterModelImpl;

import javax.servlet.ServletException;

public class RewriterServlet extends ConsoleServletBase {

    public static final String DEFAULT_MODULE_URL = "../rwadmin";

    // package name of this class
    public static String PACKAGE_NAME =
        getPackageName(RewriterServlet.class.getName());

    /**
     * Initializes the rewriter module.
     */
    public void init() throws ServletException {
        RewriterModule.initIDSAME();
    }    

    protected void initializeRequestContext(
        RequestContext requestContext) 
    {
        super.initializeRequestContext(requestContext);
        // The manager must be attached to the context before the access check, because the
        // rejection path uses it to fetch the message page.
        ViewBeanManager viewBeanManager = new ViewBeanManager(
            requestContext, PACKAGE_NAME);
        ((RequestContextImpl) requestContext).setViewBeanManager(
            viewBeanManager);
        try {
            SSOTokenManager manager = SSOTokenManager.getInstance();
            SSOToken ssoToken = manager.createSSOToken(
                    requestContext.getRequest());
            AMAdminTypes at = new AMAdminTypes(ssoToken);
            int userType = at.getUserType();
            // only the super administrator may use this console
            if (userType != 1) {
                // A fresh model is built from the request only to look up the localized rejection
                // strings.
                RewriterModel rwm = new RewriterModelImpl(
                        requestContext.getRequest());
                
                AMMessageViewBean msgBoxVB = (AMMessageViewBean) 
                        viewBeanManager.getViewBean(AMMessageViewBean.class);
                msgBoxVB.setTitle(rwm.getLocalizedString(
                        "notsuperadminmsgbox.title"));
                msgBoxVB.setMessage(rwm.getLocalizedString(
                        "notsuperadminmsgbox.msg"));
                msgBoxVB.setMessageType(0);
                msgBoxVB.forwardTo(requestContext);
                // Thrown after forwarding so the requested page is not processed as well.
                throw new CompleteRequestException();
            }
        } catch (SSOException ssoe) {
            // No page is forwarded here, only a warning is logged before the request is stopped.
            debug.warning("Rewriter servlet base msg: Non authenticated user");
            throw new CompleteRequestException();
        }
    }

    /**
     * This is a relative path back to this module.
     */
    public String getModuleURL() {
        return DEFAULT_MODULE_URL;
    }

}
