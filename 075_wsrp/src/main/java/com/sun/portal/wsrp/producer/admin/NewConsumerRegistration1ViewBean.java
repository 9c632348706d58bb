/*
 * Runs the first page of a multi-page form that collects a consumer's name, status, consumer agent
 * and whether method GET is supported. Display fills labels from localized strings and fills input
 * values from page session attributes. The Next handler copies the submitted values back into
 * those same attributes and forwards to one of two follow-up pages, carrying the page session map
 * along. Cancel clears the attributes and returns to the registrations tab. The attribute keys
 * ("consumerName", "status", "consumerAgent", "methodGetSupported") are the state shared by
 * display, Next and Cancel.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.RadioButtonGroup;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

public class NewConsumerRegistration1ViewBean
        extends ProducerViewBean
{
    /**
     * PAGE_NAME and DEFAULT_DISPLAY_URL go to the superclass constructor and bind this bean to its
     * JSP.
     */
    public static final String PAGE_NAME = "NewConsumerRegistration1";
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/NewConsumerRegistration1.jsp";

    /**
     * Child names are used as keys by registerChildren, createChild and setDisplayFieldValue, so
     * each must match exactly across all three.
     */
    public static final String TITLE = "Title";
    public static final String SUBTITLE = "Subtitle";
    public static final String NAME_LABEL = "NameLabel";
    public static final String NAME = "Name";
    public static final String STATUS_LABEL = "StatusLabel";
    public static final String STATUS = "Status";
    /**
     * ENABLED and DISABLED are the submitted values of the status radio group, stored as-is in the
     * "status" attribute.
     */
    public static final String ENABLED = "Enabled";
    public static final String DISABLED = "Disabled";
    public static final String CONSUMER_AGENT_LABEL = "ConsumerAgentLabel";
    public static final String CONSUMER_AGENT = "ConsumerAgent";
    public static final String METHOD_GET_SUPPORTED_LABEL =
            "MethodGetSupportedLabel";
    public static final String METHOD_GET_SUPPORTED = "MethodGetSupported";
    /**
     * SUPPORTED and UNSUPPORTED are the submitted values of the method GET radio group, stored in
     * the "methodGetSupported" attribute.
     */
    public static final String SUPPORTED = "Supported";
    public static final String UNSUPPORTED = "Unsupported";
    public static final String BACK_BUTTON = "BackButton";
    public static final String NEXT_BUTTON = "NextButton";
    public static final String CANCEL_BUTTON = "CancelButton";

    // I18n Keys
    public static final String I18NKEY_HELP_ANCHOR_TAG =
            "help.NewConsumerRegistration";
    public static final String I18NKEY_TITLE =
            "newConsumerRegistration1.title";
    public static final String I18NKEY_SUBTITLE =
            "newConsumerRegistration1.subtitle";
    public static final String I18NKEY_NAME_LABEL =
            "generic.label.name";
    public static final String I18NKEY_STATUS_LABEL =
            "generic.label.status";
    public static final String I18NKEY_ENABLED_LABEL =
            "generic.label.enabled";
    public static final String I18NKEY_DISABLED_LABEL =
            "generic.label.disabled";
    public static final String I18NKEY_CONSUMER_AGENT_LABEL =
            "generic.label.consumerAgent";
    public static final String I18NKEY_METHOD_GET_SUPPORTED_LABEL =
            "generic.label.methodGetSupported";
    public static final String I18NKEY_SUPPORTED_LABEL =
            "generic.label.supported";
    public static final String I18NKEY_UNSUPPORTED_LABEL =
            "generic.label.unsupported";
    public static final String I18NKEY_BACK_BUTTON =
            "generic.button.back";
    public static final String I18NKEY_NEXT_BUTTON =
            "generic.button.next";
    public static final String I18NKEY_CANCEL_BUTTON =
            "generic.button.cancel";
    public static final String I18NKEY_ERROR_TITLE =
            "generic.title.error";

    public NewConsumerRegistration1ViewBean()
    {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    /**
     * Each name registered here has a matching branch in createChild; a name without one would
     * fall through to super.createChild.
     */
    protected void registerChildren()
    {
        super.registerChildren();
        registerChild(TITLE, StaticTextField.class);
        registerChild(SUBTITLE, StaticTextField.class);
        registerChild(NAME_LABEL, StaticTextField.class);
        registerChild(NAME, TextField.class);
        registerChild(STATUS_LABEL, StaticTextField.class);
        registerChild(STATUS, RadioButtonGroup.class);
        registerChild(CONSUMER_AGENT_LABEL, StaticTextField.class);
        registerChild(CONSUMER_AGENT, TextField.class);
        registerChild(METHOD_GET_SUPPORTED_LABEL, StaticTextField.class);
        registerChild(METHOD_GET_SUPPORTED, RadioButtonGroup.class);
        registerChild(BACK_BUTTON, IPlanetButton.class);
        registerChild(NEXT_BUTTON, IPlanetButton.class);
        registerChild(CANCEL_BUTTON, IPlanetButton.class);
    }

    /**
     * Builds each child with an empty initial value; real text and values are set later in
     * beginDisplay.
     */
    protected View createChild(String name)
    {
        if (name.equals(TITLE)) {
            return new StaticTextField(this, TITLE, "");
        } else if (name.equals(SUBTITLE)) {
            return new StaticTextField(this, SUBTITLE, "");
        } else if (name.equals(NAME_LABEL)) {
            return new StaticTextField(this, NAME_LABEL, "");
        } else if (name.equals(NAME)) {
            return new TextField(this, NAME, "");
        } else if (name.equals(STATUS_LABEL)) {
            return new StaticTextField(this, STATUS_LABEL, "");
        } else if (name.equals(STATUS)) {
            return new RadioButtonGroup(this, STATUS, "");
        } else if (name.equals(CONSUMER_AGENT_LABEL)) {
            return new StaticTextField(this, CONSUMER_AGENT_LABEL, "");
        } else if (name.equals(CONSUMER_AGENT)) {
            return new TextField(this, CONSUMER_AGENT, "");
        } else if (name.equals(METHOD_GET_SUPPORTED_LABEL)) {
            return new StaticTextField(this, METHOD_GET_SUPPORTED_LABEL, "");
        } else if (name.equals(METHOD_GET_SUPPORTED)) {
            return new RadioButtonGroup(this, METHOD_GET_SUPPORTED, "");
        } else if (name.equals(BACK_BUTTON)) {
            // This is the first page, so Back is created disabled.
            IPlanetButton button = new IPlanetButton(this, BACK_BUTTON, "");
            button.setEnable(false);
            return button;
        } else if (name.equals(NEXT_BUTTON)) {
            IPlanetButton button = new IPlanetButton(this, NEXT_BUTTON, "");
            // Only Next is created with validate(true); Back and Cancel do not set it.
            button.validate(true);
            return button;
        } else if (name.equals(CANCEL_BUTTON)) {
            return new IPlanetButton(this, CANCEL_BUTTON, "");
        } else {
            return super.createChild(name);
        }
    }

    /**
     * Labels always come from the model's localized strings. Inputs come from page session
     * attributes, so values saved by an earlier Next request show again when this page is
     * redisplayed, for example after the error path in handleNextButtonRequest.
     */
    public void beginDisplay(DisplayEvent event)
            throws ModelControlException
    {
        super.beginDisplay(event);
        ProducerModel model = getModel();
        // The help fields are set by literal names rather than constants of this class, so those
        // children must be registered outside this class.
        setDisplayFieldValue("helpDocURL",
                model.getLocalizedString("helptoc.doc"));
        setDisplayFieldValue("helpAnchorTag",
                model.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));
        setDisplayFieldValue(TITLE,
                model.getLocalizedString(I18NKEY_TITLE));
        setDisplayFieldValue(SUBTITLE,
                model.getLocalizedString(I18NKEY_SUBTITLE));
        setDisplayFieldValue(NAME_LABEL,
                model.getLocalizedString(I18NKEY_NAME_LABEL));
        // If no "consumerName" attribute exists yet, the value passed here is whatever
        // getPageSessionAttribute returns for a missing key.
        setDisplayFieldValue(NAME,
                getPageSessionAttribute("consumerName"));
        setDisplayFieldValue(STATUS_LABEL,
                model.getLocalizedString(I18NKEY_STATUS_LABEL));
        // setStatus must run during display because it also installs the radio options, not just
        // the selected value.
        setStatus(model);
        setDisplayFieldValue(CONSUMER_AGENT_LABEL,
                model.getLocalizedString(I18NKEY_CONSUMER_AGENT_LABEL));
        setDisplayFieldValue(CONSUMER_AGENT,
                getPageSessionAttribute("consumerAgent"));
        setDisplayFieldValue(METHOD_GET_SUPPORTED_LABEL,
                model.getLocalizedString(I18NKEY_METHOD_GET_SUPPORTED_LABEL));
        setMethodGetSupported(model);
        setDisplayFieldValue(BACK_BUTTON,
                model.getLocalizedString(I18NKEY_BACK_BUTTON));
        setDisplayFieldValue(NEXT_BUTTON,
                model.getLocalizedString(I18NKEY_NEXT_BUTTON));
        setDisplayFieldValue(CANCEL_BUTTON,
                model.getLocalizedString(I18NKEY_CANCEL_BUTTON));
    }

    /**
     * Rebuilds the two status options with localized labels and selects the stored value, or
     * ENABLED when none is stored. On first display the "status" attribute is null, so Enabled is
     * preselected.
     */
    protected void setStatus(ProducerModel model)
    {
        OptionList list = new OptionList();
        list.add(model.getLocalizedString(I18NKEY_ENABLED_LABEL), ENABLED);
        list.add(model.getLocalizedString(I18NKEY_DISABLED_LABEL), DISABLED);
        RadioButtonGroup statusList = (RadioButtonGroup)getDisplayField(STATUS);
        statusList.setOptions(list);
        Object statusValue = getPageSessionAttribute("status");
        if (statusValue == null) {
            statusValue = ENABLED;
        }
        statusList.setValue(statusValue);
    }

    /**
     * Works like setStatus but defaults to UNSUPPORTED. On first display "methodGetSupported" is
     * null, so Unsupported is preselected.
     */
    protected void setMethodGetSupported(ProducerModel model)
    {
        OptionList list = new OptionList();
        list.add(model.getLocalizedString(I18NKEY_SUPPORTED_LABEL), SUPPORTED);
        list.add(model.getLocalizedString(I18NKEY_UNSUPPORTED_LABEL),
                UNSUPPORTED);
        RadioButtonGroup methodList =
            (RadioButtonGroup)getDisplayField(METHOD_GET_SUPPORTED);
        methodList.setOptions(list);
        Object getSupportedValue =
            getPageSessionAttribute("methodGetSupported");
        if (getSupportedValue == null) {
            getSupportedValue = UNSUPPORTED;
        }
        methodList.setValue(getSupportedValue);
    }

    /**
     * The four attributes are saved before the model call. Both the forward and the error
     * redisplay then see the values the user entered.
     */
    public void handleNextButtonRequest(RequestInvocationEvent event)
            throws ModelControlException
    {
        setPageSessionAttribute("consumerName",
                getDisplayFieldStringValue(NAME));
        setPageSessionAttribute("status",
                getDisplayFieldStringValue(STATUS));
        setPageSessionAttribute("consumerAgent",
                getDisplayFieldStringValue(CONSUMER_AGENT));
        setPageSessionAttribute("methodGetSupported",
                getDisplayFieldStringValue(METHOD_GET_SUPPORTED));
        try {
            ProducerModel model = getModel();
            // The model call is the only step here that can throw AMConsoleException; the catch
            // below handles that case.
            String[] regProperties = model.getRegistrationPropertyNames();
            ViewBean vb;
            // Skip the registration properties page when none are defined
            if (regProperties.length > 0) {
                vb = getViewBean(NewConsumerRegistration2ViewBean.class);
            } else {
                vb = getViewBean(NewConsumerRegistrationFinalViewBean.class);
            }
            // Copying the page session map into the target bean is what lets the next page read
            // the attributes saved above; it must happen before forwardTo.
            passPgSessionMap(vb);
            vb.forwardTo(getRequestContext());
        } catch (AMConsoleException amce) {
            // On failure, shows the exception message under a localized error title, then
            // redisplays this page. beginDisplay refills the inputs from the attributes just
            // saved.
            ProducerModel model = getModel();
            String errorMsg = amce.getMessage();
            this.showMessage(0,
                    model.getLocalizedString(I18NKEY_ERROR_TITLE),
                    errorMsg);
            forwardTo();
        }
    }

    /**
     * Removes every attribute the form uses, including "regProperties", which this class never
     * sets, so a later new registration starts empty. It then forwards to the registrations tab
     * with the cleared map.
     */
    public void handleCancelButtonRequest(RequestInvocationEvent event)
            throws ModelControlException
    {
        removePageSessionAttribute("consumerName");
        removePageSessionAttribute("status");
        removePageSessionAttribute("consumerAgent");
        removePageSessionAttribute("methodGetSupported");
        removePageSessionAttribute("regProperties");
        ViewBean vb =
            getViewBean(ConsumerRegistrationsTabViewBean.class);
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
