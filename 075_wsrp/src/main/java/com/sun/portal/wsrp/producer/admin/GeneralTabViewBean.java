/*
 * Runs the admin page for a producer's general settings. It registers and builds the page's
 * fields, fills them with localized labels and current values when the page is shown, and writes
 * edits back to the ProducerModel on save. Status, registration-required, in-band registration and
 * validator class values are read first from page-session attributes, and the model is used only
 * when the attribute is absent. After a save, the page therefore shows what the user submitted,
 * even if the model update threw. Save stores those four attributes before touching the model, and
 * reset removes the same four so the next display reads the model again.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.RadioButtonGroup;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

/**
 * Page bean for the general tab: beginDisplay fills the fields, and the two handle methods process
 * the Save and Reset submissions before forwarding back to this same page.
 */
public class GeneralTabViewBean extends ProducerViewBean {

    /** Page Name */
    public static final String PAGE_NAME = "GeneralTab";

    /** Default display URL */
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/" +
                                                     PAGE_NAME + ".jsp";

    /**
     * Child names like this one are the keys used by registerChildren, createChild and every
     * display-field lookup. By the JATO naming convention, handleSaveButtonRequest and
     * handleResetButtonRequest are bound to SaveButton and ResetButton, so renaming a button needs
     * its handler renamed too.
     */
    public static final String SAVE_BUTTON = "SaveButton";

    public static final String RESET_BUTTON = "ResetButton";

    public static final String TAB_LABEL = "TabLabel";

    public static final String NAME_LABEL = "NameLabel";

    public static final String WSDL_URL_LABEL = "WSDLURLLabel";

    public static final String WSDL_URL = "WSDLURL";

    public static final String STATUS_LABEL = "StatusLabel";

    public static final String STATUS = "Status";

    /**
     * ENABLED and DISABLED are the option values of the STATUS radio group. On save, only a
     * submitted value equal to ENABLED turns the producer on; any other string turns it off.
     */
    public static final String ENABLED = "Enabled";

    public static final String DISABLED = "Disabled";

    public static final String REGISTRATION_LABEL = "RegistrationLabel";

    public static final String REGISTRATION_REQUIRED = "RegistrationRequired";

    public static final String REGISTRATION_REQUIRED_LABEL =
                                            "RegistrationRequiredLabel";

    public static final String REGISTRATION_HELP_TEXT =
                                            "RegistrationHelpText";

    public static final String IN_BAND_REGISTRATION_LABEL =
            "InBandRegistrationLabel";

    public static final String IN_BAND_REGISTRATION = "InBandRegistration";

    /**
     * SUPPORTED and UNSUPPORTED are the IN_BAND_REGISTRATION option values; on save, only
     * SUPPORTED maps to true.
     */
    public static final String SUPPORTED = "Supported";

    public static final String UNSUPPORTED = "Unsupported";

    public static final String REGISTRATION_VALIDATOR_CLASS_NAME_LABEL =
            "RegistrationValidatorClassNameLabel";

    /**
     * Free-text field, so whatever the user types reaches setRegistrationValidatorClassName
     * unchanged.
     */
    public static final String REGISTRATION_VALIDATOR_CLASS_NAME =
            "RegistrationValidatorClassName";

    /*
     * Internationalization Keys
     */
    public static final String I18NKEY_HELP_ANCHOR_TAG = "help.GeneralTab";

    // Buttons
    public static final String I18NKEY_SAVE_BUTTON = "generic.button.save";

    /**
     * The I18NKEY constants are resource keys resolved through the model's getLocalizedString each
     * time the page is displayed, not at construction.
     */
    public static final String I18NKEY_RESET_BUTTON = "generic.button.reset";

    // Labels
    public static final String I18NKEY_TAB_LABEL =
                               "producer.tab.general.label";

    public static final String I18NKEY_NAME_LABEL = "generic.label.name";

    public static final String I18NKEY_WSDL_URL_LABEL =
                               "producer.tab.general.label.WSDLURL";

    public static final String I18NKEY_STATUS_LABEL = "generic.label.status";

    public static final String I18NKEY_ENABLED_LABEL = "generic.label.enabled";

    public static final String I18NKEY_DISABLED_LABEL =
                               "generic.label.disabled";

    public static final String I18NKEY_REGISTRATION_LABEL =
                               "generic.label.registration";

    public static final String I18NKEY_REGISTRATION_REQUIRED_LABEL =
                               "generic.label.registrationRequired";

    public static final String I18NKEY_REGISTRATION_HELP_TEXT =
            "producer.tab.general.label.registrationHelpText";

    public static final String I18NKEY_IN_BAND_REGISTRATION_LABEL =
            "producer.tab.general.label.inBandRegistration";

