/*
 * Dialog page within the producer wizard that adds one registration property, a name with an
 * optional description, to the "registrationPropertyDescriptions" map held in the page session. OK
 * checks the trimmed name: it must not be blank and must not already be a key. On failure the page
 * is redisplayed with a localized error. On success the entry is put into the map, and
 * handleCancelButtonRequest forwards back to NewProducer2ViewBean. That same handler serves as
 * Cancel, which leaves the map unchanged.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModel;

import java.util.Map;

public class NewProducerRegistrationPropertyViewBean extends NewProducerViewBean {
    //Page name literal
    public static final String PAGE_NAME="NewProducerRegistrationProperty";
    public static final String DEFAULT_DISPLAY_URL =
        "/ps/wsrppadmin/NewProducerRegistrationProperty.jsp";

    //Children
    public static final String NAME_LABEL = "NameLabel";
    public static final String NAME = "Name";
    public static final String DESCRIPTION_LABEL = "DescriptionLabel";
    public static final String DESCRIPTION = "Description";
    public static final String OPTIONAL_LABEL = "OptionalLabel";
    public static final String OK_BUTTON = "OKButton";

    //I18n keys
    public static final String I18NKEY_TITLE = "newProducer2.title";
    public static final String I18NKEY_SUBTITLE = "newRegistrationProperty.subtitle";
    public static final String I18NKEY_NAME_LABEL = "generic.label.name";
    public static final String I18NKEY_DESCRIPTION_LABEL = "generic.label.description";
    public static final String I18NKEY_OPTIONAL_LABEL = "newRegistrationProperty.label.optional";
    public static final String I18NKEY_OK_BUTTON = "generic.button.ok";
    public static final String I18NKEY_ERROR_TITLE = "generic.title.error";
    public static final String I18NKEY_ERROR_BLANK_NAME = "newRegistrationProperty.label.missing.name";
    public static final String I18NKEY_ERROR_EXIST_NAME = "newRegistrationProperty.label.duplicate.name";

    public NewProducerRegistrationPropertyViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    /**
     * Calls super first, then registers children through the same lazy static Class cache. NAME
     * and DESCRIPTION are editable TextFields; the other children are static labels and the
     * button.
     */
    protected void registerChildren() {
        super.registerChildren();
        registerChild(NAME_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(NAME, (textFieldClass == null)
                ? ( textFieldClass = loadClass("com.iplanet.jato.view.html.TextField"))
                : textFieldClass );
        registerChild(DESCRIPTION_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(DESCRIPTION, (textFieldClass == null)
                ? ( textFieldClass = loadClass("com.iplanet.jato.view.html.TextField"))
                : textFieldClass );
        registerChild(OPTIONAL_LABEL, (staticTextFieldClass == null)
                ? ( staticTextFieldClass = loadClass("com.iplanet.jato.view.html.StaticTextField"))
                : staticTextFieldClass );
        registerChild(OK_BUTTON, (iPlanetButtonClass == null)
                ? ( iPlanetButtonClass = loadClass("com.iplanet.am.console.components.view.html.IPlanetButton"))
                : iPlanetButtonClass );
    }

    /**
     * Names not matched here fall through to the superclass, so each child registered above needs
     * a branch here.
     */
    protected View createChild(String name) {
        if (name.equals(NAME_LABEL)) {
            return  new StaticTextField(this, NAME_LABEL, "");
        } else if (name.equals(NAME)) {
            return  new TextField(this, NAME, "");
        } else if (name.equals(DESCRIPTION_LABEL)) {
            return new StaticTextField(this, DESCRIPTION_LABEL, "");
        } else if (name.equals(DESCRIPTION)) {
            return  new TextField(this, DESCRIPTION, "");
        } else if (name.equals(OPTIONAL_LABEL)) {
            return new StaticTextField(this, OPTIONAL_LABEL, "");
        } else if (name.equals(OK_BUTTON)) {
            IPlanetButton okButton = new IPlanetButton(this, OK_BUTTON, "");
            okButton.validate(true);
            return okButton;
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event)
    throws ModelControlException {
        super.beginDisplay(event);

        ProducerManagerModel model = (ProducerManagerModel) getModel();
        setDisplayFieldValue("Title", model.getLocalizedString(I18NKEY_TITLE));
        setDisplayFieldValue("Subtitle", model.getLocalizedString(I18NKEY_SUBTITLE));

        setDisplayFieldValue(NAME_LABEL, model.getLocalizedString(I18NKEY_NAME_LABEL));
        setDisplayFieldValue(DESCRIPTION_LABEL,  model.getLocalizedString(I18NKEY_DESCRIPTION_LABEL));
        setDisplayFieldValue(OPTIONAL_LABEL, model.getLocalizedString(I18NKEY_OPTIONAL_LABEL));
        setDisplayFieldValue(OK_BUTTON,model.getLocalizedString(I18NKEY_OK_BUTTON));
    }

    /**
     * Validates the name first, then checks for duplicates, then stores the entry. Each error path
     * redisplays this page through forwardTo, and the success path forwards to the previous wizard
     * page.
     */
    public void handleOKButtonRequest(RequestInvocationEvent event) throws ModelControlException {
        ProducerManagerModel model = (ProducerManagerModel)getModel();

        String name = getDisplayFieldStringValue(NAME);
        // Null, empty or whitespace-only input such as "   " is rejected as blank.
        if (name == null || name.trim().length() == 0) {
            showMessage(0, model.getLocalizedString(I18NKEY_ERROR_TITLE), model.getLocalizedString(I18NKEY_ERROR_BLANK_NAME));
            forwardTo();
        } else {
            // The name is trimmed before both the lookup and the put. As a result, " email " and
            // "email" count as the same key.
            name = name.trim();
            // The attribute must already hold a map; this method never creates one. The put below
            // changes that map object in place.
            Map registrationPropertyDescriptions = (Map)getPageSessionAttribute("registrationPropertyDescriptions");
            if (registrationPropertyDescriptions.containsKey(name)) {
                showMessage(0, model.getLocalizedString(I18NKEY_ERROR_TITLE), model.getLocalizedString(I18NKEY_ERROR_EXIST_NAME));
                forwardTo();
            } else {
                // The description is optional. It is trimmed when non-null, and an empty string is
                // stored as is.
                String description = getDisplayFieldStringValue(DESCRIPTION);
                if (description != null)
                    description = description.trim();
                registrationPropertyDescriptions.put(name, description);
                handleCancelButtonRequest(event);
            }
        }
    }

    /**
     * Both Cancel and a successful OK go back to NewProducer2ViewBean, handing it this page
     * session map before the forward.
     */
    public void handleCancelButtonRequest(RequestInvocationEvent event) throws ModelControlException {
        Class targetClass = (newProducer2ViewBeanClass == null)
                ? ( newProducer2ViewBeanClass = loadClass("com.sun.portal.wsrp.producer.admin.NewProducer2ViewBean"))
                : newProducer2ViewBeanClass;
        ViewBean viewBean = getViewBean(targetClass);
        passPgSessionMap(viewBean);
        viewBean.forwardTo(getRequestContext());
    }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError that keeps the original
     * message.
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
     * Class objects cached per class and shared by all instances; each stays null until loadClass
     * fills it.
     */
    static Class staticTextFieldClass;
    static Class textFieldClass;
    static Class iPlanetButtonClass;
    static Class newProducer2ViewBeanClass;


}
