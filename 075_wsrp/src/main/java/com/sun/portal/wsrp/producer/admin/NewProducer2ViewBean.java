/*
 * Runs the second page of a wizard for creating a producer: the user picks whether in-band
 * registration is supported and manages a list of registration properties. The list lives in the
 * page session as an OrderedMap under "registrationPropertyDescriptions", and the radio choice
 * under "inBandRegistration". beginDisplay must run before the child display callbacks, because it
 * creates the map when it is missing and they use it without a null check. Every button handler
 * first saves the radio choice into the page session. New, Back and Next then pass the page
 * session map on and forward to another page; Delete edits the map and redisplays this page.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.RadioButtonGroup;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.desktop.util.OrderedMap;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModel;

import java.util.ArrayList;

/**
 * Wizard page built on NewProducerViewBean, which supplies getModel, showMessage and
 * passPgSessionMap, and handles any child name not matched in createChild.
 */
public class NewProducer2ViewBean extends NewProducerViewBean {

    /**
     * Page name and JSP path, both handed to the superclass constructor.
     */
    public static final String PAGE_NAME = "NewProducer2";
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/NewProducer2.jsp";

    /**
     * Child names used as keys in registerChildren, createChild and setDisplayFieldValue; each
     * name must agree across those three places.
     */
    public static final String IN_BAND_REGISTRATION_LABEL = "InBandRegistrationLabel";
    public static final String IN_BAND_REGISTRATION = "InBandRegistration";
    /**
     * Option values of the radio group; one of them is what gets stored under
     * "inBandRegistration".
     */
    public static final String SUPPORTED = "Supported";
    public static final String UNSUPPORTED = "Unsupported";

    public static final String REGISTRATION_PROPERTIES_LABEL = "RegistrationPropertiesLabel";
    public static final String REGISTRATION_PROPERTIES_HELP_TEXT = "RegistrationPropertiesHelpText";
    public static final String NEW_BUTTON = "NewButton";
    public static final String DELETE_BUTTON = "DeleteButton";
    public static final String NAME_LABEL = "NameLabel";
    public static final String DESCRIPTION_LABEL = "DescriptionLabel";
    public static final String REGISTRATION_PROPERTY_TILEDVIEW = "RegistrationPropertyTiledView";
    public static final String NO_REGISTRATION_PROPERTIES_LABEL = "NoRegistrationPropertiesLabel";
    public static final String BACK_BUTTON = "BackButton";
    public static final String NEXT_BUTTON = "NextButton";

    public static final String ENABLED = "Enabled";

    /**
     * Resource keys, each resolved through model.getLocalizedString when the page is displayed.
     */
    public static final String I18NKEY_TITLE = "newProducer2.title";
    public static final String I18NKEY_SUBTITLE = "newProducer2.subtitle";
    public static final String I18NKEY_IN_BAND_REGISTRATION_LABEL = "newProducer.label.inBandRegistration";
    public static final String I18NKEY_SUPPORTED_LABEL = "generic.label.supported";
    public static final String I18NKEY_UNSUPPORTED_LABEL = "generic.label.unsupported";
    public static final String I18NKEY_REGISTRATION_PROPERTIES_LABEL = "generic.label.registrationProperties";
    public static final String I18NKEY_REGISTRATION_PROPERTIES_HELP_TEXT = "newProducer2.label.registrationPropertiesHelpText";
    public static final String I18NKEY_NEW_BUTTON = "generic.button.new";
    public static final String I18NKEY_DELETE_BUTTON = "generic.button.delete";
    public static final String I18NKEY_NAME_LABEL = "generic.label.name";
    public static final String I18NKEY_DESCRIPTION_LABEL = "generic.label.description";
    public static final String I18NKEY_NO_REGISTRATION_PROPERTIES_LABEL = "generic.label.noRegistrationProperties";
    public static final String I18NKEY_BACK_BUTTON = "generic.button.back";
    public static final String I18NKEY_NEXT_BUTTON = "generic.button.next";

    public static final String I18NKEY_ERROR_TITLE = "generic.title.error";
    /**
     * Title and message of the warning shown when Delete is pressed with no property checked.
     */
    public static final String I18NKEY_WARNING_TITLE = "generic.title.warning";
    public static final String I18NKEY_NO_SELECTION = "generic.warning.registrationProperties.noSelection";

