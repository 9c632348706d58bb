/*
 * Shows the whole display profile as XML text under a localized title. Each display builds a new
 * DisplayProfileModel from the request, the psDesktopAdmin bundle and the page session, then asks
 * it for the XML. Nothing is kept between displays, and the page has no request handlers.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.desktop.admin.model.DisplayProfileModel;
import com.sun.portal.desktop.admin.model.DisplayProfileModelImpl;

/**
 * The display profile's XML.
 */
public class EditDisplayProfileViewBean extends AMViewBeanBase {

    public static final String PAGE_NAME = "EditDisplayProfile";

    public static final String PAGE_TITLE = "PageTitle";
    public static final String DP_XML = "DisplayProfileXML";

    public EditDisplayProfileViewBean() {
        super(PAGE_NAME);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(PAGE_TITLE, StaticTextField.class);
        registerChild(DP_XML, StaticTextField.class);
    }

    protected View createChild(String name) {
        if (name.equals(PAGE_TITLE) || name.equals(DP_XML)) {
            return new StaticTextField(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) {
        DisplayProfileModel m = new DisplayProfileModelImpl(getRequestContext().getRequest(),
            "psDesktopAdmin", getPageSessionAttributes());
        setChildValues(m);
        setDisplayFieldValue(PAGE_TITLE, m.getLocalizedString("label.dpEditXML"));
        // The XML goes into a static text field, so it is shown with no form for changing it.
        setDisplayFieldValue(DP_XML, m.getDisplayProfileXML());
    }
}
