/*
 * Drives an admin console page for editing the "default" and "merge" property arrays of one SSO
 * adapter configuration template. A caller sets the template name, and optionally a property name
 * and type, through the setters before the page is shown. beginDisplay then loads that template
 * through the lazily built model, fills the localized labels, copies the current names into hidden
 * fields and loads both arrays into multi-select list boxes. On submit, the save handler reads the
 * template name back from the hidden field and writes the submitted list values into the template,
 * saving it only when both lists have values. Save and cancel both forward to
 * EditTemplatePropertiesViewBean with the page session map attached.
 */
package com.sun.ssoadapter.admin;

import com.iplanet.am.console.base.AMMessageViewBean;
import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.service.SMDataViewBean;
import com.iplanet.am.console.service.model.SMDataModel;
import com.iplanet.am.util.Debug;
import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.HiddenField;
import com.iplanet.jato.view.html.ListBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;
import com.sun.ssoadapter.config.Configuration;

import javax.servlet.http.HttpServletRequest;

/**
 * The view bean and controller for the property pick type page.
 */
public class PropertyPickTypeViewBean extends SMDataViewBean {
    /**
     * Page name the no-argument constructor hands to the superclass; the other constructor takes
     * the name from its caller instead.
     */
    public static final String PAGE_NAME = "PropertyPickType";
    /**
     * JSP that renders this view bean's children.
     */
    public static final String DEFAULT_DISPLAY_URL =
    "/ps/ssoadapteradmin/PropertyPickType.jsp";

    public static final String LABEL_PAGE_TITLE = "propertypicktype.label.pagetitle";
    public static final String LABEL_SERVICE_TITLE =
        "propertypicktype.label.servicetitle";
    public static final String LABEL_PAGE_HEADER =
        "propertypicktype.label.pageheader";

    public static final String LABEL_BUTTON_CANCEL = "generic.button.cancel";
    public static final String LABEL_BUTTON_SAVE = "generic.button.save";
    public static final String LABEL_BUTTON_MGMT_TITLE =
        "propertypicktype.label.propertymgmttitle";

    public static final String LABEL_DEFAULT_LIST =
        "propertypicktype.label.defaultlist";
    public static final String LABEL_MERGE_LIST =
        "propertypicktype.label.mergelist";
    public static final String LABEL_BUTTON_MAKE_MERGE =
        "propertypicktype.button.makemerge";
    public static final String LABEL_BUTTON_MAKE_DEFAULT =
        "propertypicktype.button.makedefault";

    public static final String LABEL_CONFIG_TITLE =
        "propertypicktype.label.configname";

    public static final String LABEL_PROPS_UPDATED =
        "propertypicktype.label.updated";

    public static final String LABEL_GENERIC_TITLE_SUCCESS = "generic.success.title";

    public static final String I18NKEY_HELP_ANCHOR_TAG = "propertypicktype.help";

    public static final String I18NKEY_HELP_DOC_URL = "helptoc.doc";

    /**
     * These three hidden fields carry the template name, property name and property type through
     * the browser round trip; the submit handlers read the template name from
     * HIDDEN_TEMPLATE_NAME, not from currentConfigTemplateName.
     */
    public static final String HIDDEN_TEMPLATE_NAME = "HiddenTemplateName";
    public static final String HIDDEN_PROPERTY_NAME = "HiddenPropertyName";
    public static final String HIDDEN_PROPERTY_TYPE = "HiddenPropertyType";

    public static final String TYPE_CHECKBOX = "TypeCheckbox";
    public static final String TYPE_NAME = "TypeName";
    public static final String TYPE_HIDDEN_NAME = "TypeHiddenName";
    public static final String TYPE_DESCRIPTION = "TypeDescription";
    public static final String CURRENT_PROPERTY_NAME = "CurrentPropertyName";
    public static final String CURRENT_PROPERTY_TYPE = "CurrentPropertyType";
    public static final String TEMPLATE_NAME = "ConfigTemplateName";

    public static final String BUTTON_SAVE = "ButtonSave";
    public static final String BUTTON_CANCEL = "ButtonCancel";

    /**
     * Names of the two list boxes; beginDisplay fills them from the template's "default" and
     * "merge" arrays, and the save handler reads them back.
     */
    public static final String DEFAULT_PROPERTY = "DefaultProperty";
    public static final String MERGE_PROPERTY = "MergeProperty";

    /**
     * Built on first use by getModel and then reused for the life of this instance.
     */
    protected SSOAdapterModelImpl model = null;

