/*
 * A form page for adding a property to a configuration template: it registers its display
 * children, fills them with localized text when displayed, and on Create asks the model to add
 * either a single named property or a set of encoded properties. The caller must set the property
 * type and template name before the page is shown. beginDisplay writes both values into hidden
 * fields, and the submit handler reads them back from the request rather than from instance
 * fields. On success control forwards to the template properties editor with a message; on failure
 * the page forwards back to itself with a warning. The model is built lazily on first use and
 * cached in a field.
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
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HiddenField;
import com.iplanet.jato.view.html.ListBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;
import com.sun.ssoadapter.config.Configuration;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class AddPropertyViewBean
    extends SMDataViewBean
{

    /**
     * Constant for Page name.
     */
    public static final String PAGE_NAME = "AddProperty";
    /**
     * Constant for Default Display URL.
     */
    public static final String DEFAULT_DISPLAY_URL =
        "/ps/ssoadapteradmin/" + PAGE_NAME + ".jsp";

    /**
     * Most LABEL_ constants do two jobs: each names a registered child, and beginDisplay passes
     * the same string to getLocalizedString as the resource key. Changing a value therefore
     * changes both the child name and the key that is looked up.
     */
    public static final String LABEL_PAGE_TITLE = "addproperty.label.pagetitle";
    public static final String LABEL_SERVICE_TITLE =
        "addproperty.label.servicetitle";
    public static final String LABEL_PAGE_HEADER =
        "addproperty.label.pageheader";
    public static final String LABEL_DESCRIPTION =
        "addproperty.label.description";
    /**
     * These two keys are never registered as children; beginDisplay only uses them to pick the
     * text placed in the LABEL_DESCRIPTION field for merge and encoded types.
     */
    public static final String LABEL_MERGE_DESCRIPTION =
        "addproperty.label.mergedescription";
    public static final String LABEL_ENCODED_DESCRIPTION =
        "addproperty.label.encodeddescription";
    public static final String LABEL_PROPERTY_NAME =
        "addproperty.label.propertyname";
    public static final String LABEL_PROPERTY_VALUE =
        "addproperty.label.propertyvalue";
    public static final String LABEL_ENCODE =
        "addproperty.label.encode";
    public static final String LABEL_REQUIRED = "addproperty.label.required";
    public static final String LABEL_NAME_REQUIRED =
        "NameRequired";
    /**
     * The button children are BUTTON_CANCEL and BUTTON_CREATE; these keys only supply the
     * localized text that beginDisplay puts into them.
     */
    public static final String LABEL_BUTTON_CANCEL =
        "generic.button.cancel";
    public static final String LABEL_BUTTON_CREATE =
        "generic.button.create";
    public static final String LABEL_WARNING_MISSING_NAME =
        "addproperty.label.warning.missing.name";
    /**
     * handleButtonCreateRequest shows this text whenever the model reports failure, whatever the
     * model's reason was.
     */
    public static final String LABEL_PROPERTY_DUPLICATE =
        "addconfig.label.property.duplicate";
    public static final String LABEL_GENERIC_WARNING_TITLE =
        "generic.warning.title";
    public static final String LABEL_GENERIC_SUCCESS_TITLE =
        "generic.success.title";
    public static final String LABEL_GENERIC_ADD_SUCCESS =
        "generic.add.success";
    public static final String LABEL_GENERIC_ENCODE_SUCCESS =
        "generic.encode.success";
    public static final String LABEL_GENERIC_ADD_FAILURE =
        "generic.add.failure";
    public static final String LABEL_PROPERTY_RESERVED =
        "addconfig.label.property.reserved";

    /**
     * Key to help anchor tag, the value is defined in the resource file
     */
    public static final String I18NKEY_HELP_ANCHOR_TAG =
        "addproperty.help";
    /**
     * Key to help document url, the value is defined in the resource file
     */
    public static final String I18NKEY_HELP_DOC_URL =
        "helptoc.doc";

    /**
     * Name of Child display fields.
     */
    public static final String PROPERTY_NAME = "PropertyName";
    /**
     * These names must match the keys used in registerChildren and createChild; the display
     * methods look fields up by these strings.
     */
    public static final String PROPERTY_VALUE = "PropertyValue";
    public static final String PROPERTY_LIST = "PropertyList";
    public static final String BUTTON_CREATE = "ButtonCreate";
    public static final String BUTTON_CANCEL = "ButtonCancel";
    public static final String MESSAGE_BOX = "MessageBox";
    /**
     * The two hidden fields carry the template name and property type through the submitted form,
     * so the create and cancel handlers can recover them from the request.
     */
    public static final String HIDDEN_TEMPLATE_NAME =
        "HiddenConfigurationTemplateName";
    public static final String HIDDEN_PROPERTY_TYPE =
        "HiddenPropertyType";

    /**
     * Cached per bean instance; getModel fills it on first call and returns the same object
     * afterwards.
     */
    protected SSOAdapterModelImpl model = null;
    /**
     * Compared against SSOAdapterModelImpl's DEFAULT_TYPE, MERGE_TYPE and ENCODED_TYPE to choose
     * the description, fill the list box and decide which blocks render. It starts at 0 until
     * setPropertyType is called.
     */
    protected int propertyType = 0;
    /**
     * Must be set before display when the type is encoded, because beginDisplay looks up the
     * template by this name; it is also copied into the hidden template field.
     */
    private String currentConfigTemplateName = null;

    public static Debug debug =
        Debug.getInstance("ssoAdapterAdmin");

    /**
     * The trailing dot lets a method name be appended directly in debug messages.
     */
    public static final String CLASS_NAME =
        "AddPropertyViewBean.";

     /**
     * Constructor function
     */
    public AddPropertyViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        // Children are registered in the constructor so that createChild can later be asked for
        // any of them by name.
        registerChildren();
    }

    /**
     * Constructor function
     */
    public AddPropertyViewBean(String name) {
        super(name);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }


    /**
     * Register child display field (or child view)
     */
    protected void registerChildren() {
        // Calling the superclass first keeps the children the base class registers.
        super.registerChildren();
        // Each registration uses a lazily cached Class: the first use loads it through loadClass
        // and stores it in the static field, and later registrations reuse that value. The type
        // registered here should match the type createChild builds for the same name.
        registerChild(LABEL_PAGE_TITLE,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        registerChild(LABEL_SERVICE_TITLE,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        registerChild(LABEL_PAGE_HEADER,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        registerChild(LABEL_DESCRIPTION,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        registerChild(LABEL_PROPERTY_NAME,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        registerChild(LABEL_PROPERTY_VALUE,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        registerChild(LABEL_ENCODE,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        registerChild(LABEL_REQUIRED,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        registerChild(PROPERTY_NAME,
            (textFieldClass == null ?
            (textFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.TextField")) :
                        textFieldClass));
        registerChild(PROPERTY_VALUE,
            (textFieldClass == null ?
            (textFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.TextField")) :
                        textFieldClass));
        // Only filled with options, and only read by the create handler, when the property type is
        // encoded.
        registerChild(PROPERTY_LIST,
            (listBoxClass == null ?
            (listBoxClass =
                loadClass(
                    "com.iplanet.jato.view.html.ListBox")) :
                        listBoxClass));
        // Both buttons are IPlanetButton children; their handler methods are named from the child
        // names BUTTON_CREATE and BUTTON_CANCEL.
        registerChild(BUTTON_CREATE,
            (iPlanetButtonClass == null ?
            (iPlanetButtonClass =
                loadClass(
                "com.iplanet.am.console.components.view.html.IPlanetButton")) :
                    iPlanetButtonClass));
        registerChild(BUTTON_CANCEL,
            (iPlanetButtonClass == null ?
            (iPlanetButtonClass =
                loadClass(
                "com.iplanet.am.console.components.view.html.IPlanetButton")) :
                    iPlanetButtonClass));
	    registerChild(LABEL_WARNING_MISSING_NAME,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        // Both hidden fields use HiddenField, the same type createChild returns for them.
        registerChild(HIDDEN_TEMPLATE_NAME,
            (hiddenFieldClass == null ?
            (hiddenFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.HiddenField")) :
                        hiddenFieldClass));
        registerChild(HIDDEN_PROPERTY_TYPE,
            (hiddenFieldClass == null ?
            (hiddenFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.HiddenField")) :
                        hiddenFieldClass));
        registerChild(LABEL_NAME_REQUIRED,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                    staticTextFieldClass));
        // The message box is built by createChild and configured later through showMessage.
        registerChild(MESSAGE_BOX,
            (messageBoxClass == null ?
            (messageBoxClass =
                loadClass(
                "com.iplanet.am.console.components.view.html.MessageBox")) :
                    messageBoxClass));
        registerChild(LABEL_GENERIC_WARNING_TITLE,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.StaticTextField")) :
                        staticTextFieldClass));
        registerChild(LABEL_GENERIC_SUCCESS_TITLE,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.StaticTextField")) :
                        staticTextFieldClass));
        registerChild(LABEL_GENERIC_ADD_SUCCESS,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.StaticTextField")) :
                        staticTextFieldClass));
        registerChild(LABEL_GENERIC_ENCODE_SUCCESS,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.StaticTextField")) :
                        staticTextFieldClass));
        registerChild(LABEL_GENERIC_ADD_FAILURE,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.StaticTextField")) :
                        staticTextFieldClass));
        registerChild(LABEL_PROPERTY_DUPLICATE,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.StaticTextField")) :
                        staticTextFieldClass));
        registerChild(LABEL_PROPERTY_RESERVED,
            (staticTextFieldClass == null ?
            (staticTextFieldClass =
                loadClass(
                    "com.iplanet.jato.view.html.StaticTextField")) :
                        staticTextFieldClass));
    }


    /**
     * Create the child display field (or child view)
     */
    protected View createChild(String name) {
        // The name is compared against each known child in turn, and the first match wins. Names
        // not matched here go to the superclass.
        View child = null;

        if (name.equals(LABEL_PROPERTY_NAME)) {
            child = new StaticTextField(this, LABEL_PROPERTY_NAME,"");
        } else if (name.equals(LABEL_DESCRIPTION)) {
            child = new StaticTextField(this, LABEL_DESCRIPTION,"");
        } else if (name.equals(LABEL_PROPERTY_VALUE)) {
            child = new StaticTextField(this, LABEL_PROPERTY_VALUE,"");
        } else if (name.equals(LABEL_ENCODE)) {
            child = new StaticTextField(this, LABEL_ENCODE,"");
        } else if (name.equals(LABEL_PAGE_TITLE)) {
            child = new StaticTextField(this, LABEL_PAGE_TITLE,"");
        } else if (name.equals(LABEL_SERVICE_TITLE)) {
            child = new StaticTextField(this, LABEL_SERVICE_TITLE,"");
        } else if (name.equals(LABEL_PAGE_HEADER)) {
            child = new StaticTextField(this, LABEL_PAGE_HEADER,"");
        } else if (name.equals(PROPERTY_NAME)) {
            child = new TextField(this, PROPERTY_NAME, "");
        } else if (name.equals(PROPERTY_VALUE)) {
            child = new TextField(this, PROPERTY_VALUE, "");
        } else if (name.equals(PROPERTY_LIST)) {
            child = new ListBox(this, PROPERTY_LIST, "");
        } else if (name.equals(LABEL_REQUIRED)) {
            child = new StaticTextField(this, LABEL_REQUIRED,"");
        } else if (name.equals(BUTTON_CREATE)) {
            // Only the Create button has validate(true) set; the Cancel button is created without
            // it.
            IPlanetButton btn = new IPlanetButton(this, BUTTON_CREATE, "Create");
            btn.validate(true);
            child = btn;
        } else if (name.equals(BUTTON_CANCEL)) {
            child = new IPlanetButton(this, BUTTON_CANCEL, "Cancel");
        } else if (name.equals(LABEL_WARNING_MISSING_NAME)) {
            child = new StaticTextField(this, LABEL_WARNING_MISSING_NAME, "");
        } else if (name.equals(HIDDEN_TEMPLATE_NAME)) {
            // The hidden fields and the message box are returned at once rather than through
            // child; the result is the same.
            return new HiddenField(this, HIDDEN_TEMPLATE_NAME, "");
        } else if (name.equals(HIDDEN_PROPERTY_TYPE)) {
            return new HiddenField(this, HIDDEN_PROPERTY_TYPE, "");
        } else if (name.equals(LABEL_NAME_REQUIRED)) {
            child = new StaticTextField(this, LABEL_NAME_REQUIRED, "");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, MESSAGE_BOX, "");
        } else if (name.equals(LABEL_WARNING_MISSING_NAME)) {
            child = new StaticTextField(this, LABEL_WARNING_MISSING_NAME, "");
        } else if (name.equals(LABEL_PROPERTY_DUPLICATE)) {
            child = new StaticTextField(this, LABEL_PROPERTY_DUPLICATE, "");
        } else if (name.equals(LABEL_PROPERTY_RESERVED)) {
            child = new StaticTextField(this, LABEL_PROPERTY_RESERVED, "");
        } else if (name.equals(LABEL_GENERIC_WARNING_TITLE)) {
            child = new StaticTextField(this, LABEL_GENERIC_WARNING_TITLE, "");
        } else if (name.equals(LABEL_GENERIC_SUCCESS_TITLE)) {
            child = new StaticTextField(this, LABEL_GENERIC_SUCCESS_TITLE, "");
        } else if (name.equals(LABEL_GENERIC_ADD_SUCCESS)) {
            child = new StaticTextField(this, LABEL_GENERIC_ADD_SUCCESS, "");
        }
        else if (name.equals(LABEL_GENERIC_ADD_FAILURE)) {
            child = new StaticTextField(this, LABEL_GENERIC_ADD_FAILURE, "");
        }
        else if (name.equals(LABEL_GENERIC_ENCODE_SUCCESS)) {
            child = new StaticTextField(this, LABEL_GENERIC_ENCODE_SUCCESS, "");
        }

        else {
            // This is the branch for children owned by the base class.
            child = super.createChild(name);
        }

        return child;
    }


    /**
     * Called when display begins
     *
     * @exception ModelControlException
     *                    Exception to indicate that a model (or data source)
     *                    has encountered a non-recoverable error
     */
    public void beginDisplay(DisplayEvent event)
        throws ModelControlException
    {
        // The superclass display setup runs before this page's own fields are set.
        super.beginDisplay(event);
        // getModel may forward to an error page and throw CompleteRequestException if no model can
        // be built, so nothing below runs in that case.
        SSOAdapterModelImpl sdm =
            (SSOAdapterModelImpl) getModel();
        setDisplayFieldValue(LABEL_PROPERTY_NAME,
                                    sdm.getLocalizedString(
                                    LABEL_PROPERTY_NAME));
        setDisplayFieldValue(LABEL_PROPERTY_VALUE,
                                    sdm.getLocalizedString(
                                    LABEL_PROPERTY_VALUE));
        setDisplayFieldValue("helpDocURL",
                                    sdm.getLocalizedString(I18NKEY_HELP_DOC_URL));
        setDisplayFieldValue("helpAnchorTag",
                                    sdm.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));
        setDisplayFieldValue(LABEL_ENCODE,
                                    sdm.getLocalizedString(LABEL_ENCODE));
        // If propertyType matches none of the three types, the description keeps the empty value
        // it was created with.
        if (propertyType == SSOAdapterModelImpl.DEFAULT_TYPE) {
            setDisplayFieldValue(LABEL_DESCRIPTION,
                                    sdm.getLocalizedString(LABEL_DESCRIPTION));
        } else if (propertyType == SSOAdapterModelImpl.MERGE_TYPE) {
            setDisplayFieldValue(LABEL_DESCRIPTION,
                                    sdm.getLocalizedString(
                                    LABEL_MERGE_DESCRIPTION));
        } else if (propertyType == SSOAdapterModelImpl.ENCODED_TYPE) {
            setDisplayFieldValue(LABEL_DESCRIPTION,
                                    sdm.getLocalizedString(
                                    LABEL_ENCODED_DESCRIPTION));

            // Offer only the default and merge properties not yet encoded
            Configuration config =
                sdm.getConfigurationTemplate(
                    this.getCurrentConfigTemplateName());
            // Arrays.asList below requires these arrays to be non-null.
            String[] defaultProps = config.getPropertyArray(
                "default");
            String[] mergeProps = config.getPropertyArray(
                "merge");
            String[] encodedProps = config.getPropertyArray(
                "encoded");

            // The arrays are copied into Vectors because removeAll on a fixed-size Arrays.asList
            // view would throw UnsupportedOperationException. The encoded list is only read, so a
            // view is enough for it.
            Vector defaultList = new Vector(
                Arrays.asList((String[])defaultProps));
            Vector mergeList = new Vector(
                Arrays.asList((String[])mergeProps));
            List encodedList = Arrays.asList((String[])encodedProps);

            // Example: default [a, b, c], merge [d, b], encoded [b] gives default [a, c] and merge
            // [d], which combine to [a, c, d]. A name present in both default and merge, and not
            // encoded, appears twice.
            defaultList.removeAll(encodedList);
            mergeList.removeAll(encodedList);
            defaultList.addAll(mergeList);
            String[] finalProps =
                (String[])defaultList.toArray(new String[0]);
            // The same array serves as both labels and values, so each option's submitted value is
            // the property name shown.
            OptionList optionList =
                new OptionList(finalProps, finalProps);

            ListBox lbox = (ListBox)getDisplayField(PROPERTY_LIST);
            lbox.setOptions(optionList);
            // Multi-select lets several properties be encoded in one submission; the create
            // handler reads every selected value.
            lbox.setMultiSelect(true);
        }
        setDisplayFieldValue(LABEL_REQUIRED,
                                    sdm.getLocalizedString(LABEL_REQUIRED));
        setDisplayFieldValue(LABEL_SERVICE_TITLE,
                                    sdm.getLocalizedString(LABEL_SERVICE_TITLE));
        setDisplayFieldValue(LABEL_PAGE_HEADER,
                                    sdm.getLocalizedString(LABEL_PAGE_HEADER));
        setDisplayFieldValue(BUTTON_CANCEL,
                                    sdm.getLocalizedString(LABEL_BUTTON_CANCEL));
        setDisplayFieldValue(BUTTON_CREATE,
                                    sdm.getLocalizedString(LABEL_BUTTON_CREATE));
        setDisplayFieldValue(LABEL_WARNING_MISSING_NAME,
                                    sdm.getLocalizedString(
                                     LABEL_WARNING_MISSING_NAME));
        // The handler reads these hidden values from the request instead of the instance fields.
        // That is how the template name and type survive the round trip to the submit.
        setDisplayFieldValue(HIDDEN_TEMPLATE_NAME,
                                    this.getCurrentConfigTemplateName());
        setDisplayFieldValue(HIDDEN_PROPERTY_TYPE, propertyType);
    }

    public void handleButtonCreateRequest(RequestInvocationEvent event) {
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl)getModel();
        // The template name and type come from the hidden fields that beginDisplay wrote.
        String configName =
            getDisplayFieldStringValue(HIDDEN_TEMPLATE_NAME);
        String ptype =
            getDisplayFieldStringValue(HIDDEN_PROPERTY_TYPE);
        String name =
            getDisplayFieldStringValue(PROPERTY_NAME);
        String value =
            getDisplayFieldStringValue(PROPERTY_VALUE);
        // If the hidden type field is empty or not numeric, parseInt throws NumberFormatException
        // and no property is added.
        int type = Integer.parseInt(ptype);
        boolean opSuccess = false;

        debug.message(CLASS_NAME +
            "handleCuttonCreateRequest():\n" +
            "Attempting to add " + name +
            " with value " + value +
            " of type " + type +
            " to configuration " + configName);

        // For the encoded type, the name and value fields are ignored; the model receives the
        // selected list entries instead.
        if (type == SSOAdapterModelImpl.ENCODED_TYPE) {
            ListBox lbox = (ListBox)getDisplayField(PROPERTY_LIST);
            String[] list = (String[])lbox.getValues();
            debug.message("Calling sdm.addConfigTemplateEncodedProperty");
            opSuccess = sdm.addConfigTemplateEncodedProperty(
                configName, list);
        } else {
            debug.message("Calling sdm.addConfigTemplateProperty");
            // Default and merge types both use this call, which passes the type through so the
            // model can tell them apart.
            opSuccess = sdm.addConfigTemplateProperty(
                configName, name, value, type);
        }

        debug.message(CLASS_NAME +"handleButtonCreateRequest(): opSuccess =" +
                        String.valueOf(opSuccess));
        // On success the editor page is shown for the same template, with a success message of
        // type 2.
        if (opSuccess) {
            EditTemplatePropertiesViewBean vb =
                (EditTemplatePropertiesViewBean) getViewBean(
                editTemplatePropertiesViewBeanClass == null?
                    (editTemplatePropertiesViewBeanClass = loadClass(
                    "com.sun.ssoadapter.admin.EditTemplatePropertiesViewBean")
                    ) : editTemplatePropertiesViewBeanClass);
                vb.setCurrentConfigTemplate(
                    getDisplayFieldStringValue(HIDDEN_TEMPLATE_NAME));
            if (type != SSOAdapterModelImpl.ENCODED_TYPE) {
                // The message is the property name followed by the localized success text. For
                // example, a name "host" gives "host " plus that text.
                vb.showMessage(2,
                    sdm.getLocalizedString(LABEL_GENERIC_SUCCESS_TITLE), name + " " +
                      sdm.getLocalizedString(LABEL_GENERIC_ADD_SUCCESS));
            }
            else {
                ListBox lbox = (ListBox)getDisplayField(PROPERTY_LIST);
                // Arrays.asList(...).toString renders the selected names in the form "[a, c]",
                // which is then followed by the localized encode text.
                vb.showMessage(2,
                    sdm.getLocalizedString(LABEL_GENERIC_SUCCESS_TITLE),
                      Arrays.asList(lbox.getValues()) + " " +
                      sdm.getLocalizedString(LABEL_GENERIC_ENCODE_SUCCESS));
            }
            ((AMViewBeanBase) this.getParentViewBean()).passPgSessionMap(vb);
            vb.forwardTo(getRequestContext());
        } else {

            // A type 1 message with the duplicate text is set on this bean for any failure.
            this.showMessage(1,
                              sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                              sdm.getLocalizedString(LABEL_PROPERTY_DUPLICATE));

            AddPropertyViewBean vb =
                (AddPropertyViewBean) getViewBean(
                addPropertyViewBeanClass
                == null ? (addPropertyViewBeanClass = loadClass(
                "com.sun.ssoadapter.admin.AddPropertyViewBean"))
                : addPropertyViewBeanClass);
            // The target bean gets the same template name and type, so beginDisplay rebuilds the
            // same form, including the encoded list.
            vb.setCurrentConfigTemplateName(configName);
            vb.setPropertyType(type);
            ((AMViewBeanBase) this.getParentViewBean()).passPgSessionMap(vb);
            vb.forwardTo(getRequestContext());
        }
    }


        /**
     * Display error message on the top of the page
     *
     * @param type
     *            error message type
     * @param title
     *            error message title display on the top
     * @param message
     *            error message description
     */
    protected void showMessage(
        int type,
        String title,
        String message
    ) {
        // The type is passed straight to the MessageBox; within this class, 1 is used for warnings
        // and 2 for successes.
        debug.message("AddTemplateViewBean.showMessage(): " +
                title + ", " + message);

        MessageBox mb = (MessageBox)getDisplayField(MESSAGE_BOX);
        mb.setType(type);
        mb.setTitle(title);
        mb.setMessage(message);
        // The box is enabled only after its type, title and message are all set.
        mb.setEnabled(true);
    }

    public void handleButtonCancelRequest(RequestInvocationEvent event) {

        // Cancel makes no model call; it returns to the editor for the template named in the
        // hidden field.
        EditTemplatePropertiesViewBean vb =
            (EditTemplatePropertiesViewBean) getViewBean(
            editTemplatePropertiesViewBeanClass == null?
                (editTemplatePropertiesViewBeanClass = loadClass(
                "com.sun.ssoadapter.admin.EditTemplatePropertiesViewBean")) :
                editTemplatePropertiesViewBeanClass);
        vb.setCurrentConfigTemplate(
            getDisplayFieldStringValue(HIDDEN_TEMPLATE_NAME));
        ((AMViewBeanBase) this.getParentViewBean()).passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * The boolean return decides whether the matching block renders. The name block is shown for
     * every type except encoded.
     */
    public boolean beginPropertyNameBlockDisplay(ChildDisplayEvent event) {
        if (propertyType != SSOAdapterModelImpl.ENCODED_TYPE) {
            return true;
        }
        return false;
    }

    /**
     * The value block appears only for the default type, so a merge property is entered with a
     * name alone.
     */
    public boolean beginPropertyValueBlockDisplay(ChildDisplayEvent event) {
        if (propertyType == SSOAdapterModelImpl.DEFAULT_TYPE) {
            return true;
        }
        return false;
    }

    /**
     * The encode block, which holds the multi-select list, is shown only for the encoded type,
     * matching the branch in beginDisplay that fills that list.
     */
    public boolean beginPropertyEncodeBlockDisplay(ChildDisplayEvent event) {
        if (propertyType == SSOAdapterModelImpl.ENCODED_TYPE) {
            return true;
        }
        return false;
    }

    /**
     * Callers set this before forwarding so that beginDisplay and the block callbacks see the
     * intended type.
     */
    public void setPropertyType(int type) {
        this.propertyType = type;
    }

    public int getPropertyType() {
        return propertyType;
    }

    /**
     * Must be set before display for the encoded type, because beginDisplay uses it to fetch the
     * template configuration.
     */
    public void setCurrentConfigTemplateName(String val) {
        this.currentConfigTemplateName = val;
    }

    public String getCurrentConfigTemplateName() {
        return currentConfigTemplateName;
    }


    /**
     * Returns the model object associated with view bean.
     */
    public SMDataModel getModel() {
        // The model is built only once per bean instance; later calls return the cached object.
        if (model == null) {
            HttpServletRequest req =
                getRequestContext().getRequest();
            // When present, the Location parameter is stored in the page session before the model
            // is constructed, so the page session attributes passed to the model include it.
            String locationDN = req.getParameter(
                "Location");
            String svcName = getServiceName();

            if (locationDN != null) {
                setPageSessionAttribute(
                    "com-iplanet-am-console-location-dn", locationDN);
            }

            // A model is built only for a non-empty service name; an empty or null name leaves
            // model null and falls into the error branch.
            if (svcName != null && svcName.length() > 0) {
                debug.message("AddProperty "
                    + "Service Name is not null, "
                    + "constructing Model");
                model = new SSOAdapterModelImpl(req,
                    "ssoadapteradminmsg", getPageSessionAttributes(), svcName,
                    isTemplate());
            }

            // On failure the error page is forwarded to, and CompleteRequestException ends the
            // request, so callers never receive a null model from this path.
            if ((svcName == null) || (model == null)) {
                debug.error("AddPropertyViewBean.getModel: "
                    + "Model creation failed.");
                AMMessageViewBean vb =
                    (com.iplanet.am.console.base.AMMessageViewBean) getViewBean(
                        amMessageViewBeanClass == null
                        ? (amMessageViewBeanClass = loadClass(
                        "com.iplanet.am.console.base.AMMessageViewBean"))
                        : amMessageViewBeanClass);
                vb.setTitle("Error");
                vb.setMessage(
                    "An error occurred while processing this request. "
                    + "Please contact your administrator.");
                vb.forwardTo(getRequestContext());
                throw new CompleteRequestException();
            }
        }

        return model;
    }

    // Needed to load classes
    static Class loadClass(String className) {
        // The checked ClassNotFoundException becomes a NoClassDefFoundError, so the inline caching
        // expressions in this class need no try blocks.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These static caches are shared by all instances; each is filled the first time its class is
     * needed and reused afterwards.
     */
    static Class staticTextFieldClass;
    static Class textFieldClass;
    static Class listBoxClass;
    static Class iPlanetButtonClass;
    static Class hiddenFieldClass;
    static Class messageBoxClass;
    static Class editTemplatePropertiesViewBeanClass;
    static Class addPropertyViewBeanClass;
    static Class amMessageViewBeanClass;
}
