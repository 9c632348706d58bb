/*
 * Shows one template's properties in three tiled views, one per kind, with an add button for each
 * kind and a back button. The template's name arrives from the forwarding page through
 * setCurrentConfigTemplate and is copied into a hidden field so posts can recover it. Each add
 * button goes through addProperty, which hands the property kind and template name to the
 * add-property page and forwards there. Back forwards to the service page. Both routes hand over
 * the page session.
 */
package com.sun.ssoadapter.admin;

import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HiddenField;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;

/**
 * Page of a configuration template's properties: its default, merge and
 * encoded properties, with buttons to add one of each kind.
 */
public class EditTemplatePropertiesViewBean extends SSOAdapterViewBeanBase {

    public static final String PAGE_NAME = "EditTemplateProperties";
    public static final String DEFAULT_DISPLAY_URL =
        "/ps/ssoadapteradmin/" + PAGE_NAME + ".jsp";

    public static final String LABEL_PAGE_TITLE = "edittemplate.label.pagetitle";
    public static final String LABEL_DEFAULT_TITLE = "edittemplate.label.defaulttitle";
    public static final String LABEL_MERGE_TITLE = "edittemplate.label.mergetitle";
    public static final String LABEL_ENCODED_TITLE = "edittemplate.label.encodedtitle";
    public static final String LABEL_BUTTON_ADD = "generic.button.add";
    public static final String LABEL_BUTTON_BACK = "generic.button.back";

    public static final String TEMPLATE_NAME = "ConfigTemplateName";
    public static final String HIDDEN_TEMPLATE_NAME = "HiddenTemplateName";
    public static final String DEFAULT_VIEW = "DefaultPropertiesView";
    public static final String MERGE_VIEW = "MergePropertiesView";
    public static final String ENCODED_VIEW = "EncodedPropertiesView";
    public static final String BUTTON_ADD_DEFAULT = "ButtonAddDefault";
    public static final String BUTTON_ADD_MERGE = "ButtonAddMerge";
    public static final String BUTTON_ADD_ENCODED = "ButtonAddEncoded";
    public static final String BUTTON_BACK = "ButtonBack";
    public static final String MESSAGE_BOX = "MessageBox";

    /**
     * Set by the page that forwards here; after a post, the hidden field.
     */
    private String currentConfigTemplate = null;

