package com.sun.portal.taskadmin.taglib;

import java.io.IOException;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The base of the task admin tags. An attribute value "$name" stands for the object of that
 * name in the page context (page, request, session or application scope), any other value for
 * itself. A tag's result goes to the variable of its "id" (in its "scope": page, the default,
 * request, session or application), or without an id into the page.
 */
public class BaseTaskAdminTagSupport extends TagSupport {

    private int scope = PageContext.PAGE_SCOPE;

    public void setScope(String scope) {
        this.scope = "request".equals(scope) ? PageContext.REQUEST_SCOPE
            : "session".equals(scope) ? PageContext.SESSION_SCOPE
            : "application".equals(scope) ? PageContext.APPLICATION_SCOPE : PageContext.PAGE_SCOPE;
    }

    /** The object a "$name" value names, else the value itself. */
    protected Object resolveParameter(String parameter) throws TaskAdminTaglibException {
        if (parameter == null || !parameter.startsWith("$")) {
            return parameter;
        }
        Object value = pageContext.findAttribute(parameter.substring(1));
        if (value == null) {
            throw new TaskAdminTaglibException(1, "no variable " + parameter);
        }
        return value;
    }

    /** "true" (any case), or a $variable holding true. */
    protected boolean toBoolean(String value) throws TaskAdminTaglibException {
        Object v = resolveParameter(value);
        return v instanceof Boolean ? ((Boolean) v).booleanValue()
            : Boolean.valueOf(String.valueOf(v).trim()).booleanValue();
    }

    /** Hands the tag's result on: to the id's variable, else into the page. */
    protected void processResult(Object result) throws TaskAdminTaglibException {
        if (getId() != null) {
            if (result == null) {
                pageContext.removeAttribute(getId(), scope);
            } else {
                pageContext.setAttribute(getId(), result, scope);
            }
            return;
        }
        try {
            pageContext.getOut().print(result == null ? "" : String.valueOf(result));
        } catch (IOException e) {
            throw new TaskAdminTaglibException(e, "can't write the result");
        }
    }

    public void release() {
        super.release();
        scope = PageContext.PAGE_SCOPE;
    }
}
