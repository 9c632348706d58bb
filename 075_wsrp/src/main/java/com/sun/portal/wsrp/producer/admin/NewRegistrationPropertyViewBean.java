/*
 * Lets an administrator add a registration property to a WSRP producer, using a name field, a
 * description field, and OK and Cancel buttons, all labelled from localized keys at display time.
 * OK reads both fields and asks the ProducerModel to add the property. On success it reuses the
 * Cancel handler to forward to the registration properties tab with the page session map. If the
 * model throws AMConsoleException, the error title and the exception text go into the message box
 * and this page is shown again.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

/**
 * <code>NewRegistrationPropertyViewBean</code> provides the ability to add a
 * new registration property to an existing WSRP producer.
 */
public class NewRegistrationPropertyViewBean extends ProducerViewBean {

    /**
     * The page name and JSP path are handed to the superclass constructor; the path chooses the
     * template that renders this bean.
     */
    public static final String PAGE_NAME = "NewRegistrationProperty";

    public static final String DEFAULT_DISPLAY_URL =
                                                       "/ps/wsrppadmin/NewRegistrationProperty.jsp";

    /**
     * SUBTITLE and CANCEL_BUTTON hold the same strings as the like-named constants in
     * NewProducerViewBean.
     */
    public static final String SUBTITLE  = "Subtitle";
    public static final String NAME_LABEL  = "NameLabel";
    public static final String NAME  = "Name";
    public static final String DESCRIPTION_LABEL  = "DescriptionLabel";
    public static final String DESCRIPTION  = "Description";
    public static final String OPTIONAL_LABEL  = "OptionalLabel";
    public static final String OK_BUTTON  = "OKButton";
    public static final String CANCEL_BUTTON  = "CancelButton";

    /**
     * beginDisplay and handleOKButtonRequest look these keys up through the model. The help key
     * points at the registration properties tab help, not at a key of its own.
     */
    public static final String I18NKEY_HELP_ANCHOR_TAG =
                                                          "help.RegistrationPropertiesTab";
    public static final String I18NKEY_SUBTITLE =
                                                    "newRegistrationProperty.subtitle";
    public static final String I18NKEY_NAME_LABEL =
                                                       "generic.label.name";
    public static final String I18NKEY_DESCRIPTION_LABEL =
                                                             "generic.label.description";
    public static final String I18NKEY_OPTIONAL_LABEL =
                                                           "newRegistrationProperty.label.optional";
    public static final String I18NKEY_OK_BUTTON =
                                                      "generic.button.ok";
    public static final String I18NKEY_CANCEL_BUTTON =
                                                         "generic.button.cancel";
    public static final String I18NKEY_ERROR_TITLE =
                                                        "generic.title.error";

    public NewRegistrationPropertyViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(SUBTITLE, StaticTextField.class);
        registerChild(NAME_LABEL, StaticTextField.class);
        registerChild(NAME, TextField.class);
        registerChild(DESCRIPTION_LABEL, StaticTextField.class);
        registerChild(DESCRIPTION, TextField.class);
        registerChild(OPTIONAL_LABEL, StaticTextField.class);
        registerChild(OK_BUTTON, IPlanetButton.class);
        registerChild(CANCEL_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(SUBTITLE)) {
            return new StaticTextField(this, SUBTITLE, "");
        } else if (name.equals(NAME_LABEL)) {
            return new StaticTextField(this, NAME_LABEL, "");
        } else if (name.equals(NAME)) {
            return new TextField(this, NAME, "");
        } else if (name.equals(DESCRIPTION_LABEL)) {
            return new StaticTextField(this, DESCRIPTION_LABEL, "");
        } else if (name.equals(DESCRIPTION)) {
            return new TextField(this, DESCRIPTION, "");
        } else if (name.equals(OPTIONAL_LABEL)) {
            return new StaticTextField(this, OPTIONAL_LABEL, "");
        } else if (name.equals(OK_BUTTON)) {
            // Validation is switched on for OK only; Cancel is created without it.
            IPlanetButton okButton = new IPlanetButton(this, OK_BUTTON, "");
            okButton.validate(true);
            return okButton;
        } else if (name.equals(CANCEL_BUTTON)) {
            return new IPlanetButton(this, CANCEL_BUTTON, "");
        } else {
            return super.createChild(name);
        }
    }

    public void beginDisplay(DisplayEvent event)
                                                throws ModelControlException {
        // The help fields below are set after super.beginDisplay, so their values win over any the
        // superclass wrote to the same fields.
        super.beginDisplay(event);

        ProducerModel m = (ProducerModel) getModel();

        setDisplayFieldValue("helpDocURL",
                m.getLocalizedString("helptoc.doc"));
        setDisplayFieldValue("helpAnchorTag",
                m.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));

        setDisplayFieldValue(SUBTITLE, m.getLocalizedString(I18NKEY_SUBTITLE));
        setDisplayFieldValue(NAME_LABEL,
                m.getLocalizedString(I18NKEY_NAME_LABEL));
        setDisplayFieldValue(DESCRIPTION_LABEL,
                m.getLocalizedString(I18NKEY_DESCRIPTION_LABEL));
        setDisplayFieldValue(OPTIONAL_LABEL,
                m.getLocalizedString(I18NKEY_OPTIONAL_LABEL));
        setDisplayFieldValue(OK_BUTTON,
                m.getLocalizedString(I18NKEY_OK_BUTTON));
        setDisplayFieldValue(CANCEL_BUTTON,
                m.getLocalizedString(I18NKEY_CANCEL_BUTTON));
    }

    public void handleOKButtonRequest(RequestInvocationEvent event)
                                                                   throws ModelControlException {
        // Neither value is checked for null or emptiness here; both go straight to
        // addRegistrationProperty, and only an AMConsoleException from the model becomes a message
        // on this page.
        String name = (String) getDisplayFieldStringValue(NAME);
        String description = (String)
                                     getDisplayFieldStringValue(DESCRIPTION);

        ProducerModel model = (ProducerModel) getModel();

        try {
            // Reaching the next line means the add succeeded; the cancel handler is called just
            // for its navigation, which carries the page session map along.
            model.addRegistrationProperty(name, description);
            // return to RegistrationPropertiesTabViewBean
            handleCancelButtonRequest(event);
        } catch (AMConsoleException e) {
            // 0 is the error message box type
            showMessage(0,
                    model.getLocalizedString(I18NKEY_ERROR_TITLE),
                    e.getMessage());
            // Re-renders this page so the message box set just above becomes visible; beginDisplay
            // runs again and refills every label.
            forwardTo();
        }
    }

    public void handleCancelButtonRequest(RequestInvocationEvent event)
        throws
            ModelControlException {
        // return to RegistrationPropertiesTabViewBean
        ViewBean vb = getViewBean(RegistrationPropertiesTabViewBean.
                                  class);
        // The tab page gets this page's session map unchanged; unlike the cancel in
        // NewProducerViewBean, nothing is removed first.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
