/*
 * Shows the properties XML of one node of the display profile. The node is chosen by the page
 * session's "containerPath", and by "collectionPath" when that is set and the model accepts it.
 * beginDisplay sets both paths on a DisplayProfileModel kept for the life of the view bean. It
 * then titles the page with the name of the collection, or else the container, and shows the
 * model's properties XML. The Add button hands the page session to AddProperty, and the protected
 * constructor lets subclasses register the same children under another page name.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.desktop.admin.model.DisplayProfileModel;
import com.sun.portal.desktop.admin.model.DisplayProfileModelImpl;

/**
 * The properties of the channel or container of the page session's "containerPath" (of its
 * collection "collectionPath" when one is set), with a button that adds one (AddProperty).
 */
public class EditPropertiesViewBean extends AMViewBeanBase {

    public static final String PAGE_NAME = "EditProperties";

    public static final String PAGE_TITLE = "PageTitle";
    public static final String PROPERTIES = "Properties";
    public static final String ADD_BUTTON = "AddButton";

    /**
     * Created lazily by getModel and reused after that.
     */
    private DisplayProfileModel model = null;

    public EditPropertiesViewBean() {
        this(PAGE_NAME);
    }

    /**
     * Subclasses pass their own page name; the children are registered the same way.
     */
    protected EditPropertiesViewBean(String pageName) {
        super(pageName);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(PAGE_TITLE, StaticTextField.class);
        registerChild(PROPERTIES, StaticTextField.class);
        registerChild(ADD_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(PAGE_TITLE) || name.equals(PROPERTIES)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(ADD_BUTTON)) {
            return new IPlanetButton(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) {
        DisplayProfileModel m = getModel();
        setChildValues(m);
        m.setContainerPath((String) getPageSessionAttribute("containerPath"));
        try {
            // If setting the collection path throws anything, the attribute is removed from the
            // page session so later displays don't try it again.
            m.setCollectionPath((String) getPageSessionAttribute("collectionPath"));
        } catch (Exception e) {
            removePageSessionAttribute("collectionPath");
        }
        // The collection path wins when the model has one; for example, containerPath "A/B" with
        // no collection path titles the page with the name taken from "A/B".
        String path = m.getCollectionPath() == null ? m.getContainerPath() : m.getCollectionPath();
        setDisplayFieldValue(PAGE_TITLE, m.getLocalizedString("editproperties.label.pagetitle")
                             + " " + m.getChannelOrContainerFromPath(path));
        // Asked only after both paths have been set above.
        setDisplayFieldValue(PROPERTIES, m.getPropertiesXML());
        setDisplayFieldValue(ADD_BUTTON, m.getLocalizedString("editproperties.button.add"));
    }

    protected DisplayProfileModel getModel() {
        if (model == null) {
            model = new DisplayProfileModelImpl(getRequestContext().getRequest(),
                                                "psDesktopAdmin", getPageSessionAttributes());
        }
        return model;
    }

    public void handleAddButtonRequest(RequestInvocationEvent event) {
        AddPropertyViewBean vb = (AddPropertyViewBean) getViewBean(AddPropertyViewBean.class);
        // Passing the page session carries containerPath and collectionPath over to AddProperty.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
