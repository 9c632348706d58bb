/*
 * Backs the admin console page for adding a WSRP producer. The constructor registers seven display
 * children, and createChild builds each one by name. beginDisplay asks getModel for localized
 * help, cancel and required-field texts. getModel builds the producer manager model once and
 * reuses it; if building fails, it forwards to a generic error page and ends the request. The
 * cancel handler clears the new-producer page-session keys, then forwards to the producer list
 * page together with the remaining page session.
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
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModel;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModelImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NewProducerViewBean extends AMViewBeanBase {

    public static final String TITLE = "Title";

    public static final String SUBTITLE = "Subtitle";

    public static final String MESSAGE_BOX = "MessageBox";

    public static final String CANCEL_BUTTON = "CancelButton";

    public static final String REQUIRED = "Required";

    public static final String REQUIRED_MESSAGE = "RequiredMessage";

    public static final String REQUIRED_LABEL = "RequiredLabel";

    // Constants
    public static final String I18NKEY_HELP_ANCHOR_TAG = "help.NewProducer";

    public static final String I18NKEY_CANCEL_BUTTON = "generic.button.cancel";

    public static final String I18NKEY_REQUIRED_MESSAGE = "generic.message.required";

    public static final String I18NKEY_REQUIRED_LABEL = "generic.label.required";

    public static final String CLASS_NAME = "NewProducerViewBean.";

    public static final String GET_MODEL = CLASS_NAME + "getModel(): ";

    // Instance variables
    private ProducerManagerModel model = null;

    private static Logger logger = PortalLogger.getLogger(
            NewProducerViewBean.class);

    /**
     * Class objects cached in static fields. Each is loaded by classForName on first use and
     * shared by every instance afterwards.
     */
    static Class staticTextFieldClass;

    static Class messageBoxClass;

    static Class iPlanetButtonClass;

    static Class listProducersViewBeanClass;

    static Class amMessageViewBeanClass;

    /**
     * registerChildren runs after super(pageName), so the base class is ready before the seven
     * child names are added.
     */
    public NewProducerViewBean(String pageName, String defaultDisplayURL) {
        super(pageName);
        setDefaultDisplayURL(defaultDisplayURL);
        registerChildren();
    }

    /**
     * Register all child objects.
     */
    protected void registerChildren() {
        super.registerChildren();
        // Each child name must match a branch in createChild. Lazy loading means StaticTextField
        // is loaded by whichever registration first finds the field null.
        registerChild(TITLE,(staticTextFieldClass == null)?
		(staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField")):staticTextFieldClass);
        registerChild(SUBTITLE,(staticTextFieldClass == null)?
		(staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField")):staticTextFieldClass);
        registerChild(MESSAGE_BOX,(messageBoxClass == null)?
		(messageBoxClass = classForName("com.iplanet.am.console.components.view.html.MessageBox")):messageBoxClass);
        registerChild(CANCEL_BUTTON,(iPlanetButtonClass == null)?
		(iPlanetButtonClass = classForName("com.iplanet.am.console.components.view.html.IPlanetButton")):iPlanetButtonClass);
        registerChild(REQUIRED,(staticTextFieldClass == null)?
		(staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField")):staticTextFieldClass);
        registerChild(REQUIRED_MESSAGE,(staticTextFieldClass == null)?
		(staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField")):staticTextFieldClass);
        registerChild(REQUIRED_LABEL,(staticTextFieldClass == null)?
		(staticTextFieldClass = classForName("com.iplanet.jato.view.html.StaticTextField")):staticTextFieldClass);
    }

    /**
     * Create all child objects.
     */
    protected View createChild(String name) {
        // Builds children only for names registered above, each with an empty initial value. Any
        // other name is handed to the base class.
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
        }

        return super.createChild(name);
    }

    /**
     * Set child display values.
     * 
     * @param event
     *            Display Event
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        // If the model cannot be built, getModel forwards to the error page and throws
        // CompleteRequestException, so none of the lines below run.
        ProducerManagerModel m = (ProducerManagerModel) getModel();

        setChildValues(m);
        // These values are set after setChildValues, so they win if setChildValues wrote the same
        // fields.
        setDisplayFieldValue("helpDocURL", m.getLocalizedString("helptoc.doc"));
        setDisplayFieldValue("helpAnchorTag", m
                .getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));
        setDisplayFieldValue(CANCEL_BUTTON, m
                .getLocalizedString(I18NKEY_CANCEL_BUTTON));
        setDisplayFieldValue(REQUIRED_MESSAGE, m
                .getLocalizedString(I18NKEY_REQUIRED_MESSAGE));
        setDisplayFieldValue(REQUIRED_LABEL, m
                .getLocalizedString(I18NKEY_REQUIRED_LABEL));
    }

    /**
     * Cancel button handler.
     */
    public void handleCancelButtonRequest(RequestInvocationEvent event)
            throws ModelControlException {
        // Clears the five keys this page collects, so a later new-producer page starts without
        // leftovers.
        removePageSessionAttribute("producerName");
        removePageSessionAttribute("status");
        removePageSessionAttribute("requiresRegistration");
        removePageSessionAttribute("inBandRegistration");
        removePageSessionAttribute("registrationPropertyDescriptions");

        // Forward to List Producers view bean
        ViewBean vb = getViewBean(listProducersViewBeanClass == null ?
                (listProducersViewBeanClass = classForName(
                        "com.sun.portal." + "wsrp.producer.admin.ListProducersViewBean")) :
                listProducersViewBeanClass);
        // Runs after the removals, so the cleared keys are not part of what goes to the list page.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * Gets ProducerManagerModel for admin bean
     * 
     * @return ProducerManagerModel
     */
    protected ProducerManagerModel getModel() {
        // The model is built at most once per bean instance; later calls return the cached object.
        if (model == null) {
            try {
                // The model gets the current HTTP request, a fixed name string and this page's
                // session attributes.
                model = new ProducerManagerModelImpl(getRequestContext(). 
                        getRequest(), "psWSRPProducerAdmin",
                        getPageSessionAttributes());
            } catch (AMConsoleException e) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.SEVERE, "PSWS_CSPWPA0001");
                }
                // On failure, forwards to the generic message page with fixed English text. The
                // exception ends request processing, so this path never returns a null model to
                // the caller.
                AMMessageViewBean vb = (AMMessageViewBean) 
                        getViewBean(amMessageViewBeanClass == null ? 
                            (amMessageViewBeanClass = classForName("com.iplanet.am.console.base.AMMessageViewBean")) : 
                            amMessageViewBeanClass);
                vb.setTitle("Error");
                String errMsg = "An error occurred while processing this request. Please contact your administrator.";
                vb.setMessage(errMsg);
                vb.forwardTo(getRequestContext());
                throw new CompleteRequestException();
            }
        }

        return model;
    }

    /**
     * Fills the MessageBox child and makes it visible. The type code is passed through unchanged.
     */
    protected void showMessage(int type, String title, String message) {
        MessageBox messageBox = (MessageBox) getDisplayField(MESSAGE_BOX);

        messageBox.setType(type);
        messageBox.setTitle(title);
        messageBox.setMessage(message);
        messageBox.setVisible(true);
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the
     * inline ternaries above need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } 
}