    /**
     * Creates the second page of the new producer wizard.
     */
    public NewProducer2ViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    /**
     * Overides super's method. It registers its children to
     * the framework.
     */
    protected void registerChildren() {
        // The superclass registers its children first, so the ones it owns stay available
        // alongside this page's children.
        super.registerChildren();
        registerChild(IN_BAND_REGISTRATION_LABEL, StaticTextField.class);
        registerChild(IN_BAND_REGISTRATION, RadioButtonGroup.class);
        registerChild(REGISTRATION_PROPERTIES_LABEL, StaticTextField.class);
        registerChild(REGISTRATION_PROPERTIES_HELP_TEXT, StaticTextField.class);
        registerChild(NEW_BUTTON, IPlanetButton.class);
        registerChild(DELETE_BUTTON, IPlanetButton.class);
        registerChild(NAME_LABEL, StaticTextField.class);
        registerChild(DESCRIPTION_LABEL, StaticTextField.class);
        // Holds one tile per registration property, and each tile has a child named "CheckBox"
        // that handleDeleteButtonRequest reads.
        registerChild(REGISTRATION_PROPERTY_TILEDVIEW, RegistrationPropertyTiledView.class);
        registerChild(NO_REGISTRATION_PROPERTIES_LABEL, StaticTextField.class);
        registerChild(BACK_BUTTON, IPlanetButton.class);
        registerChild(NEXT_BUTTON, IPlanetButton.class);
    }

    /**
     * Overides super's method. It creates the specified child
     * and returns a View instance.
     *
     * @param name a <code>String</code> value
     * @return a <code>View</code> value
     */
    protected View createChild(String name) {

        // Each child registered above is built here with an empty value; localized text is filled
        // in later by beginDisplay.
        if (name.equals(IN_BAND_REGISTRATION_LABEL))
            return new StaticTextField(this, IN_BAND_REGISTRATION_LABEL, "");
        if (name.equals(IN_BAND_REGISTRATION))
            return new RadioButtonGroup(this, IN_BAND_REGISTRATION, null);
        if (name.equals(REGISTRATION_PROPERTIES_LABEL))
            return new StaticTextField(this, REGISTRATION_PROPERTIES_LABEL, "");
        if (name.equals(REGISTRATION_PROPERTIES_HELP_TEXT))
            return new StaticTextField(this, REGISTRATION_PROPERTIES_HELP_TEXT, "");
        if (name.equals(NEW_BUTTON))
            return new IPlanetButton(this, NEW_BUTTON, "");
        if (name.equals(DELETE_BUTTON))
            return new IPlanetButton(this, DELETE_BUTTON, "");
        if (name.equals(NAME_LABEL))
            return new StaticTextField(this, NAME_LABEL, "");
        if (name.equals(DESCRIPTION_LABEL))
            return new StaticTextField(this, DESCRIPTION_LABEL, "");
        if (name.equals(REGISTRATION_PROPERTY_TILEDVIEW))
            return new RegistrationPropertyTiledView(this, REGISTRATION_PROPERTY_TILEDVIEW);
        if (name.equals(NO_REGISTRATION_PROPERTIES_LABEL))
            return new StaticTextField(this, NO_REGISTRATION_PROPERTIES_LABEL, "");
        if (name.equals(BACK_BUTTON))
            return new IPlanetButton(this, BACK_BUTTON, "");
        if (name.equals(NEXT_BUTTON)) {
            IPlanetButton button = new IPlanetButton(this, NEXT_BUTTON, "");
            // Only the Next button is built with validate(true); every other button here is left
            // at its default.
            button.validate(true);
            return button;
        }
        // Names not matched above, such as those the superclass registers, are built by the
        // superclass.
        return super.createChild(name);
    }

