/*
 * Shows one user's desktop attributes as tiles. The title names the user's DN, and the tiled view
 * receives the model's list of DynamicGUIs before it renders. The model is built once per view
 * bean from the first request it is asked with and from the page session map, which is where the
 * user is chosen. Both forms of getModel return that same instance.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.desktop.admin.model.DesktopAdminUserProfileModel;
import com.sun.portal.desktop.admin.model.DesktopAdminUserProfileModelImpl;

import javax.servlet.http.HttpServletRequest;

/**
 * The desktop attributes of the user the page session's
 * "com-iplanet-am-admin-user-current-object" names (else the signed-in user's), a tile each.
 */
public class DesktopAdminUserProfileViewBean extends AMViewBeanBase {

    public static final String PAGE_NAME = "DesktopAdminUserProfile";

    public static final String PAGE_TITLE = "PageTitle";
    public static final String ATTRIBUTES = "DesktopAttributes";

    /**
     * Null until the first getModel call; fixed after that.
     */
    private DesktopAdminUserProfileModel model = null;

    public DesktopAdminUserProfileViewBean() {
        super(PAGE_NAME);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(PAGE_TITLE, StaticTextField.class);
        registerChild(ATTRIBUTES, DesktopAdminUserProfileTiledView.class);
    }

    protected View createChild(String name) {
        if (name.equals(PAGE_TITLE)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(ATTRIBUTES)) {
            return new DesktopAdminUserProfileTiledView(this, name);
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        DesktopAdminUserProfileModel m = getModel();
        setChildValues(m);
        setDisplayFieldValue(PAGE_TITLE, m.getLocalizedString("userprofile.label.pagetitle")
                             + " " + m.getCurrentUserDN());
        ((DesktopAdminUserProfileTiledView) getChild(ATTRIBUTES)).setDynamicGUIs(m.getDynamicGUIs());
    }

    public DesktopAdminUserProfileModel getModel(HttpServletRequest req) {
        // The request is used only on the first call; later calls ignore req and return the cached
        // model.
        if (model == null) {
            model = new DesktopAdminUserProfileModelImpl(req, getPageSessionAttributes());
        }
        return model;
    }

    public DesktopAdminUserProfileModel getModel() {
        return getModel(getRequestContext().getRequest());
    }
}
