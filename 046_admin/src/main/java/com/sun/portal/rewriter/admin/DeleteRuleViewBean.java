/*
 * Deletes the rules listed in a session attribute and then routes the user onward. Showing this
 * view bean goes through the overridden forwardTo, which reads the list from the session, asks the
 * model to delete those rules and then empties the session list. If nothing failed, it forwards to
 * SelectRule. Otherwise it fills the message box with one entry per failed rule and an OK button
 * back to SelectRule, and shows this page.
 */
package com.sun.portal.rewriter.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.NavigationException;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.rewriter.admin.model.RewriterModel;
import com.sun.portal.rewriter.admin.model.RewriterModelImpl;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/*
 * This viewbean class represents the delete rule page.
 */
public class DeleteRuleViewBean extends AMViewBeanBase {

    // Page name
    public static final String PAGE_NAME = "DeleteRule";

    // Default URL of the JSP that generates the view
    public static final String DEFAULT_DISPLAY_URL =
                        "/ps/rwadmin/DeleteRule.jsp";

    // HTML page title
    public static final String CHILD_HTMLPAGE_TITLE =
                        "titleHtmlPage";

    // Child message box
    public static final String CHILD_CC_MSGBOX =
                        "ccMessageBox";

    /**
     * Created on the first getModel call and reused for this instance.
     */
    private RewriterModel model = null;

    /**
     * Constructs an instance of this class
     */
    public DeleteRuleViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    /**
     * Returns child view identified by specified name.
     */
    protected View createChild(String name) {
        // Only the message box and the page title are built here; other names go to the
        // superclass.
        if (name.equals(CHILD_CC_MSGBOX)) {
            return (new MessageBox(this, CHILD_CC_MSGBOX,
                    ""));
        } else if (name.equals(CHILD_HTMLPAGE_TITLE)) {
            return (new StaticTextField(this,
                    CHILD_HTMLPAGE_TITLE,
                    "HTMLPage.title"));
        } else {
            return super.createChild(name);
        }
    }

    /**
     * Registers children in this view bean.
     */
    protected void registerChildren() {
        registerChild(CHILD_CC_MSGBOX,
            messageBoxClass == null ?
            (messageBoxClass = loadClass("com.iplanet.am.console.components." +
                    "view.html.MessageBox")) : messageBoxClass);
    }

    public RewriterModel getModel(HttpServletRequest req) {
        if (model == null) {
            model = new RewriterModelImpl(req);
        }
        return model;
    }

    /**
     * Deletion happens as part of navigation, and the request context is set first so that later
     * calls on this bean see the current request.
     */
    public void forwardTo(RequestContext reqContext)
                    throws NavigationException {
        setRequestContext(reqContext);

        RewriterModel m = (RewriterModel)getModel(reqContext.getRequest());
        // The session attribute holds the rules chosen for deletion; the same key is cleared just
        // below.
        List rules = (List)m.getFromSession(
                "ps-rwadmin-session-attrs");
        // deleteRules returns a map from rule name to the Exception raised for it, and an empty
        // map means nothing failed.
        Map failedRules = m.deleteRules(rules);
        // The list is replaced with an empty one right after deleting, so a later forward to this
        // page deletes nothing from the old selection.
        m.storeToSession("ps-rwadmin-session-attrs",
                            Collections.EMPTY_LIST);

        if (failedRules.isEmpty()) {
            ViewBean vb = getViewBean(selectRuleViewBeanClass == null ?
                (selectRuleViewBeanClass = loadClass("com.sun.portal." +
                "rewriter.admin.SelectRuleViewBean")) :
                selectRuleViewBeanClass);
            vb.forwardTo(reqContext);

        } else {
            MessageBox msgbox = (MessageBox)getDisplayField(CHILD_CC_MSGBOX);

            // Builds an HTML list with one item per failure, so a rule r1 failing with message m
            // gives <ul><li>r1 - m</li></ul>.
            StringBuffer sb = new StringBuffer("<ul>");
            Set errorsSet = failedRules.keySet();
            Iterator it = errorsSet.iterator();
            while (it.hasNext()) {
                String ruleName = (String)it.next();
                Exception e = (Exception)failedRules.get(ruleName);
                sb.append("<li>").append(ruleName)
                  .append(" - ").append(e.getLocalizedMessage())
                  .append("</li>");
            }
            sb.append("</ul>");

            msgbox.setType(0);
            msgbox.setMessage(sb.toString());
            msgbox.setTitle(m.getLocalizedString(
                    "deleteruleerrormsgbox.title"));
            // The OK button links to the module URL plus /SelectRule, taking the user from the
            // error page back to the rule list.
            msgbox.addButton(m.getLocalizedString(
                    "deleteruleerrormsgbox.oklabel"),
                    (new StringBuffer()).append(getModuleURL())
                    .append("/").append("SelectRule")
                    .toString());
            msgbox.setVisible(true);
            // The superclass forward shows this page's JSP with the message box visible.
            super.forwardTo(reqContext);
        }
    }

    // Loads a class by name; a missing class becomes NoClassDefFoundError
    static Class loadClass(String className) {
        // Uses the same lookup as CreateRuleViewBean, where a missing class becomes an Error.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // ----- Cached class references ------------------------------------

    static Class messageBoxClass;
    /**
     * Static cache of the SelectRule view bean class, filled on first use.
     */
    static Class selectRuleViewBeanClass;
}
