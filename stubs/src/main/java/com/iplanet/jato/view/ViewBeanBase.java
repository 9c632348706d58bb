/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.NavigationException;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.event.DisplayEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A page. forwardTo writes it as a plain HTML form that posts back to the module servlet:
 * each field under its qualified name, buttons and links as submit buttons, and the
 * page-session attributes (serialized) in the hidden field "jato.pageSession".
 */
public class ViewBeanBase extends ContainerViewBase implements ViewBean, RequestHandler {
    public static final String PAGE_SESSION = "jato.pageSession";
    /** Lists the fields that post nothing when empty (check boxes, lists). */
    public static final String EMPTY_FIELDS = "jato.empty";

    private RequestContext requestContext;
    private String defaultDisplayURL;
    private Map pageSessionAttributes = new HashMap();
    private boolean displaying;

    public ViewBeanBase(String name) {
        super(null, name);
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public void setRequestContext(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    public String getDefaultDisplayURL() {
        return defaultDisplayURL;
    }

    public void setDefaultDisplayURL(String url) {
        defaultDisplayURL = url;
    }

    public Object getPageSessionAttribute(String name) {
        return pageSessionAttributes.get(name);
    }

    public void setPageSessionAttribute(String name, Object value) {
        pageSessionAttributes.put(name, value);
    }

    public void removePageSessionAttribute(String name) {
        pageSessionAttributes.remove(name);
    }

    public Map getPageSessionAttributes() {
        return pageSessionAttributes;
    }

    /**
     * Applies the request to this page: its page session and posted fields; then calls the
     * handler of the pressed button, or shows the page when none was pressed or it has no
     * handler.
     */
    public void handleRequest(RequestContext rc) throws Exception {
        setRequestContext(rc);
        HttpServletRequest req = rc.getRequest();
        String session = req.getParameter(PAGE_SESSION);
        if (session != null && session.length() > 0) {
            pageSessionAttributes.putAll(decode(session));
        }
        String prefix = getName() + ".";
        List pressed = new ArrayList();
        for (Enumeration e = req.getParameterNames(); e.hasMoreElements();) {
            String param = (String) e.nextElement();
            if (param.startsWith(prefix)) {
                mapRequestParameter(param.substring(prefix.length()),
                    req.getParameterValues(param), pressed);
            }
        }
        String[] empty = req.getParameterValues(EMPTY_FIELDS);
        for (int i = 0; empty != null && i < empty.length; i++) {
            if (empty[i].startsWith(prefix) && req.getParameter(empty[i]) == null) {
                mapRequestParameter(empty[i].substring(prefix.length()), new String[0],
                    pressed);
            }
        }
        if (!pressed.isEmpty()) {
            Object[] command = (Object[]) pressed.get(0);
            ContainerViewBase container = (ContainerViewBase) command[0];
            if (container.invokeRequestHandler((String) command[1], rc)) {
                return;
            }
        }
        forwardTo(rc);
    }

    /**
     * Writes this page to the response, in place of anything written before. Called while
     * the page is being displayed, it writes the page without beginning its display again.
     */
    public void forwardTo(RequestContext rc) {
        setRequestContext(rc);
        boolean nested = displaying;
        displaying = true;
        StringBuilder body = new StringBuilder();
        try {
            if (!nested) {
                beginDisplay(new DisplayEvent(this));
            }
            writeChildrenHtml(body);
            HttpServletRequest req = rc.getRequest();
            HttpServletResponse res = rc.getResponse();
            if (!res.isCommitted()) {
                res.resetBuffer();
            }
            res.setContentType("text/html; charset=UTF-8");
            String action = req.getContextPath() + req.getServletPath() + "/"
                + rc.getViewBeanManager().getPagePath(this);
            res.getWriter().write("<html><head><title>" + DisplayFieldImpl.escape(getName())
                + "</title></head><body>\n<form method=\"post\" accept-charset=\"UTF-8\" action=\""
                + DisplayFieldImpl.escape(action) + "\">\n" + body
                + "<input type=\"hidden\" name=\"" + PAGE_SESSION + "\" value=\""
                + encode(pageSessionAttributes) + "\">\n</form></body></html>\n");
        } catch (ModelControlException | IOException e) {
            throw new NavigationException(e);
        } finally {
            displaying = nested;
        }
    }

    private static String encode(Map attributes) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new HashMap(attributes));
        out.close();
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static Map decode(String text) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(
            new ByteArrayInputStream(Base64.getDecoder().decode(text)));
        // Only the JDK's own classes (and the desktop's ordered map) are read back from the page.
        in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.sun.portal.desktop.util.OrderedMap;!*"));
        return (Map) in.readObject();
    }
}
