/*
 * Builds and drives the console page for the SSO adapter service, where an administrator can list,
 * add and delete configuration templates and configurations. The constructor registers every child
 * view name against its class, and createChild builds each child on demand from the same names:
 * static labels, a message box, four buttons and two tiled lists. On display, beginDisplay fills
 * the labels with localized text taken from a lazily created SSOAdapterModelImpl, which getModel
 * builds once from the request's Location parameter and the service name. Add buttons forward to
 * separate add pages, while delete buttons gather the checked tile names, call the model, and
 * redisplay this page with a message.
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
 * This class contains SSO Adapter service configuration information.
 */

public class SSOAdapterServiceViewBean extends SMDataViewBean {

    /**
     * Passed to the superclass constructor as this page's name.
     */
    public static final String PAGE_NAME = "SSOAdapterService";

    /**
     * JSP that renders this page; the constructor sets it as the default display URL.
     */
    public static final String DEFAULT_DISPLAY_URL =
            "/ps/ssoadapteradmin/SSOAdapterService.jsp";
    /**
     * These constants serve both as child view names and as localization keys, so beginDisplay can
     * pass the same string to setDisplayFieldValue and getLocalizedString.
     */
    public static final String LABEL_PAGE_TITLE =
            "ssoadapterservice.label.pagetitle";
    public static final String LABEL_SERVICE_TITLE =
            "ssoadapterservice.label.servicetitle";
    public static final String LABEL_TEMPLATE_TITLE =
            "ssoadapterservice.label.templatetitle";
    public static final String LABEL_CONFIG_TITLE =
            "ssoadapterservice.label.configurationtitle";
    public static final String LABEL_GENERIC_ACTION = "generic.label.action";
    public static final String LABEL_GENERIC_NAME = "generic.label.name";
    public static final String LABEL_GENERIC_TEMPLATE = "generic.label.template";
    public static final String LABEL_GENERIC_CONFIG = "generic.label.config";
    public static final String LABEL_GENERIC_WARNING_TITLE = "generic.warning.title";
    /**
     * Localization keys only; they are not registered as children, but supply the captions for
     * both the template and config add and delete buttons.
     */
    public static final String LABEL_BUTTON_ADD = "generic.button.add";
    public static final String LABEL_BUTTON_DELETE = "generic.button.delete";
    /**
     * Warning text key shown when Delete is pressed with no template checked.
     */
    public static final String LABEL_TEMPLATE_NO_SELECTION =
            "ssoadapterservice.warning.notemplateselection";
    public static final String LABEL_CONFIG_NO_SELECTION =
            "ssoadapterservice.warning.noconfigselection";
    public static final String LABEL_GENERIC_SUCCESS_TITLE = "generic.success.title";
    public static final String LABEL_GENERIC_ADD_SUCCESS = "generic.add.success";
    public static final String LABEL_GENERIC_ADD_FAILURE = "generic.add.failure";
    public static final String LABEL_GENERIC_DELETE_SUCCESS = "generic.delete.success";
    public static final String LABEL_GENERIC_DELETE_FAILURE = "generic.delete.failure";
    /**
     * Key passed to getHelpAnchorTag in beginDisplay, while I18NKEY_HELP_DOC_URL is passed to
     * getLocalizedString; both feed the help fields.
     */
    public static final String I18NKEY_HELP_ANCHOR_TAG = "ssoservice.help";
    public static final String I18NKEY_HELP_DOC_URL = "helptoc.doc";

    /**
     * Child names; each button name must match the handle<Name>Request method that processes its
     * press, for example ButtonAddTemplate and handleButtonAddTemplateRequest.
     */
    public static final String MESSAGE_BOX = "MessageBox";
    public static final String TILED_VIEW_GLOBAL = "GlobalDataView";
    public static final String TILED_VIEW_DYNAMIC = "DynamicDataView";
    public static final String BUTTON_ADD_TEMPLATE = "ButtonAddTemplate";
    public static final String BUTTON_DELETE_TEMPLATE = "ButtonDeleteTemplate";
    public static final String BUTTON_ADD_CONFIG = "ButtonAddConfig";
    public static final String BUTTON_DELETE_CONFIG = "ButtonDeleteConfig";

    /**
     * Shared debug logger under the ssoAdapterAdmin name, used for trace and error output across
     * the class.
     */
    public static Debug debug = Debug.getInstance("ssoAdapterAdmin");