    public EditTemplatePropertiesViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(LABEL_PAGE_TITLE, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(TEMPLATE_NAME, StaticTextField.class);
        registerChild(HIDDEN_TEMPLATE_NAME, HiddenField.class);
        registerChild(LABEL_DEFAULT_TITLE, StaticTextField.class);
        registerChild(DEFAULT_VIEW, PropertiesTiledView.class);
        registerChild(BUTTON_ADD_DEFAULT, IPlanetButton.class);
        registerChild(LABEL_MERGE_TITLE, StaticTextField.class);
        registerChild(MERGE_VIEW, PropertiesTiledView.class);
        registerChild(BUTTON_ADD_MERGE, IPlanetButton.class);
        registerChild(LABEL_ENCODED_TITLE, StaticTextField.class);
        registerChild(ENCODED_VIEW, PropertiesTiledView.class);
        registerChild(BUTTON_ADD_ENCODED, IPlanetButton.class);
        registerChild(BUTTON_BACK, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(DEFAULT_VIEW)) {
            // The number passed tells the three views apart: 0 for default, 1 for merge, 2 for
            // encoded, in the same order as their title labels.
            return new PropertiesTiledView(this, name, 0);
        } else if (name.equals(MERGE_VIEW)) {
            return new PropertiesTiledView(this, name, 1);
        } else if (name.equals(ENCODED_VIEW)) {
            return new PropertiesTiledView(this, name, 2);
        } else if (name.equals(HIDDEN_TEMPLATE_NAME)) {
            return new HiddenField(this, name, "");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, name, "");
        } else if (name.equals(BUTTON_ADD_DEFAULT) || name.equals(BUTTON_ADD_MERGE)
            || name.equals(BUTTON_ADD_ENCODED) || name.equals(BUTTON_BACK)) {
            // The empty labels are placeholders that beginDisplay fills with localized text.
            return new IPlanetButton(this, name, "");
        } else if (name.equals(LABEL_PAGE_TITLE) || name.equals(TEMPLATE_NAME)
            || name.equals(LABEL_DEFAULT_TITLE) || name.equals(LABEL_MERGE_TITLE)
            || name.equals(LABEL_ENCODED_TITLE)) {
            return new StaticTextField(this, name, "");
        }
        return super.createChild(name);
    }

    public void setCurrentConfigTemplate(String name) {
        currentConfigTemplate = name;
    }

    public String getCurrentConfigTemplate() {
        // Falls back to the hidden field written by beginDisplay, since on a post the field is
        // unset.
        return (currentConfigTemplate != null) ? currentConfigTemplate
            : getDisplayFieldStringValue(HIDDEN_TEMPLATE_NAME);
    }

    /**
     * Makes the template the model's current configuration, which the
     * property views show.
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        // The name is read once and used for the model lookup and both fields, so the shown name
        // and the hidden name match.
        String name = getCurrentConfigTemplate();
        sdm.setCurrentConfiguration(sdm.getConfigurationTemplate(name, true));
        setDisplayFieldValue(TEMPLATE_NAME, name);
        // The hidden copy is what getCurrentConfigTemplate reads back when a button is posted.
        setDisplayFieldValue(HIDDEN_TEMPLATE_NAME, name);
        setDisplayFieldValue(LABEL_PAGE_TITLE, sdm.getLocalizedString(LABEL_PAGE_TITLE));
        setDisplayFieldValue(LABEL_DEFAULT_TITLE, sdm.getLocalizedString(LABEL_DEFAULT_TITLE));
        setDisplayFieldValue(LABEL_MERGE_TITLE, sdm.getLocalizedString(LABEL_MERGE_TITLE));
        setDisplayFieldValue(LABEL_ENCODED_TITLE, sdm.getLocalizedString(LABEL_ENCODED_TITLE));
        // The three add buttons share one label; the section titles above each view tell them
        // apart.
        setDisplayFieldValue(BUTTON_ADD_DEFAULT, sdm.getLocalizedString(LABEL_BUTTON_ADD));
        setDisplayFieldValue(BUTTON_ADD_MERGE, sdm.getLocalizedString(LABEL_BUTTON_ADD));
        setDisplayFieldValue(BUTTON_ADD_ENCODED, sdm.getLocalizedString(LABEL_BUTTON_ADD));
        setDisplayFieldValue(BUTTON_BACK, sdm.getLocalizedString(LABEL_BUTTON_BACK));
    }

    /**
     * The three add handlers differ only in the kind constant they pass to addProperty.
     */
    public void handleButtonAddDefaultRequest(RequestInvocationEvent event) {
        addProperty(SSOAdapterModelImpl.DEFAULT_TYPE);
    }

    public void handleButtonAddMergeRequest(RequestInvocationEvent event) {
        addProperty(SSOAdapterModelImpl.MERGE_TYPE);
    }

    public void handleButtonAddEncodedRequest(RequestInvocationEvent event) {
        addProperty(SSOAdapterModelImpl.ENCODED_TYPE);
    }

    /**
     * Goes to the page that adds a property of that type to the template.
     */
    private void addProperty(int type) {
        AddPropertyViewBean vb = (AddPropertyViewBean) getViewBean(AddPropertyViewBean.class);
        // Both setters run before passPgSessionMap and the forward, so the target page has the
        // kind and the template name when it displays.
        vb.setPropertyType(type);
        vb.setCurrentConfigTemplateName(getCurrentConfigTemplate());
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    /**
     * Back passes the page session but sets no message on the service page.
     */
    public void handleButtonBackRequest(RequestInvocationEvent event) {
        SSOAdapterServiceViewBean vb = (SSOAdapterServiceViewBean)
            getViewBean(SSOAdapterServiceViewBean.class);
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
