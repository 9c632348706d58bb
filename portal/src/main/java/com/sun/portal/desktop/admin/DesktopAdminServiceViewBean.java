/*
 * Entry page of the desktop service: it shows a title and a link, with both labels taken from the
 * psDesktopAdmin bundle. A new DisplayProfileModel is built on each display and used only for
 * texts. Following the link hands the page session to BrowseContainer and sets its container path
 * to null, so browsing starts at the root of the display profile.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.desktop.admin.model.DisplayProfileModel;
import com.sun.portal.desktop.admin.model.DisplayProfileModelImpl;

/**
 * The desktop service's page: a link that browses the display profile from its root.
 */
public class DesktopAdminServiceViewBean extends AMViewBeanBase {

    public static final String PAGE_NAME = "DesktopAdminService";

    public static final String PAGE_TITLE = "PageTitle";
    public static final String BROWSE_LINK = "BrowseLink";

    public DesktopAdminServiceViewBean() {
        super(PAGE_NAME);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(PAGE_TITLE, StaticTextField.class);
        registerChild(BROWSE_LINK, HREF.class);
    }

    protected View createChild(String name) {
        if (name.equals(PAGE_TITLE)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(BROWSE_LINK)) {
            return new HREF(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) {
        // A fresh model for each display, used here only for setChildValues and the two localized
        // labels.
        DisplayProfileModel m = new DisplayProfileModelImpl(getRequestContext().getRequest(),
            "psDesktopAdmin", getPageSessionAttributes());
        setChildValues(m);
        setDisplayFieldValue(PAGE_TITLE, m.getLocalizedString("desktopservice.label.pagetitle"));
        setDisplayFieldValue(BROWSE_LINK, m.getLocalizedString("label.channelWizardLink"));
    }

    public void handleBrowseLinkRequest(RequestInvocationEvent event) {
        BrowseContainerViewBean vb = (BrowseContainerViewBean) getViewBean(BrowseContainerViewBean.class);
        passPgSessionMap(vb);
        // Set after the page session is passed, so BrowseContainer gets a null path even if the
        // session carried a containerPath from an earlier browse.
        vb.setContainerPath(null);
        vb.forwardTo(getRequestContext());
    }
}
