/*
 * Runs the per-user SSO adapter configuration page. The constructor registers child components,
 * createChild builds each one on demand with empty text, and beginDisplay fills them from
 * localized strings fetched through the model. getModel builds one SSOAdapterModelImpl per view
 * bean instance and keeps it in a field; if it cannot, it forwards to an error page and ends the
 * request. The Add handler forwards to AddConfigViewBean at user level. The Delete handler
 * collects the checked rows of the tiled view, removes them through the model, and then redisplays
 * this page with a warning or a success message.
 */
package com.sun.ssoadapter.admin;

import com.iplanet.am.console.base.AMMessageViewBean;
import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.am.console.service.SMDataViewBean;
import com.iplanet.am.console.service.model.SMDataModel;
import com.iplanet.am.util.Debug;
import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * SSOAdapterService User Profile page -- Main page to manage 
 * Per User specific Configurations
 *
 */
public class SSOAdapterServiceUserViewBean extends SMDataViewBean {

    /**
     * Page name handed to the superclass constructor.
     */
    public static final String PAGE_NAME = "SSOAdapterServiceUser";
    /**
     * JSP that renders this page; the constructor sets it as the default display URL.
     */
    public static final String DEFAULT_DISPLAY_URL =
                 "/ps/ssoadapteradmin/SSOAdapterServiceUser.jsp";

    /* Display Field IDs */
    public static final String LABEL_PAGE_TITLE = 
                "ssoadapterserviceuser.label.pagetitle";
    /**
     * LABEL_SERVICE_TITLE through LABEL_GENERIC_TEMPLATE serve both as registered child names and
     * as keys for getLocalizedString, so renaming one changes both the child and the lookup.
     */
    public static final String LABEL_SERVICE_TITLE = 
                "ssoadapterserviceuser.label.servicetitle";
    public static final String LABEL_CONFIG_TITLE = 
                "ssoadapterserviceuser.label.configurationtitle";
    public static final String LABEL_GENERIC_ACTION = 
                "generic.label.action";
    public static final String LABEL_GENERIC_NAME = 
                "generic.label.name";
    public static final String LABEL_GENERIC_TEMPLATE = 
                "generic.label.template";
    public static final String LABEL_GENERIC_WARNING_TITLE =
                "generic.warning.title"; 
    /**
     * These button keys are only used for lookup; the buttons themselves are registered under the
     * BUTTON_ names, and beginDisplay copies the text across.
     */
    public static final String LABEL_BUTTON_ADD = "generic.button.add";
    public static final String LABEL_BUTTON_DELETE = "generic.button.delete";
    public static final String LABEL_BUTTON_CLOSE = "generic.button.close";
    public static final String LABEL_GENERIC_CONFIG = 
                "generic.label.config";

    /**
     * Lookup keys only, used by the Delete handler for its warning dialog; neither is a registered
     * child.
     */
    public static final String LABEL_CONFIG_NO_SELECTION =
                "ssoadapterserviceuser.warning.noconfigselection";
    public static final String LABEL_GENERIC_SUCCESS_TITLE =
                "generic.success.title";
    public static final String LABEL_GENERIC_ADD_SUCCESS  =
                "generic.add.success";
    public static final String LABEL_GENERIC_ADD_FAILURE  =
                "generic.add.failure";
    /**
     * Localized text appended after the joined list of deleted names in the success message.
     */
    public static final String LABEL_GENERIC_DELETE_SUCCESS  =
                "generic.delete.success";
    /**
     * Resolved through getHelpAnchorTag rather than getLocalizedString.
     */
    public static final String I18NKEY_HELP_ANCHOR_TAG = "ssouserservice.help";
    public static final String I18NKEY_HELP_DOC_URL = "helptoc.doc";
    /**
     * Child name that showMessage uses to find the message box it fills.
     */
    public static final String MESSAGE_BOX = "MessageBox";

    /**
     * Name of the tiled view that lists configurations; getConfigListToDelete reads the row
     * checkboxes from it.
     */
    public static final String TILED_VIEW_DYNAMIC = "DynamicDataView";

    public static final String BUTTON_ADD_CONFIG = "ButtonAddConfig";
    public static final String BUTTON_DELETE_CONFIG = "ButtonDeleteConfig";
    public static final String BUTTON_CLOSE = "ButtonClose";

