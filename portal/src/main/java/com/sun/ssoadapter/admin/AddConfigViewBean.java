/*
 * Shows a form with a name field and a list of template names, and on Create adds a configuration
 * of the chosen template either to the organization or to the current user. A page session flag
 * decides which of the two. The calling page sets it through isUserLevel, and it lasts across
 * posts because it lives in the page session. A blank name or a failed add redisplays this page
 * with a warning. Success or cancel forwards to the service page or the user service page, passing
 * the page session along after the flag is dropped.
 */
package com.sun.ssoadapter.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.ListBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.ssoadapter.admin.model.SSOAdapterModelImpl;

/**
 * Page that adds a configuration of a template, to the organization (or the
 * service's defaults) or, at user level, to the current user.
 */
public class AddConfigViewBean extends SSOAdapterViewBeanBase {

    public static final String PAGE_NAME = "AddConfig";
    public static final String DEFAULT_DISPLAY_URL =
        "/ps/ssoadapteradmin/" + PAGE_NAME + ".jsp";

    /**
     * Page session attribute that keeps the page at user level across posts.
     */
    public static final String USER_LEVEL = "ssoadapter.userLevel";

    public static final String LABEL_PAGE_TITLE = "addconfig.label.pagetitle";
    public static final String LABEL_CONFIG_NAME = "addconfig.label.configname";
    public static final String LABEL_TEMPLATE = "generic.label.template";
    public static final String LABEL_BUTTON_CANCEL = "generic.button.cancel";
    public static final String LABEL_BUTTON_CREATE = "generic.button.create";
    public static final String LABEL_WARNING_MISSING_NAME =
        "addconfig.label.warning.missing.name";
    public static final String LABEL_GENERIC_WARNING_TITLE = "generic.warning.title";
    public static final String LABEL_GENERIC_SUCCESS_TITLE = "generic.success.title";
    public static final String LABEL_GENERIC_CONFIG = "generic.label.config";
    public static final String LABEL_GENERIC_ADD_SUCCESS = "generic.add.success";
    public static final String LABEL_GENERIC_ADD_FAILURE = "generic.add.failure";

    public static final String CONFIG_NAME = "ConfigName";
    public static final String TEMPLATE_LIST = "TemplateList";
    public static final String BUTTON_CREATE = "ButtonCreate";
    public static final String BUTTON_CANCEL = "ButtonCancel";
    public static final String MESSAGE_BOX = "MessageBox";

    /**
     * Registering the children here is what lets the page look up each field by name later;
     * createChild supplies the instance for each registered name.
     */
    public AddConfigViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(LABEL_PAGE_TITLE, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(LABEL_CONFIG_NAME, StaticTextField.class);
        registerChild(CONFIG_NAME, TextField.class);
        registerChild(LABEL_TEMPLATE, StaticTextField.class);
        registerChild(TEMPLATE_LIST, ListBox.class);
        registerChild(BUTTON_CREATE, IPlanetButton.class);
        registerChild(BUTTON_CANCEL, IPlanetButton.class);
    }

