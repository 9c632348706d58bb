/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base;

import com.iplanet.am.console.base.model.AMModel;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.ViewBeanBase;
import com.iplanet.jato.view.html.HiddenField;
import com.iplanet.jato.view.html.StaticTextField;

import java.util.Iterator;
import java.util.Map;

/**
 * A console page: with the help links and the page's character set as children, and its
 * page session handed on to the page it goes to.
 */
public class AMViewBeanBase extends ViewBeanBase {
    public static final String HELP_DOC_URL = "helpDocURL";
    public static final String HELP_ANCHOR_TAG = "helpAnchorTag";
    public static final String CHARSET = "gx_charset";
    public static final String PAGE_ENCODING = "UTF-8";

    public AMViewBeanBase(String name) {
        super(name);
    }

    protected void registerChildren() {
        registerChild(HELP_DOC_URL, StaticTextField.class);
        registerChild(HELP_ANCHOR_TAG, StaticTextField.class);
        registerChild(CHARSET, HiddenField.class);
    }

    protected View createChild(String name) {
        if (name.equals(HELP_DOC_URL) || name.equals(HELP_ANCHOR_TAG)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(CHARSET)) {
            return new HiddenField(this, name, PAGE_ENCODING);
        }
        return super.createChild(name);
    }

    /**
     * Sets the children every console page has.
     */
    protected void setChildValues(AMModel model) {
        setPageEncoding();
    }

    protected void setPageEncoding() {
        setDisplayFieldValue(CHARSET, PAGE_ENCODING);
    }

    /**
     * Copies this page's page-session attributes to the page it goes to.
     */
    public void passPgSessionMap(ViewBean target) {
        for (Iterator it = getPageSessionAttributes().entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            target.setPageSessionAttribute((String) e.getKey(), e.getValue());
        }
    }

    /**
     * Shows this page for the request it handles.
     */
    public void forwardTo() {
        forwardTo(getRequestContext());
    }

    /**
     * URL of the module servlet this page is served by.
     */
    public String getModuleURL() {
        return getRequestContext().getRequest().getContextPath()
            + getRequestContext().getRequest().getServletPath();
    }
}