    public static final String I18NKEY_SUPPORTED_LABEL =
            "generic.label.supported";

    public static final String I18NKEY_UNSUPPORTED_LABEL =
            "generic.label.unsupported";

    public static final String I18NKEY_REGISTRATION_VALIDATOR_CLASS_NAME_LABEL =
            "producer.tab.general.label.registrationValidatorClassName";

    // Titles
    public static final String I18NKEY_ERROR_TITLE =
                               "generic.title.error";

    // General Messages
    public static final String I18NKEY_UPDATED_MESSAGE =
                               "producer.message.updatedSuccessfully";

    /**
     * Informational text shown by setStatus when the producer has no published portlets.
     */
    public static final String I18NKEY_ENABLE_MESSAGE =
                               "producer.tab.general.message.enable";

    /**
     * Binds the bean to the page name and to the JSP "/ps/wsrppadmin/GeneralTab.jsp" built from
     * it.
     */
    public GeneralTabViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    /**
     * Parent children are registered first, then this tab's fields. Each name added here needs a
     * matching branch in createChild, otherwise creation falls through to the parent.
     */
    protected void registerChildren() {
        super.registerChildren();
        registerChild(SAVE_BUTTON,                         IPlanetButton.class);
        registerChild(RESET_BUTTON,                        IPlanetButton.class);
        registerChild(TAB_LABEL,                           StaticTextField.class);
        registerChild(NAME_LABEL,                          StaticTextField.class);
        registerChild(WSDL_URL_LABEL,                      StaticTextField.class);
        registerChild(WSDL_URL,                            StaticTextField.class);
        registerChild(STATUS_LABEL,                        StaticTextField.class);
        registerChild(STATUS,                              RadioButtonGroup.class);
        registerChild(REGISTRATION_LABEL,                  StaticTextField.class);
        registerChild(REGISTRATION_REQUIRED,               CheckBox.class);
        registerChild(REGISTRATION_REQUIRED_LABEL,         StaticTextField.class);
        registerChild(REGISTRATION_HELP_TEXT,              StaticTextField.class);
        registerChild(IN_BAND_REGISTRATION_LABEL,          StaticTextField.class);
        registerChild(IN_BAND_REGISTRATION,                RadioButtonGroup.class);
        registerChild(REGISTRATION_VALIDATOR_CLASS_NAME_LABEL,
                                                           StaticTextField.class);
        registerChild(REGISTRATION_VALIDATOR_CLASS_NAME,   TextField.class);
    }

    /**
     * Factory for the registered children. It is matched by exact name, and every field starts
     * with an empty value that beginDisplay replaces.
     */
    protected View createChild(String name) {
        if (name.equals(SAVE_BUTTON)) {
            IPlanetButton saveButton = new IPlanetButton(this,
                                                         SAVE_BUTTON,
                                                         "");
            saveButton.validate(true);
            return saveButton;
        } else if (name.equals(RESET_BUTTON)) {
            return new IPlanetButton(this, RESET_BUTTON, "");
        } else if (name.equals(TAB_LABEL)) {
            return new StaticTextField(this, TAB_LABEL, "");
        } else if (name.equals(NAME_LABEL)) {
            return new StaticTextField(this, NAME_LABEL, "");
        } else if (name.equals(WSDL_URL_LABEL)) {
            return new StaticTextField(this, WSDL_URL_LABEL, "");
        } else if (name.equals(WSDL_URL)) {
            return new StaticTextField(this, WSDL_URL, "");
        } else if (name.equals(STATUS_LABEL)) {
            return new StaticTextField(this, STATUS_LABEL, "");
        } else if (name.equals(STATUS)) {
            return new RadioButtonGroup(this, STATUS, "");
        } else if (name.equals(REGISTRATION_LABEL)) {
            return new StaticTextField(this, REGISTRATION_LABEL, "");
        } else if (name.equals(REGISTRATION_REQUIRED)) {
            // The checked value is the string "true", the unchecked value is "false", and it
            // starts unchecked. On save this string is turned back into a boolean with
            // Boolean.valueOf.
            return new CheckBox(this,
                                REGISTRATION_REQUIRED,
                                Boolean.TRUE.toString(),
                                Boolean.FALSE.toString(),
                                false);
        } else if (name.equals(REGISTRATION_REQUIRED_LABEL)) {
            return new StaticTextField(this, REGISTRATION_REQUIRED_LABEL, "");
        } else if (name.equals(REGISTRATION_HELP_TEXT)) {
            return new StaticTextField(this, REGISTRATION_HELP_TEXT, "");
        } else if (name.equals(IN_BAND_REGISTRATION_LABEL)) {
            return new StaticTextField(this, IN_BAND_REGISTRATION_LABEL, "");
        } else if (name.equals(IN_BAND_REGISTRATION)) {
            return new RadioButtonGroup(this, IN_BAND_REGISTRATION, "");
        } else if (name.equals(REGISTRATION_VALIDATOR_CLASS_NAME_LABEL)) {
            return new StaticTextField(this,
                                       REGISTRATION_VALIDATOR_CLASS_NAME_LABEL,
                                       "");
        } else if (name.equals(REGISTRATION_VALIDATOR_CLASS_NAME)) {
            return new TextField(this, REGISTRATION_VALIDATOR_CLASS_NAME, "");
        } else {
            // Names not handled by this tab, such as children registered by the parent, are built
            // by ProducerViewBean.
            return super.createChild(name);
        }
    }

