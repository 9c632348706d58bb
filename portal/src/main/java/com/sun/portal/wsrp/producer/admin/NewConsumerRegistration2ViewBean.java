/*
 * Second page of the consumer registration wizard, where a value is entered for each of the
 * producer's registration properties. Both Back and Next first copy the field values into the page
 * session under regProperties, keyed by property name. They then forward with the page session, so
 * the other wizard pages can read those values. The rows of the tiled view extend the read-only
 * property rows with an editable text field.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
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

    /**
     * Builds a new map each time, so the map holds only the values from the fields shown now.
     */
    private void keepValues() throws ModelControlException {
        PropertyTiledView tiles = (PropertyTiledView) getChild(PROPERTY_TILEDVIEW);
        Map values = new HashMap();
        try {
            String[] names = getModel().getRegistrationPropertyNames();
            // Property names and tiles are paired by index, and the loop stops at the shorter of
            // the two, so extra names get no entry; for example, three names and two tiles store
            // only the first two.
            for (int i = 0; i < names.length && i < tiles.getNumTiles(); i++) {
                values.put(names[i], ((TextField) tiles.getChild(PropertyTiledView.VALUE, i)).getValue());
            }
        } catch (AMConsoleException e) {
            // On failure the map may be partial or empty, and it is still stored below, replacing
            // any earlier values.
            showMessage(0, getModel().getLocalizedString("generic.title.error"), e.getMessage());
        }
        // Stored before either forward, so the previous and the final page both see the latest
        // entries.
        setPageSessionAttribute("regProperties", values);
    }

    /** One row per registration property: its name and description, and a field for its value. */
    public static class PropertyTiledView extends ReadOnlyRegistrationPropertyTiledView {

        public PropertyTiledView(View parent, String name) {
            super(parent, name);
            // Adds the editable value field to the children of each read-only property row.
            registerChild(VALUE, TextField.class);
        }

        protected View createChild(String name) {
            if (name.equals(VALUE)) {
                return new TextField(this, VALUE, "");
            }
            return super.createChild(name);
        }

        /**
         * Only non-null values are passed on to the inherited display, so a property with no value
         * leaves the field as it was created.
         */
        protected void showValue(Object value) {
            if (value != null) {
                super.showValue(value);
            }
        }
    }
}
