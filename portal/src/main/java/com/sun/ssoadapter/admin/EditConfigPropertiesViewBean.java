/*
 * Shows the properties of one configuration in a tiled view and saves the edited values back
 * through the model. The configuration's name comes from the forwarding page through
 * setCurrentConfigName and is written to a hidden field. Later posts, where the field is unset,
 * read the name from there. A page session flag shared with the add-configuration page and set
 * through isUserLevel decides whether the organization's or the current user's configuration is
 * read and modified. Back returns to the matching service page after dropping that flag.
 */
package com.sun.ssoadapter.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HiddenField;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;
import com.sun.ssoadapter.config.Configuration;

/**
 * Page of a configuration's properties, the merge properties of its template,
 * whose values it saves into the configuration (the organization's, or at user
 * level the current user's).
 */
public class EditConfigPropertiesViewBean extends SSOAdapterViewBeanBase {

    public static final String PAGE_NAME = "EditConfigProperties";
    public static final String DEFAULT_DISPLAY_URL =
        "/ps/ssoadapteradmin/" + PAGE_NAME + ".jsp";

    public static final String LABEL_PAGE_TITLE = "editconfig.label.pagetitle";
    public static final String LABEL_BUTTON_SAVE = "generic.button.save";
    public static final String LABEL_BUTTON_BACK = "generic.button.back";
    public static final String LABEL_GENERIC_SUCCESS_TITLE = "generic.success.title";
    public static final String LABEL_PROPS_UPDATED = "propertypicktype.label.updated";

    public static final String CONFIG_NAME = "ConfigName";
    public static final String HIDDEN_CONFIG_NAME = "HiddenConfigName";
    public static final String PROPERTIES_VIEW = "PropertiesView";
    public static final String BUTTON_SAVE = "ButtonSave";
    public static final String BUTTON_BACK = "ButtonBack";
    public static final String MESSAGE_BOX = "MessageBox";

    private String currentConfigName = null;

    public EditConfigPropertiesViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(LABEL_PAGE_TITLE, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(CONFIG_NAME, StaticTextField.class);
        registerChild(HIDDEN_CONFIG_NAME, HiddenField.class);
        registerChild(PROPERTIES_VIEW, PropertiesTiledView.class);
        registerChild(BUTTON_SAVE, IPlanetButton.class);
        registerChild(BUTTON_BACK, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(PROPERTIES_VIEW)) {
            // The number 3 marks this page's view; the template page passes 0, 1 and 2 to its
            // three views.
            return new PropertiesTiledView(this, name, 3);
        } else if (name.equals(HIDDEN_CONFIG_NAME)) {
            return new HiddenField(this, name, "");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, name, "");
        } else if (name.equals(BUTTON_SAVE) || name.equals(BUTTON_BACK)) {
            return new IPlanetButton(this, name, "");
        } else if (name.equals(LABEL_PAGE_TITLE) || name.equals(CONFIG_NAME)) {
            return new StaticTextField(this, name, "");
        }
        return super.createChild(name);
    }

    /**
     * Set by the page that forwards here; while set, it takes precedence over the hidden field.
     */
    public void setCurrentConfigName(String name) {
        currentConfigName = name;
    }

    public String getCurrentConfigName() {
        // Falls back to the hidden field written by beginDisplay, which is how the name outlasts a
        // post.
        return (currentConfigName != null) ? currentConfigName
            : getDisplayFieldStringValue(HIDDEN_CONFIG_NAME);
    }

    /**
     * Whether the configuration is the current user's.
     */
    public void isUserLevel(boolean userLevel) {
        setPageSessionAttribute(AddConfigViewBean.USER_LEVEL, String.valueOf(userLevel));
    }

    private boolean userLevel() {
        // Uses the same key as the add-configuration page, so a flag set through either page is
        // seen by both. A missing flag means organization level.
        return "true".equals(getPageSessionAttribute(AddConfigViewBean.USER_LEVEL));
    }

    private Configuration currentConfiguration() {
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        String name = getCurrentConfigName();
        // Asks the model on every call instead of caching, so beginDisplay and the save handler
        // each do their own lookup by the current name and level.
        return userLevel() ? sdm.getUserConfiguration(name) : sdm.getConfiguration(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        // Handing the configuration to the model is what makes the properties view show it.
        sdm.setCurrentConfiguration(currentConfiguration());
        setDisplayFieldValue(CONFIG_NAME, getCurrentConfigName());
        // The hidden copy is what getCurrentConfigName reads back on the next post.
        setDisplayFieldValue(HIDDEN_CONFIG_NAME, getCurrentConfigName());
        setDisplayFieldValue(LABEL_PAGE_TITLE, sdm.getLocalizedString(LABEL_PAGE_TITLE));
        setDisplayFieldValue(BUTTON_SAVE, sdm.getLocalizedString(LABEL_BUTTON_SAVE));
        setDisplayFieldValue(BUTTON_BACK, sdm.getLocalizedString(LABEL_BUTTON_BACK));
    }

    /**
     * Stores the values posted for the properties into the configuration; a
     * masked (encoded) value that was not changed is left as it is.
     */
    public void handleButtonSaveRequest(RequestInvocationEvent event)
        throws ModelControlException {
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        Configuration config = currentConfiguration();
        PropertiesTiledView view = (PropertiesTiledView) getChild(PROPERTIES_VIEW);
        // The returned child is unused; the call is made for its effect of moving the view to tile
        // i, so the two reads below see that tile's name and value.
        for (int i = 0; i < view.getNumTiles(); i++) {
            view.getChild(PropertiesTiledView.HIDDEN_PROPERTY_NAME, i);
            String prop = view.getDisplayFieldStringValue(PropertiesTiledView.HIDDEN_PROPERTY_NAME);
            String value = view.getDisplayFieldStringValue(PropertiesTiledView.PROPERTY_VALUE);
            // A value made only of asterisks, such as "****", is the mask of an unchanged value
            // and is skipped. "a*b" or an empty string does not match, so it is stored.
            if (prop != null && value != null && !value.matches("\\*+")) {
                config.setProperty(prop, value);
            }
        }
        // The level flag picks which model call writes the configuration back.
        if (userLevel()) {
            sdm.modifyUserConfiguration(config);
        } else {
            sdm.modifyConfiguration(config);
        }
        // Success is reported on this page itself. forwardTo redisplays it, and beginDisplay looks
        // the configuration up again.
        showMessage(2, sdm.getLocalizedString(LABEL_GENERIC_SUCCESS_TITLE),
            sdm.getLocalizedString(LABEL_PROPS_UPDATED));
        forwardTo();
    }

    public void handleButtonBackRequest(RequestInvocationEvent event) {
        // The target is chosen before the flag is removed, because userLevel reads that flag.
        AMViewBeanBase vb = userLevel()
            ? (AMViewBeanBase) getViewBean(SSOAdapterServiceUserViewBean.class)
            : (AMViewBeanBase) getViewBean(SSOAdapterServiceViewBean.class);
        removePageSessionAttribute(AddConfigViewBean.USER_LEVEL);
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