    //Access to Logging Debug Class
    public static Debug debug = Debug.getInstance("ssoAdapterAdmin");
    /**
     * Prefix for debug output; the trailing space separates it from the method name that follows.
     */
    public static final String id = "SSOAdapterServiceUserViewBean ";

    //Access to Module Data Model
    protected SSOAdapterModelImpl model = null;


    /**
     * Constructor
     */
    public SSOAdapterServiceUserViewBean() {
        // registerChildren runs inside the constructor so that each child name is known before the
        // framework asks createChild to build it.
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    /**
     * Overridden method
     * registers all child components and containers.
     */
    protected void registerChildren() {
        //register children
        super.registerChildren();
        // Each name registered here has a matching branch in createChild; a name registered
        // without a branch would fall through to super.createChild.
        registerChild(
                LABEL_PAGE_TITLE, StaticTextField.class); 
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(LABEL_SERVICE_TITLE,
                StaticTextField.class);
        registerChild(LABEL_CONFIG_TITLE,
                StaticTextField.class);
        registerChild(LABEL_GENERIC_NAME,
                StaticTextField.class);
        registerChild(LABEL_GENERIC_ACTION,
                StaticTextField.class);
        registerChild(LABEL_GENERIC_TEMPLATE, StaticTextField.class);
        registerChild(BUTTON_ADD_CONFIG,
                IPlanetButton.class);
        registerChild(BUTTON_DELETE_CONFIG,
                IPlanetButton.class);
        registerChild(BUTTON_CLOSE,
                IPlanetButton.class);
        // Only the class is registered here; createChild builds the instance with its extra
        // constructor argument.
        registerChild(TILED_VIEW_DYNAMIC,
                SSOAdapterServiceConfigView.class);
        registerChild(LABEL_GENERIC_SUCCESS_TITLE,
                StaticTextField.class);
        registerChild(LABEL_GENERIC_ADD_SUCCESS,
                StaticTextField.class);
        registerChild(LABEL_GENERIC_ADD_FAILURE,
                StaticTextField.class);
        registerChild(LABEL_GENERIC_CONFIG,
                StaticTextField.class);
    }

    /**
     * Overridden method
     * creates a child
     *
     * @param name child component of the view
     */
    protected View createChild(String name) {
        // Names are compared in order and every child starts with empty text; beginDisplay sets
        // the visible text for most of them.
        View child = null;
        if (name.equals(TILED_VIEW_DYNAMIC)) {
            child =
                    new SSOAdapterServiceConfigView(
                    this, TILED_VIEW_DYNAMIC, 3);
        } else if (name.equals(LABEL_PAGE_TITLE)) {
            child = new StaticTextField(this, LABEL_PAGE_TITLE,
                    "");
        } else if (name.equals(MESSAGE_BOX)) {
            child = new MessageBox(this, MESSAGE_BOX,
                    "");
        } else if (name.equals(LABEL_SERVICE_TITLE)) {
            child = new StaticTextField(this, LABEL_SERVICE_TITLE,
                    "");
        } else if (name.equals(LABEL_CONFIG_TITLE)) {
            child = new StaticTextField(this, LABEL_CONFIG_TITLE,
                    "");
        } else if (name.equals(LABEL_GENERIC_NAME)) {
            child = new StaticTextField(this, LABEL_GENERIC_NAME,
                    "");
        } else if (name.equals(LABEL_GENERIC_ACTION)) {
            child = new StaticTextField(this, LABEL_GENERIC_ACTION,
                    "");
        } else if (name.equals(LABEL_GENERIC_TEMPLATE)) {
            child = new StaticTextField(this, LABEL_GENERIC_TEMPLATE,
                    "");
        } else if (name.equals(LABEL_GENERIC_CONFIG)) {
            child = new StaticTextField(this, LABEL_GENERIC_CONFIG,
                    "");
        } else if (name.equals(BUTTON_ADD_CONFIG)) {
            child = new IPlanetButton(this, BUTTON_ADD_CONFIG,
                    "");
        } else if (name.equals(BUTTON_DELETE_CONFIG)) {
            child = new IPlanetButton(this, BUTTON_DELETE_CONFIG,
                    "");
        } else if (name.equals(BUTTON_CLOSE)) {
            child = new IPlanetButton(this, BUTTON_CLOSE,
                    "");
        } else if (name.equals(LABEL_GENERIC_SUCCESS_TITLE)) {
            child = new StaticTextField(this, 
                    LABEL_GENERIC_SUCCESS_TITLE, "");
        } else if (name.equals(LABEL_GENERIC_ADD_SUCCESS)) {
            child = new StaticTextField(this, 
                    LABEL_GENERIC_ADD_SUCCESS, "");
        } else if (name.equals(LABEL_GENERIC_ADD_FAILURE)) {
            child = new StaticTextField(this, 
                    LABEL_GENERIC_ADD_FAILURE, "");
        } else {
            // Names not listed above, such as helpDocURL and helpAnchorTag set in beginDisplay,
            // are left to the superclass to create.
            child = super.createChild(name);
        }
        return child;
    }

    /**
     * Begin Display.
     * @param event Event
     * @exception ModelControlException
     */
    public void beginDisplay(DisplayEvent event)
    throws ModelControlException {
        // The superclass runs first. getModel may then build the model here on first display, or
        // it may end the request through the error page.
        super.beginDisplay(event);
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();

        // populate the localized labels
        setDisplayFieldValue(LABEL_SERVICE_TITLE,
                sdm.getLocalizedString(LABEL_SERVICE_TITLE));
        setDisplayFieldValue(LABEL_CONFIG_TITLE,
                sdm.getLocalizedString(LABEL_CONFIG_TITLE));
        setDisplayFieldValue(LABEL_GENERIC_NAME,
                sdm.getLocalizedString(LABEL_GENERIC_NAME));
        setDisplayFieldValue(LABEL_GENERIC_ACTION,
                sdm.getLocalizedString(LABEL_GENERIC_ACTION));
        setDisplayFieldValue(LABEL_GENERIC_TEMPLATE,
                sdm.getLocalizedString(LABEL_GENERIC_TEMPLATE));
        // The button captions come from the LABEL_BUTTON_ keys but are written to the BUTTON_
        // children.
        setDisplayFieldValue(BUTTON_ADD_CONFIG,
                sdm.getLocalizedString(LABEL_BUTTON_ADD));
        setDisplayFieldValue(BUTTON_DELETE_CONFIG,
                sdm.getLocalizedString(LABEL_BUTTON_DELETE));
        setDisplayFieldValue(BUTTON_CLOSE,
                sdm.getLocalizedString(LABEL_BUTTON_CLOSE));
        setDisplayFieldValue("helpDocURL",
                sdm.getLocalizedString(I18NKEY_HELP_DOC_URL));
        // The help anchor uses the model's getHelpAnchorTag, unlike the other labels.
        setDisplayFieldValue("helpAnchorTag",
                sdm.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));
    }