    /**
     * The "Create" and "Cancel" labels given here are only defaults; beginDisplay overwrites them
     * with localized text. Names not matched here fall through to the base class.
     */
    protected View createChild(String name) {
        if (name.equals(LABEL_PAGE_TITLE) || name.equals(LABEL_CONFIG_NAME)
            || name.equals(LABEL_TEMPLATE)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, MESSAGE_BOX, "");
        } else if (name.equals(CONFIG_NAME)) {
            return new TextField(this, CONFIG_NAME, "");
        } else if (name.equals(TEMPLATE_LIST)) {
            return new ListBox(this, TEMPLATE_LIST, "");
        } else if (name.equals(BUTTON_CREATE)) {
            return new IPlanetButton(this, BUTTON_CREATE, "Create");
        } else if (name.equals(BUTTON_CANCEL)) {
            return new IPlanetButton(this, BUTTON_CANCEL, "Cancel");
        }
        return super.createChild(name);
    }

    /**
     * Whether the configuration goes to the current user.
     */
    public void isUserLevel(boolean userLevel) {
        // Stored as the string "true" or "false" in the page session so it is still there on the
        // post that follows; userLevel reads it back.
        setPageSessionAttribute(USER_LEVEL, String.valueOf(userLevel));
    }

    private boolean userLevel() {
        // Comparing from the literal side makes a missing attribute read as false, so a page
        // opened without the flag adds at organization level.
        return "true".equals(getPageSessionAttribute(USER_LEVEL));
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        setDisplayFieldValue(LABEL_PAGE_TITLE, sdm.getLocalizedString(LABEL_PAGE_TITLE));
        setDisplayFieldValue(LABEL_CONFIG_NAME, sdm.getLocalizedString(LABEL_CONFIG_NAME));
        setDisplayFieldValue(LABEL_TEMPLATE, sdm.getLocalizedString(LABEL_TEMPLATE));
        setDisplayFieldValue(BUTTON_CREATE, sdm.getLocalizedString(LABEL_BUTTON_CREATE));
        setDisplayFieldValue(BUTTON_CANCEL, sdm.getLocalizedString(LABEL_BUTTON_CANCEL));
        // The option labels and values are the same array, so the value posted in TEMPLATE_LIST is
        // the template name exactly as listed.
        String[] names = (String[]) sdm.getConfigurationTemplateNames(true)
            .toArray(new String[0]);
        ((ListBox) getDisplayField(TEMPLATE_LIST)).setOptions(new OptionList(names, names));
    }

    /**
     * Adds the configuration, named by the page, of the template chosen (its
     * description), and goes back to the page it came from.
     */
    public void handleButtonCreateRequest(RequestInvocationEvent event) {
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        String name = getDisplayFieldStringValue(CONFIG_NAME);
        String template = getDisplayFieldStringValue(TEMPLATE_LIST);
        // A null or blank name, such as "   ", stops here with a type 1 warning, and forwardTo
        // redisplays this page instead of leaving it.
        if (name == null || name.trim().length() == 0) {
            showMessage(1, sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                sdm.getLocalizedString(LABEL_WARNING_MISSING_NAME));
            forwardTo();
            return;
        }
        // Only the trimmed name is added and reported; for example "  mail " becomes "mail".
        name = name.trim();
        // The level flag picks the model call: the current user's configurations or the
        // organization's.
        boolean added = userLevel() ? sdm.addUserConfiguration(name, template)
            : sdm.addConfiguration(name, template);
        debug.message("AddConfigViewBean: added " + name + " of " + template + ": " + added);
        // On failure the message is the name followed by the localized failure text, for example
        // "mail" plus that text, and the page stays open for another try.
        if (!added) {
            showMessage(1, sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                name + " " + sdm.getLocalizedString(LABEL_GENERIC_ADD_FAILURE));
            forwardTo();
            return;
        }
        // Type 2 with the success title, against the type 1 used for the warnings above; the
        // message reads config label, name, then success text.
        goBack(2, sdm.getLocalizedString(LABEL_GENERIC_SUCCESS_TITLE),
            sdm.getLocalizedString(LABEL_GENERIC_CONFIG) + " " + name + " "
            + sdm.getLocalizedString(LABEL_GENERIC_ADD_SUCCESS));
    }

    public void handleButtonCancelRequest(RequestInvocationEvent event) {
        // A type of -1 tells goBack to set no message on the page it returns to.
        goBack(-1, null, null);
    }

    /**
     * Shows the service page, or the user's at user level, with the message
     * when type is not -1.
     */
    private void goBack(int type, String title, String message) {
        // The flag is read before it is removed; removing it first would make every return go to
        // the organization-level page.
        boolean user = userLevel();
        // Removing it before passPgSessionMap keeps the page returned to from inheriting user
        // level.
        removePageSessionAttribute(USER_LEVEL);
        AMViewBeanBase vb;
        if (user) {
            SSOAdapterServiceUserViewBean uvb = (SSOAdapterServiceUserViewBean)
                getViewBean(SSOAdapterServiceUserViewBean.class);
            if (type != -1) {
                uvb.showMessage(type, title, message);
            }
            vb = uvb;
        } else {
            SSOAdapterServiceViewBean svb = (SSOAdapterServiceViewBean)
                getViewBean(SSOAdapterServiceViewBean.class);
            if (type != -1) {
                svb.showMessage(type, title, message);
            }
            vb = svb;
        }
        // Copies this page's session attributes to the target so its state, such as the location
        // stored by getModel, carries over.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
