/*
 * Renders the page for creating a new WSRP producer. The constructor registers the title,
 * subtitle, message box, cancel button and required-field texts, and createChild builds each of
 * them on demand by name, passing other names to the superclass. Before display, beginDisplay
 * fills the help links and localized labels from a ProducerManagerModel that getModel creates once
 * and caches in the model field. Cancel clears producer-related page session values and forwards
 * to the producer list. showMessage lets callers reveal the message box with a chosen type, title
 * and text.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.AMMessageViewBean;
import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModel;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModelImpl;

/**
 * <code>NewProducerViewBean</code> provides the ability to create a new
 * WSRP producer.
 */
public class NewProducerViewBean extends AMViewBeanBase {

    /**
     * Child names; each one must appear both in registerChildren and in createChild, otherwise
     * createChild hands the name to the superclass.
     */
    public static final String TITLE  = "Title";
    public static final String SUBTITLE  = "Subtitle";
    public static final String MESSAGE_BOX  = "MessageBox";
    public static final String CANCEL_BUTTON  = "CancelButton";

    public static final String REQUIRED  = "Required";
    public static final String REQUIRED_MESSAGE  = "RequiredMessage";
    public static final String REQUIRED_LABEL  = "RequiredLabel";

    /**
     * These are resource keys, not display text; beginDisplay turns them into visible strings
     * through the model.
     */
    public static final String I18NKEY_HELP_ANCHOR_TAG =
                                                          "help.NewProducer";
    public static final String I18NKEY_CANCEL_BUTTON =
                                                         "generic.button.cancel";
    public static final String I18NKEY_REQUIRED_MESSAGE =
                                                            "generic.message.required";
    public static final String I18NKEY_REQUIRED_LABEL =
                                                          "generic.label.required";

    /**
     * Prefix for debug output, giving for example "NewProducerViewBean.getModel(): Model creation
     * failed." when model creation fails.
     */
    public static final String CLASS_NAME =
                                               "NewProducerViewBean.";
    public static final String GET_MODEL =
                                              CLASS_NAME + "getModel(): ";

    /**
     * Stays null until the first getModel call, then holds the same instance for the rest of this
     * bean's life.
     */
    private ProducerManagerModel model = null;

    public NewProducerViewBean(String pageName, String defaultDisplayURL) {
        super(pageName);
        setDefaultDisplayURL(defaultDisplayURL);
        // Children are registered during construction, before any display event or request handler
        // looks them up by name.
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(TITLE, StaticTextField.class);
        registerChild(SUBTITLE, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(CANCEL_BUTTON, IPlanetButton.class);
        registerChild(REQUIRED, StaticTextField.class);
        registerChild(REQUIRED_MESSAGE, StaticTextField.class);
        registerChild(REQUIRED_LABEL, StaticTextField.class);
    }

    /**
     * Every branch creates its child with an empty value; beginDisplay later supplies the visible
     * text for the labels and the button.
     */
    protected View createChild(String name) {
        if (name.equals(TITLE)) {
            return new StaticTextField(this, TITLE, "");
        } else if (name.equals(SUBTITLE)) {
            return new StaticTextField(this, SUBTITLE, "");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, MESSAGE_BOX, "");
        } else if (name.equals(CANCEL_BUTTON)) {
            return new IPlanetButton(this, CANCEL_BUTTON, "");
        } else if (name.equals(REQUIRED)) {
            return new StaticTextField(this, REQUIRED, "");
        } else if (name.equals(REQUIRED_MESSAGE)) {
            return new StaticTextField(this, REQUIRED_MESSAGE, "");
        } else if (name.equals(REQUIRED_LABEL)) {
            return new StaticTextField(this, REQUIRED_LABEL, "");
        } else {
            return super.createChild(name);
        }
    }

    public void beginDisplay(DisplayEvent event)
                                                throws ModelControlException {
        // getModel may forward to an error page and throw CompleteRequestException, in which case
        // none of the fields below is set.
        ProducerManagerModel m = (ProducerManagerModel) getModel();
        setChildValues(m);

        // This class registers neither helpDocURL nor helpAnchorTag, so createChild resolves both
        // through super.createChild.
        setDisplayFieldValue("helpDocURL",
                m.getLocalizedString("helptoc.doc"));
        setDisplayFieldValue("helpAnchorTag",
                m.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));

        setDisplayFieldValue(CANCEL_BUTTON,
                m.getLocalizedString(I18NKEY_CANCEL_BUTTON));
        setDisplayFieldValue(REQUIRED_MESSAGE,
                m.getLocalizedString(I18NKEY_REQUIRED_MESSAGE));
        setDisplayFieldValue(REQUIRED_LABEL,
                m.getLocalizedString(I18NKEY_REQUIRED_LABEL));
    }

    public void handleCancelButtonRequest(RequestInvocationEvent event)
                                                                       throws ModelControlException {

        // remove any transient producer state from the page session
        removePageSessionAttribute("producerName");
        removePageSessionAttribute("status");
        removePageSessionAttribute("requiresRegistration");
        removePageSessionAttribute("inBandRegistration");
        removePageSessionAttribute("registrationPropertyDescriptions");

        // Go back to ListProducersViewBean
        ViewBean vb = getViewBean(ListProducersViewBean.class);
        // The page session map is handed over only after the five removals, so those producer
        // values do not reach the list page; reordering these steps would carry them across.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * Get the model object for this <code> ViewBean </code> 
     * 
     * @return the model object for this <code> ViewBean </code>
     */
    protected ProducerManagerModel getModel() {
        // The model is built only on the first call, from the current HTTP request, the fixed name
        // "psWSRPProducerAdmin" and this page's session attributes.
        if (model == null) {
            try {
                model = new ProducerManagerModelImpl(
                        getRequestContext().getRequest(),
                        "psWSRPProducerAdmin",
                        getPageSessionAttributes());
            } catch (AMConsoleException am) {
                WSRPProducerAdminConstants.debug.error(GET_MODEL + "Model creation failed.");

                // then the error page
                AMMessageViewBean vb =
                                     (AMMessageViewBean) getViewBean(AMMessageViewBean.class);
                // The title and message are literal English text because no model exists at this
                // point to localize them.
                vb.setTitle("Error");
                vb.setMessage("An error occurred while processing this request. Please contact your administrator.");
                // After this forward, the CompleteRequestException ends the current request, so
                // callers such as beginDisplay never go on with a null model.
                vb.forwardTo(getRequestContext());

                // now complete the current request
                throw new CompleteRequestException();
            }
        }
        return model;
    }

    /**
     * Callers pick the box type and text; setVisible(true) is the only visibility change this
     * class makes to the box, so it shows only on requests that call this method.
     */
    protected void showMessage(int type, String title, String message) {
        MessageBox messageBox = (MessageBox) getDisplayField(MESSAGE_BOX);
        messageBox.setType(type);
        messageBox.setTitle(title);
        messageBox.setMessage(message);
        messageBox.setVisible(true);
    }
}
