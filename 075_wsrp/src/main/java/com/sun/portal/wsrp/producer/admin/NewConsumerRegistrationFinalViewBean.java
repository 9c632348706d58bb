/*
 * The final review step of a wizard that creates a consumer registration. It shows the values the
 * earlier steps stored as page session attributes: consumerName, status, consumerAgent,
 * methodGetSupported and regProperties. registerChildren declares the child fields and createChild
 * builds them with empty values, which beginDisplay then fills with localized labels and those
 * attributes. Back returns to step 2 or step 1, depending on whether any registration properties
 * were collected. Finish submits the values through the ProducerModel, and Cancel (also used after
 * a successful Finish) clears the five attributes and goes to the consumer registrations tab.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

import java.util.Map;

public class NewConsumerRegistrationFinalViewBean extends ProducerViewBean {
    public static final String PAGE_NAME = "NewConsumerRegistrationFinal";
    /**
     * Evaluates to "/ps/wsrppadmin/NewConsumerRegistrationFinal.jsp", so renaming PAGE_NAME also
     * moves the JSP this bean expects.
     */
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/" + PAGE_NAME + ".jsp";

    public static final String TITLE = "Title";
    public static final String SUBTITLE = "Subtitle";
    public static final String INSTRUCTION_TEXT = "InstructionText";
    public static final String NAME_LABEL = "NameLabel";
    public static final String NAME = "Name";
    public static final String STATUS_LABEL = "StatusLabel";
    public static final String STATUS = "Status";
    /**
     * Compared with the "status" page session attribute. Any other value, including null, is
     * displayed and submitted as disabled.
     */
    public static final String ENABLED = "Enabled";
    public static final String CONSUMER_AGENT_LABEL = "ConsumerAgentLabel";
    public static final String CONSUMER_AGENT = "ConsumerAgent";
    public static final String METHOD_GET_SUPPORTED_LABEL = "MethodGetSupportedLabel";
    public static final String METHOD_GET_SUPPORTED = "MethodGetSupported";
    /**
     * Compared with the "methodGetSupported" page session attribute. Anything else, null included,
     * counts as unsupported both on screen and in the model call.
     */
    public static final String SUPPORTED = "Supported";
    public static final String REGISTRATION_PROPERTIES_LABEL = "RegistrationPropertiesLabel";
    public static final String DESCRIPTION_LABEL = "DescriptionLabel";
    public static final String VALUE_LABEL = "ValueLabel";
    public static final String REGISTRATION_PROPERTY_TILEDVIEW = "RegistrationPropertyTiledView";
    public static final String BACK_BUTTON = "BackButton";
    public static final String FINISH_BUTTON = "FinishButton";
    public static final String CANCEL_BUTTON = "CancelButton";



    /**
     * Passed to getHelpAnchorTag rather than getLocalizedString, unlike the other I18NKEY
     * constants.
     */
    public static final String I18NKEY_HELP_ANCHOR_TAG = "help.NewConsumerRegistration";

    public static final String I18NKEY_TITLE = "newConsumerRegistrationFinal.title";
    public static final String I18NKEY_SUBTITLE = "newConsumerRegistrationFinal.subtitle";
    public static final String I18NKEY_INSTRUCTION_TEXT = "wizard.review.instructionText";
    public static final String I18NKEY_NAME_LABEL = "generic.label.name";
    public static final String I18NKEY_STATUS_LABEL = "generic.label.status";
    public static final String I18NKEY_ENABLED_LABEL = "generic.label.enabled";
    public static final String I18NKEY_DISABLED_LABEL = "generic.label.disabled";
    public static final String I18NKEY_CONSUMER_AGENT_LABEL = "generic.label.consumerAgent";
    public static final String I18NKEY_METHOD_GET_SUPPORTED_LABEL = "generic.label.methodGetSupported";
    public static final String I18NKEY_SUPPORTED_LABEL = "generic.label.supported";
    public static final String I18NKEY_UNSUPPORTED_LABEL = "generic.label.unsupported";
    public static final String I18NKEY_REGISTRATION_PROPERTIES_LABEL = "generic.label.registrationProperties";
    public static final String I18NKEY_DESCRIPTION_LABEL = "generic.label.description";
    public static final String I18NKEY_VALUE_LABEL = "generic.label.value";

    public static final String I18NKEY_BACK_BUTTON = "generic.button.back";
    public static final String I18NKEY_FINISH_BUTTON = "generic.button.finish";
    public static final String I18NKEY_CANCEL_BUTTON = "generic.button.cancel";

    public static final String I18NKEY_ERROR_TITLE = "generic.title.error";



    /**
     * Lazily resolved class references used when registering children and forwarding.
     */
    static Class staticTextFieldClass;

    /**
     * Same lazy cache as staticTextFieldClass: each field stays null until its first use in a
     * conditional expression that assigns and returns it. These fields cover the tiled view, the
     * buttons and the three forward targets.
     */
    static Class readOnlyRegistrationPropertyTiledViewClass;
    static Class iPlanetButtonClass;
    static Class newConsumerRegistration2ViewBeanClass;
    static Class newConsumerRegistration1ViewBeanClass;
    static Class consumerRegistrationsTabViewBeanClass;

    /**
     * Creates a new consumer registration final view bean object.
     */
    public NewConsumerRegistrationFinalViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    /**
     * Will register all child nested views.
     */
    protected void registerChildren() {
        // The superclass registers its children first, so the names below are added on top of the
        // inherited set.
        super.registerChildren();

        // The conditional expression resolves the Class only while the cache field is null and
        // stores it in the same step. All fourteen static text children below then reuse the one
        // resolved StaticTextField class.
        registerChild(TITLE, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(SUBTITLE, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(INSTRUCTION_TEXT, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(NAME_LABEL, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(NAME, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(STATUS_LABEL, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(STATUS, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(CONSUMER_AGENT_LABEL, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(CONSUMER_AGENT, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(METHOD_GET_SUPPORTED_LABEL, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(METHOD_GET_SUPPORTED, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(REGISTRATION_PROPERTIES_LABEL, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(DESCRIPTION_LABEL, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        registerChild(VALUE_LABEL, staticTextFieldClass == null ?
                staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField") :
                staticTextFieldClass);

        // Read-only tiled view that lists the collected registration properties. Its block is
        // shown or hidden by beginRegistrationPropertiesBlockDisplay.
        registerChild(REGISTRATION_PROPERTY_TILEDVIEW,
                readOnlyRegistrationPropertyTiledViewClass == null ?
                        readOnlyRegistrationPropertyTiledViewClass = classForName("com.sun.portal.wsrp.producer.admin.ReadOnlyRegistrationPropertyTiledView") :
                        readOnlyRegistrationPropertyTiledViewClass);

        // Back, Finish and Cancel share the cached IPlanetButton class. Their request handlers are
        // the handle...ButtonRequest methods below, matched by child name.
        registerChild(BACK_BUTTON, iPlanetButtonClass == null ?
                iPlanetButtonClass = classForName("com.iplanet.am.console.components.view.html.IPlanetButton") :
                iPlanetButtonClass);

        registerChild(FINISH_BUTTON, iPlanetButtonClass == null ?
                iPlanetButtonClass = classForName("com.iplanet.am.console.components.view.html.IPlanetButton") :
                iPlanetButtonClass);

        registerChild(CANCEL_BUTTON, iPlanetButtonClass == null ?
                iPlanetButtonClass = classForName("com.iplanet.am.console.components.view.html.IPlanetButton") :
                iPlanetButtonClass);


    }

    /**
     * Will create all child views during runtime of this view. This is called automatically by the framework.
     *
     * @param name of the child view to create
     * @return <code>View</code> for given child name
     */
    protected View createChild(String name) {

        // Each branch must use the same name that registerChildren registered. A name matching
        // none of them falls through to the superclass.
        if (name.equals(TITLE)) {
            // Every text child starts empty; its visible text is set in beginDisplay on each
            // rendering.
            return new StaticTextField(this, TITLE, "");
        }

        if (name.equals(SUBTITLE)) {
            return new StaticTextField(this, SUBTITLE, "");
        }

        if (name.equals(INSTRUCTION_TEXT)) {
            return new StaticTextField(this, INSTRUCTION_TEXT, "");
        }

        if (name.equals(NAME_LABEL)) {
            return new StaticTextField(this, NAME_LABEL, "");
        }

        if (name.equals(NAME)) {
            return new StaticTextField(this, NAME, "");
        }

        if (name.equals(STATUS_LABEL)) {
            return new StaticTextField(this, STATUS_LABEL, "");
        }

        if (name.equals(STATUS)) {
            return new StaticTextField(this, STATUS, "");
        }

        if (name.equals(CONSUMER_AGENT_LABEL)) {
            return new StaticTextField(this, CONSUMER_AGENT_LABEL, "");
        }

        if (name.equals(CONSUMER_AGENT)) {
            return new StaticTextField(this, CONSUMER_AGENT, "");
        }

        if (name.equals(METHOD_GET_SUPPORTED_LABEL)) {
            return new StaticTextField(this, METHOD_GET_SUPPORTED_LABEL, "");
        }

        if (name.equals(METHOD_GET_SUPPORTED)) {
            return new StaticTextField(this, METHOD_GET_SUPPORTED, "");
        }

        if (name.equals(REGISTRATION_PROPERTIES_LABEL)) {
            return new StaticTextField(this, REGISTRATION_PROPERTIES_LABEL, "");
        }

        if (name.equals(DESCRIPTION_LABEL)) {
            return new StaticTextField(this, DESCRIPTION_LABEL, "");
        }

        if (name.equals(VALUE_LABEL)) {
            return new StaticTextField(this, VALUE_LABEL, "");
        }

        if (name.equals(REGISTRATION_PROPERTY_TILEDVIEW)) {
            return new ReadOnlyRegistrationPropertyTiledView(this, REGISTRATION_PROPERTY_TILEDVIEW);
        }

        if (name.equals(BACK_BUTTON)) {
            return new IPlanetButton(this, BACK_BUTTON, "");
        }

        if (name.equals(FINISH_BUTTON)) {
            // Of the three buttons, only Finish is created with validate(true).
            IPlanetButton finishButton = new IPlanetButton(this, FINISH_BUTTON, "");
            finishButton.validate(true);
            return finishButton;
        }

        if (name.equals(CANCEL_BUTTON)) {
            return new IPlanetButton(this, CANCEL_BUTTON, "");
        }



        // Names not handled above, such as the helpDocURL and helpAnchorTag fields set in
        // beginDisplay, are resolved by the superclass.
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        // The superclass display runs first, then every field on the page is refreshed from the
        // model and the page session.
        super.beginDisplay(event);

        ProducerModel m = getModel();

        setDisplayFieldValue("helpDocURL", m.getLocalizedString("helptoc.doc"));
        setDisplayFieldValue("helpAnchorTag", m.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));
        setDisplayFieldValue(TITLE, m.getLocalizedString(I18NKEY_TITLE));
        setDisplayFieldValue(SUBTITLE, m.getLocalizedString(I18NKEY_SUBTITLE));
        setDisplayFieldValue(INSTRUCTION_TEXT, m.getLocalizedString(I18NKEY_INSTRUCTION_TEXT));
        setDisplayFieldValue(NAME_LABEL, m.getLocalizedString(I18NKEY_NAME_LABEL));
        // Shown as stored, without localization. A null attribute yields a null display value.
        setDisplayFieldValue(NAME, getPageSessionAttribute("consumerName"));
        setDisplayFieldValue(STATUS_LABEL, m.getLocalizedString(I18NKEY_STATUS_LABEL));
        // A status of "Enabled" shows the enabled label. "Disabled", null or any other value shows
        // the disabled label.
        setDisplayFieldValue(STATUS, ENABLED.equals(getPageSessionAttribute("status")) ?
                m.getLocalizedString(I18NKEY_ENABLED_LABEL) : m.getLocalizedString(I18NKEY_DISABLED_LABEL));
        setDisplayFieldValue(CONSUMER_AGENT_LABEL, m.getLocalizedString(I18NKEY_CONSUMER_AGENT_LABEL));
        // Like NAME, the consumer agent is displayed exactly as the earlier step stored it.
        setDisplayFieldValue(CONSUMER_AGENT, getPageSessionAttribute("consumerAgent"));
        setDisplayFieldValue(METHOD_GET_SUPPORTED_LABEL, m.getLocalizedString(I18NKEY_METHOD_GET_SUPPORTED_LABEL));
        // For example, "Supported" shows the supported label, while a missing attribute shows the
        // unsupported one.
        setDisplayFieldValue(METHOD_GET_SUPPORTED, SUPPORTED.equals(getPageSessionAttribute("methodGetSupported")) ?
                m.getLocalizedString(I18NKEY_SUPPORTED_LABEL) : m.getLocalizedString(I18NKEY_UNSUPPORTED_LABEL));
        setDisplayFieldValue(REGISTRATION_PROPERTIES_LABEL, m.getLocalizedString(I18NKEY_REGISTRATION_PROPERTIES_LABEL));
        setDisplayFieldValue(DESCRIPTION_LABEL, m.getLocalizedString(I18NKEY_DESCRIPTION_LABEL));
        setDisplayFieldValue(VALUE_LABEL, m.getLocalizedString(I18NKEY_VALUE_LABEL));
        // Button captions come from the model's localized strings, so they follow the locale like
        // the labels.
        setDisplayFieldValue(BACK_BUTTON, m.getLocalizedString(I18NKEY_BACK_BUTTON));
        setDisplayFieldValue(FINISH_BUTTON, m.getLocalizedString(I18NKEY_FINISH_BUTTON));
        setDisplayFieldValue(CANCEL_BUTTON, m.getLocalizedString(I18NKEY_CANCEL_BUTTON));

    }

    /**
     * The return value decides whether the registration properties block renders: false when
     * regProperties is null or empty, so the properties table and its headers appear only when at
     * least one property exists.
     */
    public boolean beginRegistrationPropertiesBlockDisplay(ChildDisplayEvent event)
            throws ModelControlException {
        return hasRegistrationProperties();
    }

    public void handleBackButtonRequest(RequestInvocationEvent event)
            throws ModelControlException {
        // Picks the previous wizard step. A non-empty regProperties map goes back to
        // NewConsumerRegistration2ViewBean, while a null or empty map goes to
        // NewConsumerRegistration1ViewBean. Both classes are resolved lazily through their own
        // cache fields.
        ViewBean vb = getViewBean(hasRegistrationProperties() ?
                newConsumerRegistration2ViewBeanClass == null ?
                        newConsumerRegistration2ViewBeanClass =
                                classForName("com.sun.portal.wsrp.producer.admin.NewConsumerRegistration2ViewBean") :
                        newConsumerRegistration2ViewBeanClass :
                newConsumerRegistration1ViewBeanClass == null ?
                        newConsumerRegistration1ViewBeanClass =
                                classForName("com.sun.portal.wsrp.producer.admin.NewConsumerRegistration1ViewBean") :
                        newConsumerRegistration1ViewBeanClass);

        // passPgSessionMap is called with the target before forwarding, as in each navigation this
        // class performs, so the collected attributes stay available to the step being returned
        // to.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }


    public void handleFinishButtonRequest(RequestInvocationEvent event)
            throws ModelControlException {
        // The name and agent are cast to String, and regProperties to Map. The two flags become
        // booleans by exact comparison with ENABLED and SUPPORTED, so absent values become false.
        String consumerName = (String) getPageSessionAttribute("consumerName");
        boolean status = ENABLED.equals(getPageSessionAttribute("status"));
        String consumerAgent = (String) getPageSessionAttribute("consumerAgent");
        boolean methodGetSupported = SUPPORTED.equals(getPageSessionAttribute("methodGetSupported"));
        Map registrationProperties =
                (Map) getPageSessionAttribute("regProperties");

        ProducerModel model = getModel();
        try {
            // On success, control is handed to handleCancelButtonRequest. It removes the wizard
            // attributes and forwards to the registrations tab, so Finish and Cancel leave the
            // page the same way.
            model.addConsumerRegistration(status, consumerName,
                    consumerAgent, methodGetSupported, registrationProperties);
            handleCancelButtonRequest(event);
        } catch (AMConsoleException e) {
            // If the model reports an AMConsoleException, its message is shown under the localized
            // error title. The page session attributes are not removed, so the same values remain
            // for another attempt.
            showMessage(0,
                    model.getLocalizedString(I18NKEY_ERROR_TITLE),
                    e.getMessage());
            // Redisplays this review page with the message instead of leaving the wizard.
            forwardTo();
        }
    }

    public void handleCancelButtonRequest(RequestInvocationEvent event)
            throws ModelControlException {
        // All five wizard attributes are removed before forwarding, so a new registration starts
        // without stale values. Any attribute added in an earlier step needs a matching removal
        // here.
        removePageSessionAttribute("consumerName");
        removePageSessionAttribute("status");
        removePageSessionAttribute("consumerAgent");
        removePageSessionAttribute("methodGetSupported");
        removePageSessionAttribute("regProperties");
        
        // The registrations tab is the exit for both Cancel and a successful Finish.
        ViewBean vb = getViewBean(consumerRegistrationsTabViewBeanClass == null ?
                consumerRegistrationsTabViewBeanClass =
                        classForName("com.sun.portal.wsrp.producer.admin.ConsumerRegistrationsTabViewBean") :
                consumerRegistrationsTabViewBeanClass);

        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    protected boolean hasRegistrationProperties() {
        Map regProperties =
                (Map) getPageSessionAttribute("regProperties");

        // True only when a non-null map with at least one entry was stored. This single check
        // drives both the block display and the Back target.
        return regProperties != null && !regProperties.isEmpty();
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an Error, so the
     * expressions that fill the Class caches need no try block. Only the exception's message is
     * carried over, not the original exception.
     */
    static Class classForName(String className) {

        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
