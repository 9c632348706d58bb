/*
 * First page of the wizard that creates a producer. It shows a name field and a
 * registration-required checkbox, and refills both from the page session when the user comes back
 * to the page. On Next it stores both values in the page session, and the stored checkbox string
 * picks the next page. The page session is passed along so that later pages see the name and the
 * choice.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModel;

/**
 * First page of the new producer wizard: the producer's name ("producerName") and whether it
 * requires registration ("requiresRegistration", "true" or "false"). Next goes on to the
 * registration page when registration is required, else to the final page.
 */
public class NewProducer1ViewBean extends NewProducerViewBean {

    public static final String PAGE_NAME = "NewProducer1";
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/NewProducer1.jsp";

    public static final String NAME_LABEL = "NameLabel";
    public static final String NAME = "Name";
    public static final String REGISTRATION_REQUIRED_LABEL = "RegistrationRequiredLabel";
    public static final String REGISTRATION_REQUIRED = "RegistrationRequired";
    public static final String NEXT_BUTTON = "NextButton";

    public NewProducer1ViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(NAME_LABEL, StaticTextField.class);
        registerChild(NAME, TextField.class);
        registerChild(REGISTRATION_REQUIRED_LABEL, StaticTextField.class);
        registerChild(REGISTRATION_REQUIRED, CheckBox.class);
        registerChild(NEXT_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(NAME_LABEL) || name.equals(REGISTRATION_REQUIRED_LABEL)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(NAME)) {
            return new TextField(this, NAME, "");
        } else if (name.equals(REGISTRATION_REQUIRED)) {
            // The checked value is the string "true", the unchecked value is "false", and the box
            // starts checked; these strings are what Next stores and parses.
            return new CheckBox(this, REGISTRATION_REQUIRED, "true", "false", true);
        } else if (name.equals(NEXT_BUTTON)) {
            IPlanetButton button = new IPlanetButton(this, NEXT_BUTTON, "");
            button.validate(true);
            return button;
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        ProducerManagerModel m = getModel();
        setDisplayFieldValue(TITLE, m.getLocalizedString("newProducer1.title"));
        setDisplayFieldValue(NAME_LABEL, m.getLocalizedString("generic.label.name"));
        setDisplayFieldValue(REGISTRATION_REQUIRED_LABEL,
                             m.getLocalizedString("generic.label.registrationRequired"));
        setDisplayFieldValue(NEXT_BUTTON, m.getLocalizedString("generic.button.next"));
        // Values kept from an earlier pass through the wizard are put back; on first display the
        // attributes are null and the fields keep their defaults.
        Object name = getPageSessionAttribute("producerName");
        if (name != null) {
            setDisplayFieldValue(NAME, name);
        }
        Object required = getPageSessionAttribute("requiresRegistration");
        if (required != null) {
            setDisplayFieldValue(REGISTRATION_REQUIRED, required);
        }
    }

    public void handleNextButtonRequest(RequestInvocationEvent event) {
        // Boolean.valueOf gives true only for "true" ignoring case, so any other value, or none,
        // leads to the final page.
        String required = getDisplayFieldStringValue(REGISTRATION_REQUIRED);
        setPageSessionAttribute("producerName", getDisplayFieldStringValue(NAME));
        setPageSessionAttribute("requiresRegistration", required);
        // For example, a checked box gives "true" and leads to NewProducer2, and an unchecked box
        // gives "false" and leads to NewProducerFinal.
        ViewBean vb = getViewBean(Boolean.valueOf(required).booleanValue()
            ? NewProducer2ViewBean.class : NewProducerFinalViewBean.class);
        // Without the page session, the next page would not see producerName or
        // requiresRegistration.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