    /**
     * These three values are set by the caller before display and are only read in beginDisplay.
     */
    private String currentConfigTemplateName = null;
    private String currentPropertyName = null;
    private String currentPropertyType = null;

    public static Debug debug =
        Debug.getInstance("ssoAdapterAdmin");
    /**
     * Prefix for log messages, though the messages below spell out their own prefixes.
     */
    public final static String CLASS_NAME = "PropertyPickTypeViewBean.";


    /**
     * The default constructor.
     */
    public PropertyPickTypeViewBean() {
        // Children are registered after the superclass constructor so that createChild can build
        // any registered name on demand.
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    /**
     * Constructor with parameter.
     * @param name The name of the view
     */
    public PropertyPickTypeViewBean(String name) {
        super(name);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    /**
     * Registers the child views.
     */
    protected void registerChildren() {
        // Superclass children are registered first so this page only adds its own names on top.
        super.registerChildren();
        registerChild(LABEL_PAGE_TITLE, StaticTextField.class);
        registerChild(LABEL_SERVICE_TITLE, StaticTextField.class);
        registerChild(LABEL_PAGE_HEADER, StaticTextField.class);

        registerChild(LABEL_BUTTON_MGMT_TITLE, StaticTextField.class);

        registerChild(LABEL_DEFAULT_LIST, StaticTextField.class);
        registerChild(LABEL_MERGE_LIST, StaticTextField.class);
        registerChild(LABEL_BUTTON_MAKE_MERGE, StaticTextField.class);
        registerChild(LABEL_BUTTON_MAKE_DEFAULT, StaticTextField.class);

        registerChild(LABEL_CONFIG_TITLE, StaticTextField.class);
        registerChild(LABEL_PROPS_UPDATED, StaticTextField.class);
        registerChild(LABEL_GENERIC_TITLE_SUCCESS, StaticTextField.class);

	registerChild(TEMPLATE_NAME, StaticTextField.class);

        registerChild(TYPE_CHECKBOX, CheckBox.class);
        registerChild(TYPE_NAME, StaticTextField.class);
        registerChild(TYPE_HIDDEN_NAME, HiddenField.class);
        registerChild(TYPE_DESCRIPTION, StaticTextField.class);

        registerChild(HIDDEN_TEMPLATE_NAME, HiddenField.class);
        registerChild(HIDDEN_PROPERTY_NAME, HiddenField.class);
        registerChild(HIDDEN_PROPERTY_TYPE, HiddenField.class);
        registerChild(CURRENT_PROPERTY_NAME, StaticTextField.class);
        registerChild(CURRENT_PROPERTY_TYPE, StaticTextField.class);

        registerChild(DEFAULT_PROPERTY, ListBox.class);
        registerChild(MERGE_PROPERTY, ListBox.class);

        registerChild(BUTTON_SAVE, IPlanetButton.class);
        registerChild(BUTTON_CANCEL, IPlanetButton.class);
    }

    /**
     * Creates the child view with the given name.
     * @param name The name of the child
     */
    protected View createChild(String name) {
        // Each name registered above has a branch here; any other name goes to the superclass,
        // which must then know it.
        View child = null;
        if (name.equals(LABEL_PAGE_TITLE)) {
            child = new StaticTextField(this, LABEL_PAGE_TITLE, "");
        } else if (name.equals(LABEL_SERVICE_TITLE)) {
            child = new StaticTextField(this, LABEL_SERVICE_TITLE, "");
        } else if (name.equals(LABEL_PROPS_UPDATED)) {
            child = new StaticTextField(this, LABEL_PROPS_UPDATED, "");
        } else if (name.equals(LABEL_GENERIC_TITLE_SUCCESS)) {
            child = new StaticTextField(this, LABEL_GENERIC_TITLE_SUCCESS,
            "");
        } else if (name.equals(LABEL_CONFIG_TITLE)) {
            child = new StaticTextField(this, LABEL_CONFIG_TITLE, "");
        } else if (name.equals(LABEL_PAGE_HEADER)) {
            child = new StaticTextField(this, LABEL_PAGE_HEADER, "");
	} else if (name.equals(TEMPLATE_NAME)) {
	    // Returns at once instead of assigning child; the result is the same as the other
	    // branches.
	    return new StaticTextField(this, TEMPLATE_NAME, "");
        } else if (name.equals(TYPE_CHECKBOX)) {
            // Checked value "true", unchecked value "false", and the box starts out checked.
            child = new CheckBox(this, TYPE_CHECKBOX, "true", "false", true);
        } else if (name.equals(TYPE_NAME)) {
            child = new StaticTextField(this, TYPE_NAME, "");
        } else if (name.equals(TYPE_DESCRIPTION)) {
            child = new StaticTextField(this, TYPE_DESCRIPTION, "");
        } else if (name.equals(TYPE_HIDDEN_NAME)) {
            child = new HiddenField(this, TYPE_HIDDEN_NAME, "");
        } else if (name.equals(HIDDEN_TEMPLATE_NAME)) {
            child = new HiddenField(this, HIDDEN_TEMPLATE_NAME, "");
        } else if (name.equals(HIDDEN_PROPERTY_NAME)) {
            child = new HiddenField(this, HIDDEN_PROPERTY_NAME, "");
        } else if (name.equals(HIDDEN_PROPERTY_TYPE)) {
            child = new HiddenField(this, HIDDEN_PROPERTY_TYPE, "");
        } else if (name.equals(CURRENT_PROPERTY_NAME)) {
            child = new HiddenField(this, CURRENT_PROPERTY_NAME, "");
        } else if (name.equals(CURRENT_PROPERTY_TYPE)) {
            child = new HiddenField(this, CURRENT_PROPERTY_TYPE, "");
        } else if (name.equals(DEFAULT_PROPERTY)) {
            child = new ListBox(this, DEFAULT_PROPERTY, "");
        } else if (name.equals(MERGE_PROPERTY)) {
            child = new ListBox(this, MERGE_PROPERTY, "");
        } else if (name.equals(LABEL_BUTTON_MGMT_TITLE)) {
            child = new StaticTextField(this, LABEL_BUTTON_MGMT_TITLE, "");
        } else if (name.equals(LABEL_DEFAULT_LIST)) {
            child = new StaticTextField(this, LABEL_DEFAULT_LIST, "");
        } else if (name.equals(LABEL_MERGE_LIST)) {
            child = new StaticTextField(this, LABEL_MERGE_LIST, "");
        } else if (name.equals(LABEL_BUTTON_MAKE_MERGE)) {
            child = new StaticTextField(this, LABEL_BUTTON_MAKE_MERGE, "");
        } else if (name.equals(LABEL_BUTTON_MAKE_DEFAULT)) {
            child = new StaticTextField(this, LABEL_BUTTON_MAKE_DEFAULT, "");
        } else if (name.equals(BUTTON_SAVE)) {
            IPlanetButton btn = new IPlanetButton(this, BUTTON_SAVE, "Save");
            btn.validate(true);
            child = btn;
        } else if (name.equals(BUTTON_CANCEL)) {
            child = new IPlanetButton(this, BUTTON_CANCEL, "Cancel");
        } else {
            // Unmatched names are left to the superclass's own children.
            child = super.createChild(name);
        }
        return child;
    }

    /**
     * Sets the information for child views before the page is displayed.
     * @param event The display event
     */
    public void beginDisplay(DisplayEvent event)
	throws ModelControlException {
        // Superclass display setup runs first, then this page's fields are filled in.
        super.beginDisplay(event);
        // getModel either returns a model or forwards to an error page and ends the request, so
        // sdm is never null past this line.
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();

        Configuration config =
            sdm.getConfigurationTemplate(getCurrentConfigTemplateName());
        // An unknown or unset template name stops here, leaving every label, hidden field and list
        // box with its empty default value.
        if (config == null) {
            debug.warning("PPTVB.beginDisplay(): config is null");
            return;
        }
        debug.message("PPTVB.beginDisplay(): config name = " +
            config.getConfigurationName());
            
        setDisplayFieldValue("helpDocURL",
            sdm.getLocalizedString(I18NKEY_HELP_DOC_URL));

        setDisplayFieldValue("helpAnchorTag",
            sdm.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));

        setDisplayFieldValue(LABEL_PAGE_TITLE,
            sdm.getLocalizedString(LABEL_PAGE_TITLE));

        setDisplayFieldValue(LABEL_SERVICE_TITLE,
            sdm.getLocalizedString(LABEL_SERVICE_TITLE));

        setDisplayFieldValue(LABEL_PAGE_HEADER,
            sdm.getLocalizedString(LABEL_PAGE_HEADER));

        setDisplayFieldValue(LABEL_BUTTON_MGMT_TITLE,
            sdm.getLocalizedString(LABEL_BUTTON_MGMT_TITLE));
        setDisplayFieldValue(LABEL_CONFIG_TITLE,
            sdm.getLocalizedString(LABEL_CONFIG_TITLE));

        setDisplayFieldValue(LABEL_DEFAULT_LIST,
            sdm.getLocalizedString(LABEL_DEFAULT_LIST));
        setDisplayFieldValue(LABEL_MERGE_LIST,
            sdm.getLocalizedString(LABEL_MERGE_LIST));
        setDisplayFieldValue(LABEL_BUTTON_MAKE_MERGE,
            sdm.getLocalizedString(LABEL_BUTTON_MAKE_MERGE));
        setDisplayFieldValue(LABEL_BUTTON_MAKE_DEFAULT,
            sdm.getLocalizedString(LABEL_BUTTON_MAKE_DEFAULT));

        setDisplayFieldValue(BUTTON_CANCEL,
            sdm.getLocalizedString(LABEL_BUTTON_CANCEL));
        setDisplayFieldValue(BUTTON_SAVE,
            sdm.getLocalizedString(LABEL_BUTTON_SAVE));

	// Copies the caller-set values into hidden fields so the next request can read them back. The
	// property type is never null here, because its getter turns null into an empty string; the
	// template and property names may still be null.
	setDisplayFieldValue(HIDDEN_TEMPLATE_NAME,
	    getCurrentConfigTemplateName());
        setDisplayFieldValue(HIDDEN_PROPERTY_NAME, getCurrentPropertyName());
        setDisplayFieldValue(HIDDEN_PROPERTY_TYPE, getCurrentPropertyType());
        setDisplayFieldValue(CURRENT_PROPERTY_NAME, getCurrentPropertyName());
        // Shows the configuration's own name, which may differ from the key used to look it up.
        setDisplayFieldValue(TEMPLATE_NAME, config.getConfigurationName());

        // The same array serves as both labels and values below, so each option submits exactly
        // the text it shows.
        String mergeProps[] = config.getPropertyArray("merge");
        String defaultProps[] = config.getPropertyArray("default");

        OptionList defaultOptionList = new OptionList(defaultProps, defaultProps);
        OptionList mergeOptionList = new OptionList(mergeProps, mergeProps);
        ListBox mlbox = (ListBox) getDisplayField(MERGE_PROPERTY);
        mlbox.setOptions(mergeOptionList);
        // Multi-select lets one submit return every selected entry of a list as an array.
        mlbox.setMultiSelect(true);

        ListBox dlbox = (ListBox) getDisplayField(DEFAULT_PROPERTY);
        dlbox.setOptions(defaultOptionList);
        dlbox.setMultiSelect(true);
    }

    /**
     * The handler for the cancel button.
     * @param event The cancel button event
     */
    public void handleButtonCancelRequest(RequestInvocationEvent event) {
        // Cancel discards any edits and reopens the properties page for the same template, taking
        // the name from the hidden field.
        EditTemplatePropertiesViewBean vb = (EditTemplatePropertiesViewBean)
	      getViewBean(EditTemplatePropertiesViewBean.class);
	vb.setCurrentConfigTemplate(
	    (String)getDisplayFieldStringValue(HIDDEN_TEMPLATE_NAME));
	((AMViewBeanBase) (Object) getParentViewBean()).passPgSessionMap(vb);
	vb.forwardTo(getRequestContext());
    }

    /**
     * The handler for the save button.
     * @param event The save button event
     */
    public void handleButtonSaveRequest(RequestInvocationEvent event)
	throws ModelControlException {
        String stype = null;
        String configName =
                (String) getDisplayFieldStringValue(HIDDEN_TEMPLATE_NAME);
        // The save handler needs the template name from the hidden field because the instance
        // fields are not set on the submitting request.
        ListBox defaultListBox = (ListBox) getDisplayField(DEFAULT_PROPERTY);
        ListBox mergeListBox = (ListBox) getDisplayField(MERGE_PROPERTY);
        // getValues returns the submitted entries of each list; an empty selection gives a
        // zero-length array.
        Object defaultOptions[] = defaultListBox.getValues();
        Object mergeOptions[] = mergeListBox.getValues();
        // The copies are String arrays because setPropertyArray takes String[]; the casts in the
        // loops expect every submitted value to be a String.
        String defaultList[] = new String[defaultOptions.length];
        String mergeList[] = new String[mergeOptions.length];

        debug.message("Default property types:");
        debug.message("Number of items:" + defaultOptions.length);
        for (int i=0; i < defaultOptions.length; i++) {
            defaultList[i] = (String) defaultOptions[i];
            debug.message(defaultList[i]);
        }
        debug.message("Merge property types:");
        debug.message("Number of items:" + mergeOptions.length);
        for (int k=0; k < mergeOptions.length; k++) {
            mergeList[k] = (String) mergeOptions[k];
            debug.message(mergeList[k]);
        }

        // Stays true only when both lists have entries. For example, default {"a","b"} with merge
        // {} sets "default" on the in-memory config but turns this false, so nothing is saved and
        // no success message is shown.
        boolean setConfig = true;
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();
        Configuration config = sdm.getConfigurationTemplate(configName);
        // Each non-empty list is applied to the config on its own, but the change is persisted
        // only by modifyConfigurationTemplate below.
        if (defaultList.length > 0) {
          config.setPropertyArray("default", defaultList);
        } else {
            setConfig = false;
            debug.warning("unable to save defaultList");
        }
        if (mergeList.length > 0) {
          config.setPropertyArray("merge", mergeList);
        } else {
            setConfig = false;
            debug.warning("unable to save mergeList");
        }
        if (setConfig == true) {
          // The template is persisted only when both arrays were applied.
          sdm.modifyConfigurationTemplate(config);
        }

        EditTemplatePropertiesViewBean vb = (EditTemplatePropertiesViewBean)
	    getViewBean(EditTemplatePropertiesViewBean.class);
	vb.setCurrentConfigTemplate((String)
	    getDisplayFieldStringValue(HIDDEN_TEMPLATE_NAME));
        // The success message is queued only when the template was saved; either way the user
        // lands on the properties page.
        if (setConfig == true) {
        vb.showMessage(2, 
            sdm.getLocalizedString(LABEL_GENERIC_TITLE_SUCCESS),
	    sdm.getLocalizedString(LABEL_PROPS_UPDATED));
        }
	((AMViewBeanBase) (Object) getParentViewBean()).passPgSessionMap(vb);
	// Forwards in every case, so an empty list ends on the properties page with only a debug
	// warning.
	vb.forwardTo(getRequestContext());
    }

    /**
     * Sets the current configuration template name.
     * @param val The current template name
     */
    public void setCurrentConfigTemplateName(String val) {
        this.currentConfigTemplateName = val;
    }

    /**
     * Sets the current property name.
     * @param val The current property name
     */
    public void setCurrentPropertyName(String val) {
        this.currentPropertyName = val;
    }

    /**
     * Sets the current property type.
     * @param val The current property type
     */
    public void setCurrentPropertyType(String val) {
        this.currentPropertyType = val;
    }

    /**
     * Gets the current configuration template name.
     * @return The current template name
     */
    public String getCurrentConfigTemplateName() {
        // No null default here, unlike the property type getter; beginDisplay looks the template
        // up with whatever this returns.
        return this.currentConfigTemplateName;
    }

    /**
     * Gets the current property name.
     * @return The current property name
     */
    public String getCurrentPropertyName() {
        return this.currentPropertyName;
    }

    /**
     * Gets the current property type.
     * @return The current property type
     */
    public String getCurrentPropertyType() {
        // Turns null into an empty string so the hidden property-type field is never given null.
        if (this.currentPropertyType == null) {
            return "";
        }
        return this.currentPropertyType;
    }

    /**
     * Returns the SSOAdapter Model
     * @return The sso adapter model
     */
    public SMDataModel getModel() {
        // The model is built once per instance; later calls return the cached object.
        if (model == null) {
            HttpServletRequest req = getRequestContext().getRequest();
            // The optional Location request parameter is stored in the page session before the
            // model is built, because the model is given the page session attributes.
            String locationDN = req.getParameter("Location");
            String svcName = getServiceName();
            if (locationDN != null) {
                setPageSessionAttribute(
                    "com-iplanet-am-console-location-dn", locationDN);
            }
            // The model is built only for a non-empty service name.
            if (svcName != null && svcName.length() > 0) {
                model = new SSOAdapterModelImpl(req, "ssoadapteradminmsg",
                    getPageSessionAttributes(), svcName, isTemplate());
            }
            // model is non-null only when svcName was non-empty, so a null or empty service name
            // falls through to the error branch.
            if ((svcName != null) && (model != null)) {
                return model;
            } else {
                debug.error("PropertyPickTypeViewBean.getModel: " +
                    "Model creation failed.");
		// On failure, the generic message page is shown with a fixed English title and text, not
		// localized strings.
		AMMessageViewBean vb = (AMMessageViewBean)
		    getViewBean(AMMessageViewBean.class);
                vb.setTitle("Error");
                vb.setMessage("An error occurred while processing this " +
                    "request. Please contact your administrator.");
                vb.forwardTo(getRequestContext());
		// Throwing CompleteRequestException ends request processing after the forward, so getModel
		// never returns null to its callers.
		throw new CompleteRequestException();
            }
        } else {
            return model;
        }
    }
}