    /**
     * Retrieves Data Model associated with this view.
     * @return model associated with this view
     */
    public SMDataModel getModel() {
        // Built lazily on first use; every later call in the same view bean returns the cached
        // model.
        if (model == null) {
            HttpServletRequest req = 
                getRequestContext().getRequest();
            // get location DN from request if it is present
            String locationDN = 
                req.getParameter("Location");
            // The service name comes from the superclass; null is replaced with the default below.
            String svcName = getServiceName();
            // The location is stored in the page session before the model is built, so the
            // getPageSessionAttributes map given to the model's constructor already holds it.
            if (locationDN != null) {
                //set location in page session
                setPageSessionAttribute(
                    "com-iplanet-am-console-location-dn",
                    locationDN);
            }

            // Falls back to the default service name, so svcName is never null past this point.
            if (svcName == null) {
                svcName = "SunSSOAdapterService";
            }
            /**
             * Get the Service Model to help communicate with
             * sso adapter Service
             */
            if ((svcName != null) && (svcName.length() > 0)) {
                // The model gets the request, the message bundle name, the page session
                // attributes, the service name and the template flag.
                model =
                    new SSOAdapterModelImpl(req,
                            "ssoadapteradminmsg",
                            getPageSessionAttributes(),
                            svcName, isTemplate());
            }

            // Because of the fallback, this branch is only reached when the service name is empty.
            // For example, if getServiceName returns "", construction is skipped, model stays null
            // and the error page is shown.
            if ((svcName == null)  || (model == null)) {
                debug.error(
                        id + "getModel: Model creation failed.");
                AMMessageViewBean vb = (AMMessageViewBean)
                getViewBean(AMMessageViewBean.class);
                vb.setTitle("Error");
                vb.setMessage("An error occurred while processing "
                        + "this request. "
                        + "Please contact your administrator.");
                // After forwarding to the error page, CompleteRequestException stops the rest of
                // request processing, so callers never receive a null model.
                vb.forwardTo(getRequestContext());
                throw new CompleteRequestException();
            }
        }

        return model;
    }
    
