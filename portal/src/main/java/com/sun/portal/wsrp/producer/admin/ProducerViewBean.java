/*
 * Base for the per-producer admin pages. It registers and creates the title, the message box and
 * the tab links, fills their localized labels on display, and maps each tab link to a forward to
 * its page. Subclasses add their own children by overriding registerChildren and createChild and
 * calling the superclass versions. They get the producer model from getModel, which builds it
 * lazily from the request and the page session and caches it in the model field. All forwards
 * carry the page session, so the producer name travels between pages.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.AMMessageViewBean;
import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;
import com.sun.portal.wsrp.producer.admin.model.ProducerModelImpl;

/**
 * A page of one producer (the page session's "producerName"): its title, its message box, and
 * the tabs to the producer's other pages and back to the list of producers.
 */
public class ProducerViewBean extends AMViewBeanBase {

    public static final String TITLE = "Title";
    public static final String MESSAGE_BOX = "MessageBox";
    public static final String PRODUCERS_HREF = "ProducersHref";
    public static final String GENERAL_TAB_HREF = "GeneralTabHref";
    public static final String PORTLETS_TAB_HREF = "PortletsTabHref";
    public static final String CONSUMER_REGISTRATIONS_TAB_HREF = "ConsumerRegistrationsTabHref";
    public static final String REGISTRATION_PROPERTIES_TAB_HREF = "RegistrationPropertiesTabHref";

    public static final String CLASS_NAME = "ProducerViewBean.";
    public static final String GET_MODEL = CLASS_NAME + "getModel(): ";

    /** Made on first use; a handler that changes the producer drops it, so the page shows the change. */
    protected ProducerModel model = null;

    public ProducerViewBean(String pageName, String defaultDisplayURL) {
        super(pageName);
        setDefaultDisplayURL(defaultDisplayURL);
        // Subclass overrides run here, before their own instance fields are set, so they may rely
        // only on static names, as the shown ones do.
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(TITLE, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(PRODUCERS_HREF, HREF.class);
        registerChild(GENERAL_TAB_HREF, HREF.class);
        registerChild(PORTLETS_TAB_HREF, HREF.class);
        registerChild(CONSUMER_REGISTRATIONS_TAB_HREF, HREF.class);
        registerChild(REGISTRATION_PROPERTIES_TAB_HREF, HREF.class);
    }

    /**
     * Each name registered above must be matched here or in a subclass createChild; unmatched
     * names go to the base class.
     */
    protected View createChild(String name) {
        if (name.equals(TITLE)) {
            return new StaticTextField(this, TITLE, "");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, MESSAGE_BOX, "");
        } else if (name.equals(PRODUCERS_HREF) || name.equals(GENERAL_TAB_HREF)
                   || name.equals(PORTLETS_TAB_HREF) || name.equals(CONSUMER_REGISTRATIONS_TAB_HREF)
                   || name.equals(REGISTRATION_PROPERTIES_TAB_HREF)) {
            return new HREF(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        // Getting the model first means a producer that can't be read ends the request before any
        // field is set.
        ProducerModel m = getModel();
        setChildValues(m);
        // The title is the producer name taken from the page session, not a localized string.
        setDisplayFieldValue(TITLE, getPageSessionAttribute("producerName"));
        setDisplayFieldValue(PRODUCERS_HREF, m.getLocalizedString("producer.tab.producers"));
        setDisplayFieldValue(GENERAL_TAB_HREF, m.getLocalizedString("producer.tab.general.label"));
        setDisplayFieldValue(PORTLETS_TAB_HREF, m.getLocalizedString("producer.tab.portlets.label"));
        setDisplayFieldValue(CONSUMER_REGISTRATIONS_TAB_HREF,
                             m.getLocalizedString("producer.tab.consumerRegistrations.label"));
        setDisplayFieldValue(REGISTRATION_PROPERTIES_TAB_HREF,
                             m.getLocalizedString("producer.tab.registrationProperties.label"));
    }

    public void handleProducersHrefRequest(RequestInvocationEvent event) {
        forwardToPage(ListProducersViewBean.class);
    }

    public void handleGeneralTabHrefRequest(RequestInvocationEvent event) {
        forwardToPage(GeneralTabViewBean.class);
    }

    public void handlePortletsTabHrefRequest(RequestInvocationEvent event) {
        forwardToPage(PortletsTabViewBean.class);
    }

    public void handleConsumerRegistrationsTabHrefRequest(RequestInvocationEvent event) {
        forwardToPage(ConsumerRegistrationsTabViewBean.class);
    }

    public void handleRegistrationPropertiesTabHrefRequest(RequestInvocationEvent event) {
        forwardToPage(RegistrationPropertiesTabViewBean.class);
    }

    /** Goes to the page, with this page's page session. */
    protected void forwardToPage(Class page) {
        // Looks up the target page, gives it this page's page session attributes, and forwards the
        // current request to it.
        ViewBean vb = getViewBean(page);
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * The model of the producer, made once per page; a producer that can't be read ends the
     * request on the error page.
     */
    protected ProducerModel getModel() {
        if (model == null) {
            try {
                // Built from the current request and this page's page session attributes, so the
                // model reflects the producer named there.
                model = new ProducerModelImpl(getRequestContext().getRequest(),
                    WSRPProducerAdminConstants.RESOURCE_BUNDLE, getPageSessionAttributes());
            } catch (AMConsoleException e) {
                // On failure the error is logged, the generic message page is shown with the
                // exception text, and CompleteRequestException stops further handling of this
                // request, so callers never receive null.
                WSRPProducerAdminConstants.debug.error(GET_MODEL + "Model creation failed.", e);
                AMMessageViewBean vb = (AMMessageViewBean) getViewBean(AMMessageViewBean.class);
                vb.setTitle("Error");
                vb.setMessage(e.getMessage());
                vb.forwardTo(getRequestContext());
                throw new CompleteRequestException();
            }
        }
        return model;
    }

    /** Types: 0 error, 1 warning, 2 information. */
    protected void showMessage(int type, String title, String message) {
        // Sets the type, title and text and makes the box visible; the message shows only when
        // this page is displayed afterwards, as the handlers do by forwarding back to it.
        MessageBox messageBox = (MessageBox) getDisplayField(MESSAGE_BOX);
        messageBox.setType(type);
        messageBox.setTitle(title);
        messageBox.setMessage(message);
        messageBox.setVisible(true);
    }
}
