/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato;

import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.ViewBeanBase;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The module servlet of a console module. For /&lt;module&gt;/&lt;Page&gt; it creates the view
 * bean &lt;package&gt;.&lt;Page&gt;ViewBean, sets its display fields from the request
 * parameters ("&lt;Page&gt;.&lt;Field&gt;", "&lt;Page&gt;.&lt;Tiled&gt;[i].&lt;Field&gt;"), calls
 * handle&lt;Button&gt;Request of the pressed button's view, or else shows the page; the page
 * shown (after forwardTo) is written as a plain HTML form.
 *
 * Registered in web.xml once per module, e.g.:
 * <pre>
 *   &lt;servlet&gt;
 *     &lt;servlet-name&gt;searchadmin&lt;/servlet-name&gt;
 *     &lt;servlet-class&gt;com.iplanet.jato.ApplicationServletBase&lt;/servlet-class&gt;
 *     &lt;init-param&gt;
 *       &lt;param-name&gt;packageName&lt;/param-name&gt;
 *       &lt;param-value&gt;com.sun.portal.search.admin&lt;/param-value&gt;
 *     &lt;/init-param&gt;
 *   &lt;/servlet&gt;
 *   &lt;servlet-mapping&gt;
 *     &lt;servlet-name&gt;searchadmin&lt;/servlet-name&gt;
 *     &lt;url-pattern&gt;/searchadmin/*&lt;/url-pattern&gt;
 *   &lt;/servlet-mapping&gt;
 * </pre>
 * Without the packageName init parameter the view beans are looked up in the package of the
 * servlet's own class, so a module's subclass (such as the rewriter's servlet) needs none.
 */
public class ApplicationServletBase extends HttpServlet {
    public static final String PACKAGE_NAME_PARAM = "packageName";

    /**
     * The package part of a class name.
     */
    public static String getPackageName(String className) {
        int dot = className.lastIndexOf('.');
        return (dot < 0) ? "" : className.substring(0, dot);
    }

    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        request.setCharacterEncoding("UTF-8");
        RequestContextImpl rc = new RequestContextImpl(getServletContext(), request, response);
        try {
            initializeRequestContext(rc);
            String page = request.getPathInfo();
            if (page == null || page.length() <= 1) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "No page named");
                return;
            }
            ViewBean vb;
            try {
                vb = rc.getViewBeanManager().getViewBean(page.substring(1));
            } catch (ClassNotFoundException e) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "No page " + page);
                return;
            }
            ((ViewBeanBase) vb).handleRequest(rc);
        } catch (CompleteRequestException e) {
            // the response is complete
        } catch (RuntimeException | ServletException | IOException e) {
            throw e;
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    /**
     * Gives the request its view bean manager, for the package of the init parameter
     * packageName, else of this servlet's class.
     */
    protected void initializeRequestContext(RequestContext requestContext) {
        String packageName = getInitParameter(PACKAGE_NAME_PARAM);
        if (packageName == null) {
            packageName = getPackageName(getClass().getName());
        }
        ((RequestContextImpl) requestContext).setViewBeanManager(
            new ViewBeanManager(requestContext, packageName));
    }
}