    /**
     * Overides super's method.
     *
     * @param event a <code>DisplayEvent</code> value
     * @exception ModelControlException if an error occurs
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {

        // Lets the superclass prepare its own display before this page sets its fields.
        super.beginDisplay(event);

        ProducerManagerModel model = getModel();
        // On first entry no map exists yet, so an empty one is stored. This keeps the isEmpty call
        // in beginNoRegistrationPropertiesBlockDisplay and the remove calls in the Delete handler
        // from meeting a null.
        OrderedMap registrationPropertyDescriptions = (OrderedMap)getPageSessionAttribute("registrationPropertyDescriptions");
        if (registrationPropertyDescriptions == null)
            setPageSessionAttribute("registrationPropertyDescriptions", new OrderedMap());

        // "Title" and "Subtitle" are not registered in this class, so these two fields come from
        // the superclass.
        setDisplayFieldValue("Title", model.getLocalizedString(I18NKEY_TITLE));
        setDisplayFieldValue("Subtitle", model.getLocalizedString(I18NKEY_SUBTITLE));
        setDisplayFieldValue(IN_BAND_REGISTRATION_LABEL, model.getLocalizedString(I18NKEY_IN_BAND_REGISTRATION_LABEL));
        // Rebuilt on each display so the radio group shows the choice saved by the last button
        // handler.
        setInBandRegistration(model);
        setDisplayFieldValue(REGISTRATION_PROPERTIES_LABEL, model.getLocalizedString(I18NKEY_REGISTRATION_PROPERTIES_LABEL));
        setDisplayFieldValue(REGISTRATION_PROPERTIES_HELP_TEXT, model.getLocalizedString(I18NKEY_REGISTRATION_PROPERTIES_HELP_TEXT));
        setDisplayFieldValue(NEW_BUTTON, model.getLocalizedString(I18NKEY_NEW_BUTTON));
        setDisplayFieldValue(DELETE_BUTTON, model.getLocalizedString(I18NKEY_DELETE_BUTTON));
        setDisplayFieldValue(NAME_LABEL, model.getLocalizedString(I18NKEY_NAME_LABEL));
        setDisplayFieldValue(DESCRIPTION_LABEL, model.getLocalizedString(I18NKEY_DESCRIPTION_LABEL));
        setDisplayFieldValue(NO_REGISTRATION_PROPERTIES_LABEL, model.getLocalizedString(I18NKEY_NO_REGISTRATION_PROPERTIES_LABEL));
        setDisplayFieldValue(BACK_BUTTON, model.getLocalizedString(I18NKEY_BACK_BUTTON));
        setDisplayFieldValue(NEXT_BUTTON, model.getLocalizedString(I18NKEY_NEXT_BUTTON));
    }

    /**
     * Fills the in-band registration radio buttons and selects the
     * value kept in the page session, or "Supported" if none.
     */
    protected void setInBandRegistration(ProducerManagerModel model) {
        // Labels are localized while the option values stay the fixed SUPPORTED and UNSUPPORTED
        // strings, so the stored choice does not depend on the user's language.
        OptionList options = new OptionList();
        options.add(model.getLocalizedString(I18NKEY_SUPPORTED_LABEL), SUPPORTED);
        options.add(model.getLocalizedString(I18NKEY_UNSUPPORTED_LABEL), UNSUPPORTED);

        RadioButtonGroup radioButtons = (RadioButtonGroup)getDisplayField(IN_BAND_REGISTRATION);
        radioButtons.setOptions(options);
        // Holds the value a button handler saved earlier. On the very first display it is null and
        // "Supported" is preselected; after the user picked "Unsupported" and pressed New,
        // returning here shows "Unsupported".
        Object value = getPageSessionAttribute("inBandRegistration");
        if (value == null)
            value = SUPPORTED;
        radioButtons.setValue(value);
    }

    /**
     * Shows the delete button only when there are registration properties.
     *
     * @return a <code>boolean</code> value
     * @exception ModelControlException if an error occurs
     */
    public boolean beginDeleteButtonDisplay(ChildDisplayEvent event) throws ModelControlException {
        // Exact inverse of the empty-list test. For example, with two properties in the map,
        // isEmpty is false, so the empty-list block is hidden and Delete is shown.
        return !beginNoRegistrationPropertiesBlockDisplay(event);
    }

