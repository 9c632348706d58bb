/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato;

import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.ViewBeanBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the view beans of one request: page "Name" is the class &lt;package&gt;.NameViewBean,
 * a name with a dot is a full class name. Each class is created once per request.
 */
public class ViewBeanManager {
    private final RequestContext requestContext;
    private final String packageName;
    private final Map viewBeans = new HashMap();

    public ViewBeanManager(RequestContext requestContext, String packageName) {
        this.requestContext = requestContext;
        this.packageName = packageName;
    }

    public ViewBean getViewBean(String pageName) throws ClassNotFoundException {
        String className = (pageName.indexOf('.') >= 0)
            ? pageName : packageName + "." + pageName + "ViewBean";
        return getViewBean(Class.forName(className));
    }

    public ViewBean getViewBean(Class viewBeanClass) {
        ViewBean vb = (ViewBean) viewBeans.get(viewBeanClass);
        if (vb == null) {
            try {
                vb = (ViewBean) viewBeanClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new NavigationException(e);
            }
            ((ViewBeanBase) vb).setRequestContext(requestContext);
            viewBeans.put(viewBeanClass, vb);
        }
        return vb;
    }

    /**
     * URL path of a page under the module servlet: its page name for the servlet's package,
     * else the full class name.
     */
    public String getPagePath(ViewBean vb) {
        String className = vb.getClass().getName();
        String prefix = packageName + ".";
        if (className.startsWith(prefix) && className.endsWith("ViewBean")
                && className.indexOf('.', prefix.length()) < 0) {
            return className.substring(prefix.length(),
                className.length() - "ViewBean".length());
        }
        return className;
    }
}
