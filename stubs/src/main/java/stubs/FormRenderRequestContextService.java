/*
 * Stand-in for the portal's portlet container, in Pluto's services (WEB-INF/pluto-portal-driver-services-config.xml):
 * as that container does, a form posted to a portlet's render URL reaches the render request, its
 * fields as request parameters. Pluto's own service gives a render request the URL's parameters only.
 */
package stubs;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.pluto.container.PortletContainer;
import org.apache.pluto.container.PortletRequestContext;
import org.apache.pluto.container.PortletWindow;
import org.apache.pluto.driver.services.container.PortletRequestContextImpl;
import org.apache.pluto.driver.services.container.PortletRequestContextServiceImpl;

public class FormRenderRequestContextService extends PortletRequestContextServiceImpl {

    public PortletRequestContext getPortletRenderRequestContext(PortletContainer container,
            HttpServletRequest request, HttpServletResponse response, PortletWindow window) {
        // An action's render comes after its redirect (a GET): only a POST is a form sent to a render URL.
        return new PortletRequestContextImpl(container, request, response, window, "POST".equals(request.getMethod()));
    }
}