    /**
     * Shows the "no registration properties" block when the list is empty.
     *
     * @return a <code>boolean</code> value
     * @exception ModelControlException if an error occurs
     */
    public boolean beginNoRegistrationPropertiesBlockDisplay(ChildDisplayEvent event) throws ModelControlException {
        // Assumes beginDisplay already stored the map during this display; without it this cast
        // yields null and isEmpty fails.
        OrderedMap registrationPropertyDescriptions = (OrderedMap)getPageSessionAttribute("registrationPropertyDescriptions");
        return registrationPropertyDescriptions.isEmpty();
    }
    /**
     * Forwards to the page for adding a registration property.
     *
     * @param event a <code>RequestInvocationEvent</code> value
     * @exception ModelControlException if an error occurs
     */
    public void handleNewButtonRequest(RequestInvocationEvent event)	throws ModelControlException {

        // Saves the current radio choice before leaving, so it survives the trip to the property
        // page and back.
        setPageSessionAttribute("inBandRegistration", getDisplayFieldStringValue(IN_BAND_REGISTRATION));

        ViewBean nextViewBean = getViewBean(NewProducerRegistrationPropertyViewBean.class);
        // The page session map goes to the next page, so the property map and the radio choice are
        // still there when the user comes back.
        passPgSessionMap(nextViewBean);
        nextViewBean.forwardTo(getRequestContext());
    }

    /**
     * Removes the checked registration properties, or warns if none is checked.
     *
     * @param event a <code>RequestInvocationEvent</code> value
     * @exception ModelControlException if an error occurs
     */
    public void handleDeleteButtonRequest(RequestInvocationEvent event)	throws ModelControlException {

        // Saved here too, because this handler redisplays the page and setInBandRegistration reads
        // the choice back from the page session.
        setPageSessionAttribute("inBandRegistration", getDisplayFieldStringValue(IN_BAND_REGISTRATION));

        RegistrationPropertyTiledView tView = (RegistrationPropertyTiledView)getChild(REGISTRATION_PROPERTY_TILEDVIEW);
        // Walks every tile and keeps the values of boxes whose value differs from their unchecked
        // value; a checked box's value is then used as the map key. With three tiles and boxes 0
        // and 2 checked, the list holds those two values.
        int numberOfRegistrationProperties = tView.getNumTiles();
        ArrayList propertiesToBeDeleted = new ArrayList();
        for (int i=0; i < numberOfRegistrationProperties; i++) {
            CheckBox checkBox = (CheckBox)tView.getChild("CheckBox", i);
            // A tile without a "CheckBox" child is skipped rather than failing the whole delete.
            if (checkBox != null) {
                String checkBoxValue = (String)checkBox.getValue();
                if (! checkBoxValue.equals(checkBox.getUncheckedValue())) {
                    propertiesToBeDeleted.add(checkBoxValue);
                }
            }
        }

        // Nothing was checked, so the map is left unchanged and only a warning is shown.
        if (propertiesToBeDeleted.isEmpty()) {
            ProducerManagerModel model = getModel();
            showMessage(1, model.getLocalizedString(I18NKEY_WARNING_TITLE), model.getLocalizedString(I18NKEY_NO_SELECTION));
        } else {
            // Keys are removed from the map object held in the page session; it is changed in
            // place and not stored again.
            OrderedMap regPropertyDescriptions = (OrderedMap)getPageSessionAttribute("registrationPropertyDescriptions");
            for (int i=0; i < propertiesToBeDeleted.size(); i++)
                regPropertyDescriptions.remove(propertiesToBeDeleted.get(i));
        }
        // Redisplays this page, so beginDisplay runs again and the delete button and empty-list
        // block reflect the shortened map.
        forwardTo();
    }

    /**
     * Goes back to the first page of the wizard.
     *
     * @param event a <code>RequestInvocationEvent</code> value
     * @exception ModelControlException if an error occurs
     */
    public void handleBackButtonRequest(RequestInvocationEvent event)	throws ModelControlException {

        // Saves the radio choice so the first page and any later return here keep it.
        setPageSessionAttribute("inBandRegistration", getDisplayFieldStringValue(IN_BAND_REGISTRATION));

        ViewBean nextViewBean = getViewBean(NewProducer1ViewBean.class);
        passPgSessionMap(nextViewBean);
        nextViewBean.forwardTo(getRequestContext());
    }

    /**
     * Goes on to the final page of the wizard.
     *
     * @param event a <code>RequestInvocationEvent</code> value
     * @exception ModelControlException if an error occurs
     */
    public void handleNextButtonRequest(RequestInvocationEvent event)	throws ModelControlException {

        // Saves the radio choice before the final page, which receives it through the page session
        // map passed below.
        setPageSessionAttribute("inBandRegistration", getDisplayFieldStringValue(IN_BAND_REGISTRATION));

        ViewBean nextViewBean = getViewBean(NewProducerFinalViewBean.class);
        passPgSessionMap(nextViewBean);
        nextViewBean.forwardTo(getRequestContext());
    }
}
