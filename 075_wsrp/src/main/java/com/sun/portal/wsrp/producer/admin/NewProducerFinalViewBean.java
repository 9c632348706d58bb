/*
 * Final review page of a wizard that creates a producer: it shows the values gathered on earlier
 * pages and, on Finish, passes them to the model to add the producer. registerChildren declares
 * the class of each child, createChild builds each child by name, and beginDisplay fills every
 * label from localized strings and from the page session. The page session keys "producerName",
 * "requiresRegistration", "inBandRegistration" and "registrationPropertyDescriptions" are read
 * here but set elsewhere. Back picks the previous page from the registration flag and hands the
 * page session map to it. Class objects are loaded once and cached in static fields.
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
import com.sun.portal.desktop.util.OrderedMap;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModel;

public class NewProducerFinalViewBean extends NewProducerViewBean {
    //Page name literal
    public static final String PAGE_NAME="NewProducerFinal";
    /**
     * JSP rendered for this page; it is passed with PAGE_NAME to the superclass constructor.
     */
    public static final String DEFAULT_DISPLAY_URL =
        "/ps/wsrppadmin/NewProducerFinal.jsp";

    //Children
    public static final String INSTRUCTION_TEXT = "InstructionText";
    public static final String NAME_LABEL = "NameLabel";
    public static final String NAME = "Name";
    public static final String REGISTRATION_LABEL = "RegistrationLabel";
    public static final String REGISTRATION = "Registration";
    public static final String IN_BAND_REGISTRATION_LABEL="InBandRegistrationLabel";
    public static final String IN_BAND_REGISTRATION = "InBandRegistration";
    public static final String SUPPORTED = "Supported";
    public static final String REGISTRATION_PROPERTIES_LABEL = "RegistrationPropertiesLabel";
    public static final String DESCRIPTION_LABEL = "DescriptionLabel";
    public static final String REGISTRATION_PROPERTY_TILEDVIEW = "RegistrationPropertyTiledView";
    public static final String NO_REGISTRATION_PROPERTIES_LABEL = "NoRegistrationPropertiesLabel";
    public static final String BACK_BUTTON = "BackButton";
    public static final String FINISH_BUTTON = "FinishButton";

    //I18n keys
    public static final String I18NKEY_TITLE = "newProducerFinal.title";
    public static final String I18NKEY_SUBTITLE = "newProducerFinal.subtitle";
    public static final String I18NKEY_INSTRUCTION_TEXT = "wizard.review.instructionText";
    public static final String I18NKEY_NAME_LABEL = "generic.label.name";
    public static final String I18NKEY_REGISTRATION_LABEL = "generic.label.registration";
    public static final String I18NKEY_REQUIRED_LABEL = "newProducerFinal.label.registrationRequired";
    public static final String I18NKEY_NOT_REQUIRED_LABEL = "newProducerFinal.label.registrationNotRequired";
    public static final String I18NKEY_IN_BAND_REGISTRATION_LABEL = "newProducer.label.inBandRegistration";
    public static final String I18NKEY_SUPPORTED_LABEL = "generic.label.supported";
    public static final String I18NKEY_UNSUPPORTED_LABEL = "generic.label.unsupported";
    public static final String I18NKEY_REGISTRATION_PROPERTIES_LABEL = "generic.label.registrationProperties";
    public static final String I18NKEY_DESCRIPTION_LABEL = "generic.label.description";
    public static final String I18NKEY_NO_REGISTRATION_PROPERTIES_LABEL = "generic.label.noRegistrationProperties";
    public static final String I18NKEY_BACK_BUTTON = "generic.button.back";
    public static final String I18NKEY_FINISH_BUTTON = "generic.button.finish";
    public static final String I18NKEY_ERROR_TITLE = "generic.title.error";

    public NewProducerFinalViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    /**
     * Calls super first so the parent's children are registered too. Each registration uses the
     * same lazy cache: the first call loads the class by name through loadClass and stores it in
     * the static field, and later calls reuse the stored object.
     */
    protected void registerChildren() {
        super.registerChildren();
        registerChild(INSTRUCTION_TEXT, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(NAME_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(NAME, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(REGISTRATION_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(REGISTRATION, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(IN_BAND_REGISTRATION_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(IN_BAND_REGISTRATION, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(REGISTRATION_PROPERTIES_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(DESCRIPTION_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(REGISTRATION_PROPERTY_TILEDVIEW,  (registrationPropertyTiledViewClass == null)
                ? ( registrationPropertyTiledViewClass = loadClass("com.sun.portal.wsrp.producer.admin.RegistrationPropertyTiledView"))
                : registrationPropertyTiledViewClass);
        registerChild(NO_REGISTRATION_PROPERTIES_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(BACK_BUTTON, (iPlanetButtonClass == null)
                ? ( iPlanetButtonClass = loadClass("com.iplanet.am.console.components.view.html.IPlanetButton"))
                : iPlanetButtonClass );
        registerChild(FINISH_BUTTON, (iPlanetButtonClass == null)
                ? ( iPlanetButtonClass = loadClass("com.iplanet.am.console.components.view.html.IPlanetButton"))
                : iPlanetButtonClass );
    }

    /**
     * Builds the child for each name registered above; any other name falls through to the
     * superclass, so a child added to registerChildren also needs a branch here unless the parent
     * handles it.
     */
    protected View createChild(String name) {
        if (name.equals(INSTRUCTION_TEXT)) {
            return  new StaticTextField(this, INSTRUCTION_TEXT, "");
        } else if (name.equals(NAME_LABEL)) {
            return  new StaticTextField(this, NAME_LABEL, "");
        } else if (name.equals(NAME)) {
            return  new StaticTextField(this, NAME, "");
        } else if (name.equals(REGISTRATION_LABEL)) {
            return  new StaticTextField(this, REGISTRATION_LABEL, "");
        } else if (name.equals(REGISTRATION)) {
            return  new StaticTextField(this, REGISTRATION, "");
        } else if (name.equals(IN_BAND_REGISTRATION_LABEL)) {
            return  new StaticTextField(this, IN_BAND_REGISTRATION_LABEL, "");
        } else if (name.equals(IN_BAND_REGISTRATION)) {
            // Unlike the other fields, this one starts with a null value; beginDisplay always sets
            // it to the supported or unsupported label.
            return  new StaticTextField(this, IN_BAND_REGISTRATION, null);
        } else if (name.equals(REGISTRATION_PROPERTIES_LABEL)) {
            return  new StaticTextField(this, REGISTRATION_PROPERTIES_LABEL, "");
        } else if (name.equals(DESCRIPTION_LABEL)) {
            return  new StaticTextField(this, DESCRIPTION_LABEL, "");
        } else if (name.equals(REGISTRATION_PROPERTY_TILEDVIEW)) {
            return new RegistrationPropertyTiledView(this, REGISTRATION_PROPERTY_TILEDVIEW);
        } else if (name.equals(NO_REGISTRATION_PROPERTIES_LABEL)) {
            return  new StaticTextField(this, NO_REGISTRATION_PROPERTIES_LABEL, "");
        } else if (name.equals(BACK_BUTTON)) {
            return  new IPlanetButton(this, BACK_BUTTON, "");
        } else if (name.equals(FINISH_BUTTON)) {
            IPlanetButton finishButton = new IPlanetButton(this, FINISH_BUTTON, "");
            finishButton.validate(true);
            return finishButton;
        }
        return super.createChild(name);
    }

    /**
     * Calls super first, then sets every label from the model's localized strings. "Title" and
     * "Subtitle" are set by literal name and are not registered in this class, so those children
     * come from the superclass.
     */
    public void beginDisplay(DisplayEvent event)
    throws ModelControlException {
        super.beginDisplay(event);

        ProducerManagerModel model = (ProducerManagerModel) getModel();
        setDisplayFieldValue("Title", model.getLocalizedString(I18NKEY_TITLE));
        setDisplayFieldValue("Subtitle", model.getLocalizedString(I18NKEY_SUBTITLE));

        setDisplayFieldValue(INSTRUCTION_TEXT, model.getLocalizedString(I18NKEY_INSTRUCTION_TEXT));

        setDisplayFieldValue(NAME_LABEL, model.getLocalizedString(I18NKEY_NAME_LABEL));
        // The producer name is shown exactly as stored in the page session and is not localized.
        setDisplayFieldValue(NAME, getPageSessionAttribute("producerName"));

        setDisplayFieldValue(REGISTRATION_LABEL, model.getLocalizedString(I18NKEY_REGISTRATION_LABEL));
        // isRegistrationRequired parses the stored string flag. For example, "true" shows the
        // required label, while null or "yes" shows the not-required label.
        setDisplayFieldValue(REGISTRATION, isRegistrationRequired()
                ? model.getLocalizedString(I18NKEY_REQUIRED_LABEL)
                : model.getLocalizedString(I18NKEY_NOT_REQUIRED_LABEL) );

        setDisplayFieldValue(IN_BAND_REGISTRATION_LABEL, model.getLocalizedString(I18NKEY_IN_BAND_REGISTRATION_LABEL));
        // Only the exact string "Supported" selects the supported label. Null, or a value such as
        // "supported" in lower case, selects the unsupported one. Calling equals on the literal
        // keeps a null attribute from throwing.
        String inBandRegSupported = "Supported"
                .equals(getPageSessionAttribute("inBandRegistration"))
                ? model.getLocalizedString(I18NKEY_SUPPORTED_LABEL)
                : model.getLocalizedString(I18NKEY_UNSUPPORTED_LABEL);
        setDisplayFieldValue(IN_BAND_REGISTRATION, inBandRegSupported);

        setDisplayFieldValue(REGISTRATION_PROPERTIES_LABEL, model.getLocalizedString(I18NKEY_REGISTRATION_PROPERTIES_LABEL));
        setDisplayFieldValue(DESCRIPTION_LABEL, model.getLocalizedString(I18NKEY_DESCRIPTION_LABEL));
        setDisplayFieldValue(NO_REGISTRATION_PROPERTIES_LABEL, model.getLocalizedString(I18NKEY_NO_REGISTRATION_PROPERTIES_LABEL));

        setDisplayFieldValue(BACK_BUTTON, model.getLocalizedString(I18NKEY_BACK_BUTTON));
        setDisplayFieldValue(FINISH_BUTTON, model.getLocalizedString(I18NKEY_FINISH_BUTTON));
    }

    /**
     * JATO display callback for the content block named RequiresRegistration. It returns true, so
     * the block is shown, only when the registration flag parses as true.
     */
    public boolean beginRequiresRegistrationBlockDisplay(ChildDisplayEvent event)
    throws ModelControlException {
        return isRegistrationRequired();
    }

    /**
     * Returns true, showing the no-properties block, when the descriptions map is missing from the
     * page session or holds no entries.
     */
    public boolean beginNoRegistrationPropertiesBlockDisplay(ChildDisplayEvent event)
    throws ModelControlException {
        OrderedMap regPropertyDesc = (OrderedMap)getPageSessionAttribute("registrationPropertyDescriptions");
        return ( regPropertyDesc == null || regPropertyDesc.isEmpty());
    }

    /**
     * Returns to NewProducer2ViewBean when registration is required and to NewProducer1ViewBean
     * otherwise. The chosen class is cached in its static field the same way as the child classes.
     */
    public void handleBackButtonRequest(RequestInvocationEvent event) throws ModelControlException {
        Class targetClass;
        if (isRegistrationRequired()) {
            targetClass = (newProducer2ViewBeanClass == null)
                    ? ( newProducer2ViewBeanClass = loadClass("com.sun.portal.wsrp.producer.admin.NewProducer2ViewBean"))
                    : newProducer2ViewBeanClass;
        } else {
            targetClass = (newProducer1ViewBeanClass == null)
                    ? ( newProducer1ViewBeanClass = loadClass("com.sun.portal.wsrp.producer.admin.NewProducer1ViewBean"))
                    : newProducer1ViewBeanClass;
        }
        ViewBean viewBean = getViewBean(targetClass);
        // The page session map is handed to the target view bean before the forward.
        passPgSessionMap(viewBean);
        viewBean.forwardTo(getRequestContext());
    }


    /**
     * Gathers the wizard values from the page session and calls addProducer, passing false as its
     * first argument. On success it leaves through handleCancelButtonRequest, which is inherited.
     * On AMConsoleException it shows the exception message under the error title and redisplays
     * this page with forwardTo. The page session values are not touched, so Finish can be pressed
     * again.
     */
    public void handleFinishButtonRequest(RequestInvocationEvent event) throws ModelControlException {

        String producerName = (String)getPageSessionAttribute("producerName");
        // The ternary yields the same value as the equals call: true only for the exact string
        // "Supported", and false for null.
        boolean inBandRegistration = ("Supported"
                .equals(getPageSessionAttribute("inBandRegistration")) ? true : false);
        // Passed to the model as is, so it may be null when no properties were ever stored.
        OrderedMap registrationPropertyDescriptions = (OrderedMap)getPageSessionAttribute("registrationPropertyDescriptions");

        ProducerManagerModel model = (ProducerManagerModel)getModel();
        try {
            model.addProducer(false,
                    producerName,
                    isRegistrationRequired(),
                    inBandRegistration,
                    registrationPropertyDescriptions);
            handleCancelButtonRequest(event);
        } catch(AMConsoleException ex) {
            showMessage(0, model.getLocalizedString(I18NKEY_ERROR_TITLE), ex.getMessage());
            forwardTo();
        }

    }

    /**
     * Boolean.valueOf(String) is true only for "true" in any letter case. For example, "TRUE"
     * gives true, while "yes" or null give false. The display, back and finish handlers all use
     * this method, so they agree on the flag.
     */
    protected boolean isRegistrationRequired() {
        String regRequired = (String)getPageSessionAttribute("requiresRegistration");
        return Boolean.valueOf(regRequired).booleanValue();
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
     * message, so a missing class fails as an Error when children are registered.
     */
    static Class loadClass(String className) {
      try
      {
          return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
    }


    /**
     * Cached Class objects shared by all instances. Each is null until its first use through
     * loadClass.
     */
    static Class staticTextFieldClass;
    static Class registrationPropertyTiledViewClass;
    static Class iPlanetButtonClass;
    static Class newProducer2ViewBeanClass;
    static Class newProducer1ViewBeanClass;


}