    /** 
     * Handles the Add button
     * and forwards to the Add Page.
     *
     * @param event request invocation event
     */
    public void handleButtonAddConfigRequest(
            RequestInvocationEvent event) {
        // The service name is stored on the parent view bean before passPgSessionMap, so it is
        // already present when the page session map is handed to the add page.
        AMViewBeanBase pvb =
                (AMViewBeanBase) getParentViewBean();
        AddConfigViewBean vb =
                (AddConfigViewBean) getViewBean(
                AddConfigViewBean.class);
        pvb.setPageSessionAttribute(
                "com.iplanet.am.console.service.svcName",
                "SunSSOAdapterService");
        // Marks the add page as working on user-level configurations.
        vb.isUserLevel (true);
        pvb.passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * Handles the delete button
     * Deletes all the selected configurations and shows
     * a result message.
     *
     * @param event request invocation event
     * @throws ModelControlException
     */
    public void handleButtonDeleteConfigRequest(
            RequestInvocationEvent event) throws ModelControlException {
        // Holds the hidden names of the checked rows, in tile order.
        List toDelete =
                getConfigListToDelete(TILED_VIEW_DYNAMIC);
        // If nothing is checked, nothing is removed and a type 1 warning is shown instead.
        if (toDelete.isEmpty()) {
            SSOAdapterModelImpl sdm =
                    (SSOAdapterModelImpl) getModel();
            // Display warning dialog
            showMessage(
                    1,
                    sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                    sdm.getLocalizedString(LABEL_CONFIG_NO_SELECTION));
        } else {
            SSOAdapterModelImpl sdm =
                    (SSOAdapterModelImpl) getModel();
            sdm.removeUserConfigurations(toDelete);
            //collect the names of the deleted configurations
            ArrayList deletedTemps = new ArrayList(toDelete);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < deletedTemps.size(); i++) {
                sb.append(deletedTemps.get(i));
                if (i < (deletedTemps.size() - 1)) {
                    sb.append(", ");
                }
            }
            // Display success dialog
            showMessage(2,
                    sdm.getLocalizedString(
                    LABEL_GENERIC_SUCCESS_TITLE),
                    sdm.getLocalizedString(
                    LABEL_GENERIC_CONFIG) + " "
                    + sb.toString() + " " +
                    sdm.getLocalizedString(
                    LABEL_GENERIC_DELETE_SUCCESS));
        }
        // Both branches end by redisplaying this page, which is how the message box set by
        // showMessage becomes visible.
        forwardTo();
    }

    /**
     * Shows info message
     *
     * @param type message type
     * @param title message title
     * @param message message to display
     */
    protected void showMessage(int type, String title, String message) {
        // Writes the title and message to the debug log before showing them.
        debug.message(id + "showMessage: " + title + ", " + message);
        MessageBox mb =
                (MessageBox) getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        // Enabling the box is what makes it render on the next display; the handlers pass type 1
        // for a warning and type 2 for success.
        mb.setEnabled(true);
    }

    /**
     * Retrieves the list of configurations to delete
     *
     * @param view tiled view containing configurations
     * @return list of configurations to delete
     */
    private List getConfigListToDelete(String view)
    throws ModelControlException {
        SSOAdapterServiceConfigView tileView =
                (SSOAdapterServiceConfigView) getChild(view);
        // Each tile holds one configuration row; the checkbox for a row is fetched by its tile
        // index.
        int childTiles = tileView.getNumTiles();
        ArrayList configsToBeDeleted = new ArrayList();
        for (int i = 0; i < childTiles; i++) {
            CheckBox cb =
                    (CheckBox) tileView.getChild(
                    "ConfigCheckbox", i);
            if (cb != null) {
                String chkBoxValue = (String)cb.getValue();
                // Only a checkbox whose value is the string "true" counts as selected; rows
                // without a checkbox are skipped.
                if (chkBoxValue.equals("true")) {
                    // The name recorded for deletion is read from the tiled view's
                    // ConfigHiddenName field.
                    chkBoxValue =
                        (String) tileView.getDisplayFieldValue(
                            "ConfigHiddenName");
                    configsToBeDeleted.add(chkBoxValue);
                }
            }
        }
        // Returns an empty list when no row is checked, which the Delete handler tests with
        // isEmpty.
        return configsToBeDeleted;
    }
}