    /**
     * Runs before each render, including the redisplay that follows a save or reset. It fills
     * labels from resource keys and picks each editable value from the page session or, when that
     * is absent, from the model.
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        ProducerModel m = (ProducerModel) getModel();

        // The help document and anchor come from the model, so the page links to help for this
        // specific tab.
        setDisplayFieldValue("helpDocURL", m.getLocalizedString("helptoc.doc"));
        setDisplayFieldValue("helpAnchorTag",
                             m.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));

        setDisplayFieldValue(SAVE_BUTTON,
                             m.getLocalizedString(I18NKEY_SAVE_BUTTON));
        setDisplayFieldValue(RESET_BUTTON,
                             m.getLocalizedString(I18NKEY_RESET_BUTTON));

        setDisplayFieldValue(TAB_LABEL,
                             m.getLocalizedString(I18NKEY_TAB_LABEL));
        setDisplayFieldValue(NAME_LABEL,
                             m.getLocalizedString(I18NKEY_NAME_LABEL));

        setDisplayFieldValue(WSDL_URL_LABEL,
                             m.getLocalizedString(I18NKEY_WSDL_URL_LABEL));

        // The WSDL URL is shown as static text only, so it is never submitted or saved from this
        // page.
        setDisplayFieldValue(WSDL_URL, m.getWSDLURL());

        setDisplayFieldValue(STATUS_LABEL,
                             m.getLocalizedString(I18NKEY_STATUS_LABEL));

        // Status options and value are set after the label, and this call may also make the
        // message box visible.
        setStatus(m);

        setDisplayFieldValue(REGISTRATION_LABEL,
                             m.getLocalizedString(I18NKEY_REGISTRATION_LABEL));

        // After a save this attribute holds the submitted "true" or "false" string. It takes
        // precedence, so the checkbox reflects the last submission rather than the model. With no
        // attribute, the model flag is converted to the same string form that the checkbox values
        // use.
        Object required = getPageSessionAttribute("requiresRegistration");
        if (required == null) {
            required = (m.isRegistrationRequired() ? Boolean.TRUE.toString() :
                                                     Boolean.FALSE.toString());
        }
        setDisplayFieldValue(REGISTRATION_REQUIRED, required);

        setDisplayFieldValue(REGISTRATION_REQUIRED_LABEL,
            m.getLocalizedString(I18NKEY_REGISTRATION_REQUIRED_LABEL));

        setDisplayFieldValue(REGISTRATION_HELP_TEXT,
            m.getLocalizedString(I18NKEY_REGISTRATION_HELP_TEXT));

        setDisplayFieldValue(IN_BAND_REGISTRATION_LABEL,
            m.getLocalizedString(I18NKEY_IN_BAND_REGISTRATION_LABEL));
        setInBandRegistration(m);

        setDisplayFieldValue(REGISTRATION_VALIDATOR_CLASS_NAME_LABEL,
            m.getLocalizedString(I18NKEY_REGISTRATION_VALIDATOR_CLASS_NAME_LABEL));
        // Same precedence as the other fields: a previously submitted class name wins, otherwise
        // the model's stored name is shown.
        Object validatorClass =
            getPageSessionAttribute("RegistrationValidatorClassName");
        if (validatorClass == null) {
            validatorClass = m.getRegistrationValidatorClassName();
        }
        setDisplayFieldValue(REGISTRATION_VALIDATOR_CLASS_NAME, validatorClass);

    }

    /**
     * Builds the Enabled/Disabled options and chooses the selected one. Example: the session holds
     * "Enabled", but getPublishedPortlets returns an empty array. The value is forced to DISABLED,
     * the radio group is rendered with the HTML disabled attribute, and the enable message
     * appears.
     */
    protected void setStatus(ProducerModel m) {
        OptionList optionList = new OptionList();
        optionList.add(m.getLocalizedString(I18NKEY_ENABLED_LABEL), ENABLED);
        optionList.add(m.getLocalizedString(I18NKEY_DISABLED_LABEL), DISABLED);
        RadioButtonGroup status = (RadioButtonGroup)getDisplayField(STATUS);
        status.setOptions(optionList);
        Object s = getPageSessionAttribute("status");
        if (s == null) {
            s = (m.isEnabled() ? ENABLED : DISABLED);
        }
        // a producer without published portlets cannot be enabled
        if (m.getPublishedPortlets().length == 0) {
            s = DISABLED;
            // The extra HTML is emitted inside the input tags, so the browser shows the radios
            // greyed out and does not let the user change them.
            status.setExtraHtml("disabled");
            MessageBox messageBox =
                (MessageBox) getDisplayField("MessageBox");
            // The message is only set when the box is not already visible, so a message already
            // showing on this request, such as a save result, is kept instead of being replaced.
            if (!messageBox.isVisible()) {
                messageBox.setType(2);
                messageBox.setMessage(m.getLocalizedString(I18NKEY_ENABLE_MESSAGE));
                messageBox.setVisible(true);
            }
        }
        // The value is applied last so that the forced DISABLED from the check above overrides
        // both the session and the model value.
        status.setValue(s);
    }

