/*
 * Shows the category reindex page: a checkbox, an OK button and status text fields. When the box
 * is checked, OK reindexes categories through ReindexModel and shows the outcome in the status
 * fields. Without the check, OK simply redisplays the page.
 */
package com.sun.portal.search.admin;

import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.search.admin.model.ReindexModel;

import javax.servlet.ServletException;

/**
 * Only STATUS1 to STATUS3 receive text in handleOkRequest.
 */
public class ReindexViewBean extends CSViewBeanBase implements RequestHandler {
    public static final String PAGE_NAME = "Reindex";

    public static final String DEFAULT_DISPLAY_URL = "/ps/searchadmin/Reindex.jsp";

    public static final String CHK_REINDEX = "reindex";

    public static final String BTN_OK = "ok";
    public static final String STATUS1 = "status1";
    public static final String STATUS2 = "status2";
    public static final String STATUS3 = "status3";
    public static final String STATUS4 = "status4";

    /**
     * Model for this View Bean.
     */
    private ReindexModel model;

    /**
     *  Create a ReindexViewBean object.
     */
    public ReindexViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    protected void registerChildren() {
        registerChild(CHK_REINDEX, CheckBox.class);
        registerChild(BTN_OK, IPlanetButton.class);
        registerChild(STATUS1, StaticTextField.class);
        registerChild(STATUS2, StaticTextField.class);
        registerChild(STATUS3, StaticTextField.class);
        registerChild(STATUS4, StaticTextField.class);
    }

    protected View createChild(String name) {
        // Children known to the base page are returned first; only names it does not create reach
        // the checks below.
        View child = super.createChild(name);
        if(child != null) {
            return child;
        }

        if(name.equals(BTN_OK)) {
            return new IPlanetButton(this, BTN_OK, "");
        } else if(name.equals(CHK_REINDEX)) {
            // The checkbox posts "true" or "false"; getDisplayFieldBooleanValue reads that value
            // in handleOkRequest.
            return new CheckBox(this, CHK_REINDEX, "true", "false", true);
        } else if(name.equals(STATUS1)) {
            return new StaticTextField(this, STATUS1, "");
        } else if(name.equals(STATUS2)) {
            return new StaticTextField(this, STATUS2, "");
        } else if(name.equals(STATUS3)) {
            return new StaticTextField(this, STATUS3, "");
        } else if(name.equals(STATUS4)) {
            return new StaticTextField(this, STATUS4, "");
        } else {
            throw new IllegalArgumentException("Invalid child name \"" + name + "\"");
        }
    }

    /**
     * Framework calls this before rendering this page.
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        setPageEncoding();
        // Every display clears the reindex checkbox, so a reindex needs a fresh check each time.
        setDisplayFieldValue(BTN_OK, getLocalizedString("ok.text"));
        ((CheckBox) getChild(CHK_REINDEX)).setChecked(false);
    }

    /**
     * Handles the OK button: reindexes when the reindex box is checked.
     */
    public void handleOkRequest(RequestInvocationEvent event) throws ServletException {
        model = getModel();
        boolean runReindex = getDisplayFieldBooleanValue(CHK_REINDEX);
        if(!runReindex) {
            // Unchecked: the page is redisplayed with no model work done.
            forwardTo();
        } else {
            RequestContext rc = getRequestContext();
            // The page is looked up through the request's view bean manager, and the status text
            // is set on that instance before forwarding to it.
            ReindexViewBean vb = (ReindexViewBean) rc.getViewBeanManager().getViewBean(ReindexViewBean.class);
            model.initSearchConfig();
            // The two success lines are shown only when indexCategories returns true; the model's
            // output text is shown in either case.
            if(model.indexCategories()) {
                vb.setDisplayFieldValue(STATUS1, getLocalizedString("category.reindex.status1"));
                vb.setDisplayFieldValue(STATUS2, getLocalizedString("category.reindex.status2"));
            }
            vb.setDisplayFieldValue(STATUS3, (model.getOutput()));
            vb.forwardTo(rc);
        }
    }

    /**
     *  Get Model Object for this View Bean.
     */
    protected ReindexModel getModel() {
        // Created on first use and then kept for this page object.
        if(model == null) {
            model = new ReindexModel();
        }
        return model;
    }

}
