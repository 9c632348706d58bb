package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.AMTiledViewBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Second step of the new consumer registration: a value for each of the producer's registration
 * properties, kept in the page session's "regProperties" (name to value).
 */
public class NewConsumerRegistration2ViewBean extends ProducerViewBean {

    public static final String PAGE_NAME = "NewConsumerRegistration2";
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/NewConsumerRegistration2.jsp";

    public static final String PROPERTY_TILEDVIEW = "PropertyTiledView";
    public static final String BACK_BUTTON = "BackButton";
    public static final String NEXT_BUTTON = "NextButton";

    public NewConsumerRegistration2ViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(PROPERTY_TILEDVIEW, PropertyTiledView.class);
        registerChild(BACK_BUTTON, IPlanetButton.class);
        registerChild(NEXT_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(PROPERTY_TILEDVIEW)) {
            return new PropertyTiledView(this, PROPERTY_TILEDVIEW);
        } else if (name.equals(BACK_BUTTON) || name.equals(NEXT_BUTTON)) {
            return new IPlanetButton(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        ProducerModel m = getModel();
        setDisplayFieldValue(BACK_BUTTON, m.getLocalizedString("generic.button.back"));
        setDisplayFieldValue(NEXT_BUTTON, m.getLocalizedString("generic.button.next"));
    }

    public void handleBackButtonRequest(RequestInvocationEvent event) throws ModelControlException {
        keepValues();
        forwardToPage(NewConsumerRegistration1ViewBean.class);
    }

    public void handleNextButtonRequest(RequestInvocationEvent event) throws ModelControlException {
        keepValues();
        forwardToPage(NewConsumerRegistrationFinalViewBean.class);
    }

    private void keepValues() throws ModelControlException {
        PropertyTiledView tiles = (PropertyTiledView) getChild(PROPERTY_TILEDVIEW);
        Map values = new HashMap();
        try {
            String[] names = getModel().getRegistrationPropertyNames();
            for (int i = 0; i < names.length && i < tiles.getNumTiles(); i++) {
                values.put(names[i], ((TextField) tiles.getChild(PropertyTiledView.VALUE, i)).getValue());
            }
        } catch (AMConsoleException e) {
            showMessage(0, getModel().getLocalizedString("generic.title.error"), e.getMessage());
        }
        setPageSessionAttribute("regProperties", values);
    }

    /** One row per registration property: its name and description, and a field for its value. */
    public static class PropertyTiledView extends AMTiledViewBase {

        public static final String NAME = "Name";
        public static final String DESCRIPTION = "Description";
        public static final String VALUE = "Value";

        private String[] names = new String[0];
        private String[] descriptions = new String[0];

        public PropertyTiledView(View parent, String name) {
            super(parent, name);
            setPrimaryModel((DatasetModel) getDefaultModel());
            registerChild(NAME, StaticTextField.class);
            registerChild(DESCRIPTION, StaticTextField.class);
            registerChild(VALUE, TextField.class);
        }

        protected View createChild(String name) {
            if (name.equals(VALUE)) {
                return new TextField(this, VALUE, "");
            } else if (name.equals(NAME) || name.equals(DESCRIPTION)) {
                return new StaticTextField(this, name, "");
            }
            throw new IllegalArgumentException("Invalid child name " + name);
        }

        public void beginDisplay(DisplayEvent event) throws ModelControlException {
            ProducerViewBean parent = (ProducerViewBean) getParentViewBean();
            try {
                names = parent.getModel().getRegistrationPropertyNames();
                descriptions = parent.getModel().getRegistrationPropertyDescriptions();
            } catch (AMConsoleException e) {
                parent.showMessage(0, parent.getModel().getLocalizedString("generic.title.error"),
                                   e.getMessage());
            }
            getPrimaryModel().setSize(names.length);
            super.beginDisplay(event);
            resetTileIndex();
        }

        public boolean nextTile() throws ModelControlException {
            boolean moved = super.nextTile();
            int i = getTileIndex();
            if (moved && i < names.length) {
                Map values = (Map) ((ProducerViewBean) getParentViewBean())
                    .getPageSessionAttribute("regProperties");
                setDisplayFieldValue(NAME, names[i]);
                setDisplayFieldValue(DESCRIPTION, descriptions[i]);
                if (values != null && values.get(names[i]) != null) {
                    setDisplayFieldValue(VALUE, values.get(names[i]));
                }
            }
            return moved;
        }
    }
}
