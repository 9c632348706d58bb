package com.sun.portal.search.admin;

import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;

/**
 * The RD editor: the RDView of the RDs that the request's parameters database, urls (Base64 of
 * each URL, joined by '.') or query name, and a button that saves the edited values.
 */
public class RDEditorViewBean extends CSViewBeanBase {

    public static final String PAGE_NAME = "RDEditor";
    public static final String RD_VIEW = "RDView";
    public static final String SAVE_BUTTON = "Save";

    public RDEditorViewBean() {
        super(PAGE_NAME);
        registerChild(RD_VIEW, RDView.class);
        registerChild(SAVE_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        View child = super.createChild(name);
        if (child != null) return child;
        if (name.equals(RD_VIEW)) return new RDView(this, name);
        if (name.equals(SAVE_BUTTON)) return new IPlanetButton(this, name, getLocalizedString("save.text"));
        throw new IllegalArgumentException("Invalid child name [" + name + "]");
    }

    public void beginDisplay(DisplayEvent event) {
        setPageEncoding();
    }

    public void handleSaveRequest(RequestInvocationEvent event) throws Exception {
        ((RDView) getChild(RD_VIEW)).update();
        forwardTo();
    }
}