    /**
     * Same pattern as setStatus for the in-band registration radios, without any forced override:
     * the session value is used first, then the model's supported flag.
     */
    protected void setInBandRegistration(ProducerModel m) {
        OptionList optionList = new OptionList();
        optionList.add(m.getLocalizedString(I18NKEY_SUPPORTED_LABEL), SUPPORTED);
        optionList.add(m.getLocalizedString(I18NKEY_UNSUPPORTED_LABEL), UNSUPPORTED);
        RadioButtonGroup inBandRegistration =
                (RadioButtonGroup)getDisplayField(IN_BAND_REGISTRATION);
        inBandRegistration.setOptions(optionList);
        Object s = getPageSessionAttribute("inBandRegistration");
        if (s == null) {
            s = (m.isInBandRegistrationSupported() ? SUPPORTED : UNSUPPORTED);
        }
        inBandRegistration.setValue(s);
    }

    /**
     * Reads the four editable fields from the submitted form, remembers them in the page session,
     * then pushes them to the model and shows the outcome on the redisplayed page.
     */
    public void handleSaveButtonRequest(RequestInvocationEvent event)
                throws ModelControlException {
        // read form values
        String status = getDisplayFieldStringValue(STATUS);
        String required = getDisplayFieldStringValue(REGISTRATION_REQUIRED);
        String inband = getDisplayFieldStringValue(IN_BAND_REGISTRATION);
        String validatorClassName =
                getDisplayFieldStringValue(REGISTRATION_VALIDATOR_CLASS_NAME);

        // set temp session variables
        setPageSessionAttribute("status", status);
        setPageSessionAttribute("requiresRegistration", required);
        setPageSessionAttribute("inBandRegistration", inband);
        setPageSessionAttribute("RegistrationValidatorClassName", validatorClassName);

        // update model
        ProducerModel m = (ProducerModel)getModel();
        try {
            // The setters run in this order. If one throws AMConsoleException, the ones before it
            // have already been called and the ones after it are skipped.
            m.setEnabled(status.equals(ENABLED));
            // Boolean.valueOf yields true only for "true", ignoring case, so the checkbox's
            // "false" value and any other string give false.
            m.setRegistrationRequired(Boolean.valueOf(required));
            m.setInBandRegistrationSupported(inband.equals(SUPPORTED));
            m.setRegistrationValidatorClassName(validatorClassName);

            // The success message is only reached when all four setters return without throwing.
            showMessage(2,
                        m.getLocalizedString(I18NKEY_UPDATED_MESSAGE),
                        "");
        } catch (AMConsoleException e) {
           // On failure, the error title is shown with the exception's own message as the detail
           // text.
           showMessage(0,
                       m.getLocalizedString(I18NKEY_ERROR_TITLE),
                       e.getMessage());
        }
        // Redisplays this page, which runs beginDisplay again with the session values just stored.
        forwardTo();
    }

    /**
     * Discards the remembered form values so the next display falls back to the model's current
     * settings.
     */
    public void handleResetButtonRequest(RequestInvocationEvent event)
                throws ModelControlException {
        // These attribute names must match the literal strings used in beginDisplay, setStatus,
        // setInBandRegistration and the save handler exactly. If one differs, a stale submitted
        // value would keep overriding the model after reset.
        removePageSessionAttribute("status");
        removePageSessionAttribute("requiresRegistration");
        removePageSessionAttribute("inBandRegistration");
        removePageSessionAttribute("RegistrationValidatorClassName");
        forwardTo();
    }
}