    /**
     * Prefix for log lines; the trailing space separates it from the method name that follows.
     */
    public final static String id="SSOAdapterServiceViewBean ";


    /**
     * Cached model for this page instance; null until the first getModel call builds it.
     */
    protected SSOAdapterModelImpl model = null;

    /**
     * Creates a new ViewBean
     */
    public SSOAdapterServiceViewBean() {
        // Sets the page name first, then the display URL, and only then registers children, so
        // every child name is known before any child is requested.
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    /**
     * Pairs each child name with its class so the framework can create the child through
     * createChild; every name here has a matching branch there, and the two must be kept in step
     * when a child is added or removed. Each Class object is looked up through classForName the
     * first time it is needed and stored in a static field for reuse.
     */
    protected void registerChildren() {
        // Keeps the children registered by the superclass, which createChild falls back to for any
        // name not handled here.
        super.registerChildren();

        // LABEL_PAGE_TITLE
        registerChild(LABEL_PAGE_TITLE,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // The message box stays empty until showMessage fills and enables it after a delete
        // request.
        registerChild(MESSAGE_BOX,
            (messageBoxClass != null) ?
            messageBoxClass :
            (messageBoxClass = classForName(
                "com.iplanet.am.console.components.view.html.MessageBox")));

        // LABEL_SERVICE_TITLE
        registerChild(LABEL_SERVICE_TITLE,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_TEMPLATE_TITLE
        registerChild(LABEL_TEMPLATE_TITLE,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_CONFIG_TITLE
        registerChild(LABEL_CONFIG_TITLE,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));

        // LABEL_GENERIC_NAME
        registerChild(LABEL_GENERIC_NAME,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_GENERIC_ACTION
        registerChild(LABEL_GENERIC_ACTION,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_GENERIC_TEMPLATE
        registerChild(LABEL_GENERIC_TEMPLATE,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_GENERIC_CONFIG
        registerChild(LABEL_GENERIC_CONFIG,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));

        // BUTTON_ADD_TEMPLATE
        registerChild(BUTTON_ADD_TEMPLATE,
            (iPlanetButtonClass != null) ?
            iPlanetButtonClass :
            (iPlanetButtonClass = classForName(
                "com.iplanet.am.console.components.view.html.IPlanetButton")));
        // BUTTON_DELETE_TEMPLATE
        registerChild(BUTTON_DELETE_TEMPLATE,
            (iPlanetButtonClass != null) ?
            iPlanetButtonClass :
            (iPlanetButtonClass = classForName(
                "com.iplanet.am.console.components.view.html.IPlanetButton")));
        // BUTTON_ADD_CONFIG
        registerChild(BUTTON_ADD_CONFIG,
            (iPlanetButtonClass != null) ?
            iPlanetButtonClass :
            (iPlanetButtonClass = classForName(
                "com.iplanet.am.console.components.view.html.IPlanetButton")));
        // BUTTON_DELETE_CONFIG
        registerChild(BUTTON_DELETE_CONFIG,
            (iPlanetButtonClass != null) ?
            iPlanetButtonClass :
            (iPlanetButtonClass = classForName(
                "com.iplanet.am.console.components.view.html.IPlanetButton")));

        // Tiled view templates
        registerChild(TILED_VIEW_GLOBAL,
            (templateViewClass != null) ?
             templateViewClass :
             (templateViewClass = classForName(
                 "com.sun.ssoadapter.admin.SSOAdapterServiceTemplateView")));

        // Tiled view configs
        registerChild(TILED_VIEW_DYNAMIC,
            (configViewClass != null) ?
             configViewClass :
             (configViewClass = classForName(
                 "com.sun.ssoadapter.admin.SSOAdapterServiceConfigView")));

        // LABEL_GENERIC_SUCCESS_TITLE
        registerChild(LABEL_GENERIC_SUCCESS_TITLE,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_GENERIC_ADD_SUCCESS
        registerChild(LABEL_GENERIC_ADD_SUCCESS,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_GENERIC_ADD_FAILURE
        registerChild(LABEL_GENERIC_ADD_FAILURE,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_GENERIC_DELETE_SUCCESS
        registerChild(LABEL_GENERIC_DELETE_SUCCESS,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
        // LABEL_GENERIC_DELETE_FAILURE
        registerChild(LABEL_GENERIC_DELETE_FAILURE,
            (staticTextFieldClass != null) ?
            staticTextFieldClass :
            (staticTextFieldClass = classForName(
                "com.iplanet.jato.view.html.StaticTextField")));
    }


    /**
     * Builds the child view for a registered name; unknown names go to the superclass. The global
     * tiled view is built as a template view with 0 and the dynamic one as a config view with 2 as
     * the third argument. Labels and buttons start with an empty value and get their text in
     * beginDisplay.
     */
    protected View createChild(String name) {
        View child = null;
        // The first matching branch wins, so a name is handled by the earliest test that matches
        // it.
        if (name.equals(TILED_VIEW_GLOBAL)) {
            child = new SSOAdapterServiceTemplateView(this,
                TILED_VIEW_GLOBAL,
                0);
        } else if (name.equals(TILED_VIEW_DYNAMIC)) {
            child = new SSOAdapterServiceConfigView(this,
                TILED_VIEW_DYNAMIC,
                2);
        } else if (name.equals(TILED_VIEW_GLOBAL)) {
            child = new SSOAdapterServiceTemplateView(this,
                TILED_VIEW_GLOBAL,
                0);
        } else if (name.equals(TILED_VIEW_DYNAMIC)) {
            child = new SSOAdapterServiceTemplateView(this,
                TILED_VIEW_DYNAMIC,
                2);
        } else if (name.equals(LABEL_PAGE_TITLE)) {
            child = new StaticTextField(this, LABEL_PAGE_TITLE, "");
        } else if (name.equals(MESSAGE_BOX)) {
            child = new MessageBox(this, MESSAGE_BOX, "");
        } else if (name.equals(LABEL_SERVICE_TITLE)) {
            child = new StaticTextField(this, LABEL_SERVICE_TITLE, "");
        } else if (name.equals(LABEL_TEMPLATE_TITLE)) {
            child = new StaticTextField(this, LABEL_TEMPLATE_TITLE, "");
        } else if (name.equals(LABEL_CONFIG_TITLE)) {
            child = new StaticTextField(this, LABEL_CONFIG_TITLE, "");
        } else if (name.equals(LABEL_GENERIC_NAME)) {
            child = new StaticTextField(this, LABEL_GENERIC_NAME, "");
        } else if (name.equals(LABEL_GENERIC_ACTION)) {
            child = new StaticTextField(this, LABEL_GENERIC_ACTION, "");
        } else if (name.equals(LABEL_GENERIC_TEMPLATE)) {
            child = new StaticTextField(this, LABEL_GENERIC_TEMPLATE, "");
        } else if (name.equals(LABEL_GENERIC_CONFIG)) {
            child = new StaticTextField(this, LABEL_GENERIC_CONFIG, "");
        } else if (name.equals(BUTTON_ADD_TEMPLATE)) {
            child = new IPlanetButton(this, BUTTON_ADD_TEMPLATE, "");
        } else if (name.equals(BUTTON_DELETE_TEMPLATE)) {
            child = new IPlanetButton(this, BUTTON_DELETE_TEMPLATE, "");
        } else if (name.equals(BUTTON_ADD_CONFIG)) {
            child = new IPlanetButton(this, BUTTON_ADD_CONFIG, "");
        } else if (name.equals(BUTTON_DELETE_CONFIG)) {
            child = new IPlanetButton(this, BUTTON_DELETE_CONFIG, "");
        } else if (name.equals(LABEL_GENERIC_SUCCESS_TITLE)) {
            child = new StaticTextField(this, LABEL_GENERIC_SUCCESS_TITLE, "");
        } else if (name.equals(LABEL_GENERIC_ADD_SUCCESS)) {
            child = new StaticTextField(this, LABEL_GENERIC_ADD_SUCCESS, "");
        } else if (name.equals(LABEL_GENERIC_ADD_FAILURE)) {
            child = new StaticTextField(this, LABEL_GENERIC_ADD_FAILURE, "");
        } else if (name.equals(LABEL_GENERIC_DELETE_SUCCESS)) {
            child = new StaticTextField(this, LABEL_GENERIC_DELETE_SUCCESS, "");
        } else if (name.equals(LABEL_GENERIC_DELETE_FAILURE)) {
            child = new StaticTextField(this, LABEL_GENERIC_DELETE_FAILURE, "");
        } else {
            // Names registered by the superclass are created there.
            child = super.createChild(name);
        }
        return child;
    }

    /**
     * Runs before the page renders: after the superclass setup it logs the model state, then sets
     * each label and button caption to its localized text.
     */
    public void beginDisplay(DisplayEvent event)
            throws ModelControlException {
        super.beginDisplay(event);

        // Calling getModel here creates the model on first display; if that fails, the request is
        // ended before any label is set.
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        // Collects the model's location DN, template level, root suffix and profile DN, plus this
        // page's own template flag and profile DN, into one debug message so the two views of the
        // location can be compared in the log.
        StringBuffer buf = new StringBuffer();
        buf.append( "\n" );
        buf.append( "\n" );
        buf.append( "\n\tmodel getLocationDN=" + sdm.getLocationDN() );
        buf.append( "\n\tmodel isTemplateLevel=" + sdm.isTemplateLevel() );
        buf.append( "\n\tmodel isRootSuffix=" + sdm.isRootSuffix() );
        buf.append( "\n\tmodel getProfileDN=" + sdm.getProfileDN() );
        buf.append( "\n\tisTemplate=" + isTemplate() );
        buf.append( "\n\tgetProfileDN=" + getProfileDN() );
        buf.append( "\n" );
        buf.append( "\n" );
        debug.message( "SSOAServiceVB.beginDisplay(): buf=" + buf.toString() );

        setDisplayFieldValue(LABEL_SERVICE_TITLE,
                sdm.getLocalizedString(LABEL_SERVICE_TITLE));
        setDisplayFieldValue(LABEL_TEMPLATE_TITLE,
                sdm.getLocalizedString(LABEL_TEMPLATE_TITLE));
        setDisplayFieldValue(LABEL_CONFIG_TITLE,
                sdm.getLocalizedString(LABEL_CONFIG_TITLE));
        setDisplayFieldValue(LABEL_GENERIC_NAME,
                sdm.getLocalizedString(LABEL_GENERIC_NAME));
        setDisplayFieldValue(LABEL_GENERIC_ACTION,
                sdm.getLocalizedString(LABEL_GENERIC_ACTION));
        setDisplayFieldValue(LABEL_GENERIC_TEMPLATE,
                sdm.getLocalizedString(LABEL_GENERIC_TEMPLATE));
        // The template and config sections share the same add and delete captions, both taken from
        // the generic button keys.
        setDisplayFieldValue(BUTTON_ADD_TEMPLATE,
                sdm.getLocalizedString(LABEL_BUTTON_ADD));
        setDisplayFieldValue(BUTTON_DELETE_TEMPLATE,
                sdm.getLocalizedString(LABEL_BUTTON_DELETE));

        setDisplayFieldValue(BUTTON_ADD_CONFIG,
                sdm.getLocalizedString(LABEL_BUTTON_ADD));
        setDisplayFieldValue(BUTTON_DELETE_CONFIG,
                sdm.getLocalizedString(LABEL_BUTTON_DELETE));

        // These two fields are set by name for the help link, one from the localized doc URL and
        // one from the help anchor tag.
        setDisplayFieldValue("helpDocURL",
                sdm.getLocalizedString(I18NKEY_HELP_DOC_URL));
        setDisplayFieldValue("helpAnchorTag",
                sdm.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));
    }


    /**
     * Creates the model on first use; forwards to an error page
     * if it cannot be created.
     */
    public SMDataModel getModel() {
        // The model is built once per page instance; later calls return the cached object.
        if (model == null) {
            HttpServletRequest req = this.getRequestContext().getRequest();
            // The location DN comes from the Location request parameter.
            String locationDN = req.getParameter("Location");
            String svcName = getServiceName();

            // Stored before the model is created, so the page session attributes handed to the
            // model constructor already carry the location.
            if ( locationDN != null ) {
                setPageSessionAttribute("com-iplanet-am-console-location-dn",
                        locationDN);
            }
            debug.message( "SSOAdapterServiceViewBean locationDN=" +
                    locationDN );
            debug.message( "SSOAdapterServiceViewBean svcName=" +
                    svcName );

            // Falls back to the SunSSOAdapterService name when no service name is available, so
            // the branch below always has a name to use.
            if (svcName == null) {
                svcName = "SunSSOAdapterService";
            }
            if ((svcName != null) && (svcName.length() > 0)) {
                // Builds the model from the request, the ssoadapteradminmsg message bundle name,
                // the page session attributes, the service name and whether this page is at
                // template level.
                model = new SSOAdapterModelImpl(req,
                                            "ssoadapteradminmsg",
                                            getPageSessionAttributes(),
                                            svcName,
                                            isTemplate());
            }

            // When no model could be built, the user is sent to a generic message page with a
            // fixed error text.
            if ( svcName == null || model == null ) {
                debug.error(id + "getModel: Model creation failed." );
                AMMessageViewBean mvb = (AMMessageViewBean)
                     getViewBean((amMessageViewBeanClass != null) ?
                          amMessageViewBeanClass :
                          (amMessageViewBeanClass = classForName(
                                "com.iplanet.am.console.base.AMMessageViewBean")));
                mvb.setTitle("Error");
                mvb.setMessage(
                    "An error occurred while processing this request. Please contact your administrator.");
                mvb.forwardTo(getRequestContext());
                // Throwing CompleteRequestException tells the framework the response is finished
                // after the forward, so no caller goes on to use a null model.
                throw new CompleteRequestException();
            }
        }
        return model;
    }


    /**
     * Runs when ButtonAddTemplate is pressed: it fetches the add-template page, copies the page
     * session map to it and forwards there.
     */
    public void handleButtonAddTemplateRequest(
            RequestInvocationEvent event) {

        // The target page class is looked up through classForName on first use and cached in a
        // static field.
        AddTemplateViewBean vb = (AddTemplateViewBean)getViewBean(
                (addTemplateViewBeanClass != null) ?
                addTemplateViewBeanClass :
                (addTemplateViewBeanClass = classForName(
                        "com.sun.ssoadapter.admin.AddTemplateViewBean")));
        ((AMViewBeanBase)getParentViewBean()).passPgSessionMap(vb);

        // Control passes to the add page here; this page is not redisplayed.
        vb.forwardTo(getRequestContext());
    }


    /**
     * Same flow as the add-template handler, but it forwards to the add-config page.
     */
    public void handleButtonAddConfigRequest(
            RequestInvocationEvent event) {

        AddConfigViewBean vb = (AddConfigViewBean)getViewBean(
                (addConfigViewBeanClass != null) ?
                addConfigViewBeanClass :
                (addConfigViewBeanClass = classForName(
                        "com.sun.ssoadapter.admin.AddConfigViewBean")));
        ((AMViewBeanBase)getParentViewBean()).passPgSessionMap(vb);

        vb.forwardTo(getRequestContext());
    }


    /**
     * Deletes the checked templates. With nothing checked it shows a warning in the message box;
     * otherwise it removes the names through the model and shows a success message listing them.
     * Both paths end by redisplaying this page.
     */
    public void handleButtonDeleteTemplateRequest(
            RequestInvocationEvent event)
            throws ModelControlException {

        // Checked boxes must be read before this page is redisplayed, since the list comes from
        // the submitted tile values.
        List toDelete = getTemplateListToDelete(TILED_VIEW_GLOBAL);
        if (toDelete.isEmpty()) {
            SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
            // Type 1 is passed with the warning title; the success path below uses type 2.
            showMessage(1,
                    sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                    sdm.getLocalizedString(LABEL_TEMPLATE_NO_SELECTION));
        } else {
            SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
            // The model call receives the full list of checked template names in one go.
            sdm.removeConfigurationTemplates(toDelete);

            // Joins the names with a comma and a space between them and none after the last; for a
            // list of a, b and c, the loop gives a, b, c.
            List<String> deletedTemps = new ArrayList<String>(toDelete);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < deletedTemps.size(); i++) {
                sb.append(deletedTemps.get(i));
                if ( i < deletedTemps.size() - 1) {
                    sb.append(", ");
                }
            }
            // The message reads as the localized template label, the joined names, then the
            // localized delete success text, with single spaces between the parts.
            showMessage(2,
                 sdm.getLocalizedString(LABEL_GENERIC_SUCCESS_TITLE),
                 sdm.getLocalizedString(LABEL_GENERIC_TEMPLATE) + " "
                 + sb.toString() + " "
                 + sdm.getLocalizedString(LABEL_GENERIC_DELETE_SUCCESS));
        }
        // Redisplays this page so the enabled message box is shown.
        forwardTo();
    }


    /**
     * Same flow as template deletion, but for the config tiles: it reads the ConfigCheckbox
     * selections, calls removeConfigurations and uses the config label in the message.
     */
    public void handleButtonDeleteConfigRequest(
            RequestInvocationEvent event)
            throws ModelControlException {

        // Collects the checked config names from the dynamic tiled view before any other step.
        List toDelete = getConfigListToDelete(TILED_VIEW_DYNAMIC);
        if (toDelete.isEmpty()) {
            SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
            showMessage(1,
                    sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                    sdm.getLocalizedString(LABEL_CONFIG_NO_SELECTION));
        } else {
            SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
            sdm.removeConfigurations(toDelete);

            // Uses the same joining rule as the template handler: names separated by a comma and a
            // space.
            List<String> deletedTemps = new ArrayList<String>(toDelete);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < deletedTemps.size(); i++) {
                sb.append(deletedTemps.get(i));
                if ( i < deletedTemps.size() - 1) {
                    sb.append(", ");
                }
            }
            showMessage(2,
                    sdm.getLocalizedString(LABEL_GENERIC_SUCCESS_TITLE),
                    sdm.getLocalizedString(LABEL_GENERIC_CONFIG) + " "
                    + sb.toString() + " "
                    + sdm.getLocalizedString(LABEL_GENERIC_DELETE_SUCCESS));
        }
        // Redisplays this page so the message set above is shown.
        forwardTo();
    }

    /**
     * Fills the shared message box with the type, title and text, then enables it so it shows on
     * the next render. A later call before display replaces the earlier message.
     */
    protected void showMessage(int type, String title, String message) {
        debug.message( id + "showMessage: "
                + title + ", " + message );
        MessageBox mb = (MessageBox)getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        mb.setEnabled(true);
    }

    /**
     * Goes through each tile of the named template view. A tile is counted as checked when its
     * TemplateCheckbox value is the string true, and tiles with no checkbox are skipped. For each
     * checked tile, the value of the TemplateHiddenName field is added to the result; the result
     * is empty when no tile is checked.
     */
    private List getTemplateListToDelete(String view)
        throws ModelControlException {

        // The cast requires that the view name given belongs to a SSOAdapterServiceTemplateView
        // child.
        SSOAdapterServiceTemplateView tileView = (SSOAdapterServiceTemplateView)
            getChild(view);
        int childTiles = tileView.getNumTiles();

        List templatesToBeDeleted = new ArrayList();

        for (int i = 0; i < childTiles; i++) {
            CheckBox cb = (CheckBox)
                tileView.getChild("TemplateCheckbox", i);
            if (cb != null) {
               String chkBoxValue = (String)cb.getValue();
               // The checkbox value is compared as a string, so only the exact text true counts as
               // checked.
               if (chkBoxValue.equals("true")) {
                   chkBoxValue = (String)
                       tileView.getDisplayFieldValue(
                       "TemplateHiddenName");
                   templatesToBeDeleted.add(chkBoxValue);
               }
            }
        }
        return templatesToBeDeleted;
    }


    /**
     * Same scan as getTemplateListToDelete, applied to a config tiled view and its ConfigCheckbox
     * and ConfigHiddenName fields.
     */
    private List getConfigListToDelete(String view)
        throws ModelControlException {

        // The cast requires that the view name given belongs to a SSOAdapterServiceConfigView
        // child.
        SSOAdapterServiceConfigView tileView = (SSOAdapterServiceConfigView)
            getChild(view);
        int childTiles = tileView.getNumTiles();

        List configsToBeDeleted = new ArrayList();

        for (int i = 0; i < childTiles; i++) {
            CheckBox cb = (CheckBox)
                tileView.getChild("ConfigCheckbox", i);
            if (cb != null) {
               String chkBoxValue = (String)cb.getValue();
               if (chkBoxValue.equals("true")) {
                   chkBoxValue = (String)
                       tileView.getDisplayFieldValue(
                       "ConfigHiddenName");
                   configsToBeDeleted.add(chkBoxValue);
               }
            }
        }
        return configsToBeDeleted;
    }


        /**
         * Class objects for child and target page types, shared by all instances; each stays null
         * until the first lookup stores it.
         */
        static Class staticTextFieldClass;
        static Class messageBoxClass;
        static Class iPlanetButtonClass;
        static Class templateViewClass;
        static Class configViewClass;
        static Class amMessageViewBeanClass;
        static Class addTemplateViewBeanClass;
        static Class addConfigViewBeanClass;

    /**
     * Loads a class by name. A ClassNotFoundException is turned into a NoClassDefFoundError with
     * the same message, so callers need no checked exception handling and a missing class shows up
     * as an error at the point of registration or navigation.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
