/*
 * Console tab that lists the producer's registration properties in a multi-select list and lets
 * the administrator add or delete them. On every display, beginDisplay labels the buttons and
 * rebuilds the list options from the model's parallel name and description arrays; each option's
 * value is the property name. New forwards to the page for a new property. Delete passes the
 * selected names to the model for removal and then redisplays this page, which rebuilds the list
 * from the model.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.ListBox;
import com.iplanet.jato.view.html.OptionList;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

/**
 * The registration properties the producer asks of consumers: a list (name and description) to
 * select from, New to add one, Delete to remove the selected ones.
 */
public class RegistrationPropertiesTabViewBean extends ProducerViewBean {

    public static final String PAGE_NAME = "RegistrationPropertiesTab";
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/RegistrationPropertiesTab.jsp";

    public static final String PROPERTIES = "Properties";
    public static final String NEW_BUTTON = "NewButton";
    public static final String DELETE_BUTTON = "DeleteButton";

    public RegistrationPropertiesTabViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(PROPERTIES, ListBox.class);
        registerChild(NEW_BUTTON, IPlanetButton.class);
        registerChild(DELETE_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(PROPERTIES)) {
            ListBox list = new ListBox(this, PROPERTIES, null);
            // Multi-select lets one Delete request remove several properties.
            list.setMultiSelect(true);
            return list;
        } else if (name.equals(NEW_BUTTON) || name.equals(DELETE_BUTTON)) {
            return new IPlanetButton(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        ProducerModel m = getModel();
        setDisplayFieldValue(NEW_BUTTON, m.getLocalizedString("generic.button.new"));
        setDisplayFieldValue(DELETE_BUTTON, m.getLocalizedString("generic.button.delete"));
        OptionList options = new OptionList();
        try {
            String[] names = m.getRegistrationPropertyNames();
            String[] descriptions = m.getRegistrationPropertyDescriptions();
            for (int i = 0; i < names.length; i++) {
                // The label is "name: description", or the name alone when the description is
                // null. For example, name "email" with description "Contact address" shows "email:
                // Contact address", while the option value stays "email".
                options.add(descriptions[i] == null ? names[i] : names[i] + ": " + descriptions[i],
                            names[i]);
            }
        } catch (AMConsoleException e) {
            // On a read failure the list gets whatever options were added before the error, which
            // may be none.
            showMessage(0, m.getLocalizedString("generic.title.error"), e.getMessage());
        }
        ((ListBox) getDisplayField(PROPERTIES)).setOptions(options);
    }

    public void handleNewButtonRequest(RequestInvocationEvent event) {
        forwardToPage(NewRegistrationPropertyViewBean.class);
    }

    public void handleDeleteButtonRequest(RequestInvocationEvent event) throws ModelControlException {
        ProducerModel m = getModel();
        // The selected values are the property names that beginDisplay set as option values.
        Object[] selected = ((ListBox) getDisplayField(PROPERTIES)).getValues();
        String[] names = new String[selected.length];
        // Copies the selection into a String[] because the model's remove call takes the names as
        // strings.
        System.arraycopy(selected, 0, names, 0, names.length);
        try {
            m.removeRegistrationProperties(names);
            ((ListBox) getDisplayField(PROPERTIES)).setValue(null);
            // Clears this page's model reference, but only once the removal has succeeded.
            model = null;
        } catch (AMConsoleException e) {
            showMessage(0, m.getLocalizedString("generic.title.error"), e.getMessage());
        }
        // Redisplays this tab whether or not the removal failed, so any error message shows with
        // the list that beginDisplay rebuilds.
        forwardTo();
    }
}
