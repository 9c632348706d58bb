/*
 * Base for the SSO adapter admin pages: it builds the adapter model lazily on first use and fills
 * a page's message box.
 */
package com.sun.ssoadapter.admin;

import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.am.console.service.SMDataViewBean;
import com.iplanet.am.console.service.model.SMDataModel;
import com.iplanet.am.util.Debug;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;

import javax.servlet.http.HttpServletRequest;

/**
 * A page of the SSO adapter console that adds or edits configurations and templates: the
 * adapter's model and the page's message box.
 */
public class SSOAdapterViewBeanBase extends SMDataViewBean {

    protected SSOAdapterModelImpl model = null;

    public static Debug debug = Debug.getInstance("ssoAdapterAdmin");

    public SSOAdapterViewBeanBase(String pageName) {
        super(pageName);
    }

    /**
     * Sets type, title and text, then enables the box. The page must have a MessageBox child under
     * MESSAGE_BOX for the cast to hold.
     */
    protected void showMessage(int type, String title, String message) {
        MessageBox mb = (MessageBox) getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        mb.setEnabled(true);
    }

    public SMDataModel getModel() {
        // Built once per bean. First a Location request parameter is copied into the page session,
        // so the model, which is given those attributes, sees it. A missing service name falls
        // back to SERVICE_NAME.
        if (model == null) {
            HttpServletRequest req = getRequestContext().getRequest();
            String locationDN = req.getParameter("Location");
            if (locationDN != null) {
                setPageSessionAttribute("com-iplanet-am-console-location-dn", locationDN);
            }
            String svcName = getServiceName();
            if (svcName == null) {
                svcName = SSOAdapterModelImpl.SERVICE_NAME;
            }
            model = new SSOAdapterModelImpl(req, "ssoadapteradminmsg",
                getPageSessionAttributes(), svcName, isTemplate());
        }
        return model;
    }
}
