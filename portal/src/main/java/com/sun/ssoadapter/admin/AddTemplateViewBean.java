/*
 * Shows a form with a template name and a list of existing templates. On Create it asks the model
 * to add the template, copying the chosen one or, with none chosen, making a new one. A blank name
 * or a failed add redisplays this page with a warning. Success and cancel both forward to the
 * service page with the page session passed along; only the success path also carries a message.
 */
package com.sun.ssoadapter.admin;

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
 * Page that adds a configuration template: a new one from the generic
 * template, or a copy of an existing one.
 */
public class AddTemplateViewBean extends SSOAdapterViewBeanBase {

    public static final String PAGE_NAME = "AddTemplate";
    public static final String DEFAULT_DISPLAY_URL =
        "/ps/ssoadapteradmin/" + PAGE_NAME + ".jsp";

    public static final String LABEL_PAGE_TITLE = "addtemplate.label.pagetitle";
    public static final String LABEL_TEMPLATE_NAME = "addtemplate.label.templatename";
    public static final String LABEL_COPY_FROM = "addtemplate.label.copyfrom";
    public static final String LABEL_BUTTON_CANCEL = "generic.button.cancel";
    public static final String LABEL_BUTTON_CREATE = "generic.button.create";
    public static final String LABEL_WARNING_MISSING_NAME =
        "addtemplate.label.warning.missing.name";
    public static final String LABEL_GENERIC_WARNING_TITLE = "generic.warning.title";
    public static final String LABEL_GENERIC_SUCCESS_TITLE = "generic.success.title";
    public static final String LABEL_GENERIC_TEMPLATE = "generic.label.template";
    public static final String LABEL_GENERIC_ADD_SUCCESS = "generic.add.success";
    public static final String LABEL_GENERIC_ADD_FAILURE = "generic.add.failure";

    public static final String TEMPLATE_NAME = "TemplateName";
    public static final String TEMPLATE_LIST = "TemplateList";
    public static final String BUTTON_CREATE = "ButtonCreate";
    public static final String BUTTON_CANCEL = "ButtonCancel";
    public static final String MESSAGE_BOX = "MessageBox";

    public AddTemplateViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(LABEL_PAGE_TITLE, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(LABEL_TEMPLATE_NAME, StaticTextField.class);
        registerChild(TEMPLATE_NAME, TextField.class);
        registerChild(LABEL_COPY_FROM, StaticTextField.class);
        registerChild(TEMPLATE_LIST, ListBox.class);
        registerChild(BUTTON_CREATE, IPlanetButton.class);
        registerChild(BUTTON_CANCEL, IPlanetButton.class);
    }

    /**
     * The button labels given here are only defaults; beginDisplay replaces them with localized
     * text. Names not matched here fall through to the base class.
     */
    protected View createChild(String name) {
        if (name.equals(LABEL_PAGE_TITLE) || name.equals(LABEL_TEMPLATE_NAME)
            || name.equals(LABEL_COPY_FROM)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, MESSAGE_BOX, "");
        } else if (name.equals(TEMPLATE_NAME)) {
            return new TextField(this, TEMPLATE_NAME, "");
        } else if (name.equals(TEMPLATE_LIST)) {
            return new ListBox(this, TEMPLATE_LIST, "");
        } else if (name.equals(BUTTON_CREATE)) {
            return new IPlanetButton(this, BUTTON_CREATE, "Create");
        } else if (name.equals(BUTTON_CANCEL)) {
            return new IPlanetButton(this, BUTTON_CANCEL, "Cancel");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        setDisplayFieldValue(LABEL_PAGE_TITLE, sdm.getLocalizedString(LABEL_PAGE_TITLE));
        setDisplayFieldValue(LABEL_TEMPLATE_NAME, sdm.getLocalizedString(LABEL_TEMPLATE_NAME));
        setDisplayFieldValue(LABEL_COPY_FROM, sdm.getLocalizedString(LABEL_COPY_FROM));
        setDisplayFieldValue(BUTTON_CREATE, sdm.getLocalizedString(LABEL_BUTTON_CREATE));
        setDisplayFieldValue(BUTTON_CANCEL, sdm.getLocalizedString(LABEL_BUTTON_CANCEL));
        // The templates to copy from; none selected makes a new generic one.
        String[] names = (String[]) sdm.getConfigurationTemplateNames(true)
            .toArray(new String[0]);
        ((ListBox) getDisplayField(TEMPLATE_LIST)).setOptions(new OptionList(names, names));
    }

    /**
     * Adds the template and goes back to the service page.
     */
    public void handleButtonCreateRequest(RequestInvocationEvent event) {
        SSOAdapterModelImpl sdm = (SSOAdapterModelImpl) getModel();
        String name = getDisplayFieldStringValue(TEMPLATE_NAME);
        String copyFrom = getDisplayFieldStringValue(TEMPLATE_LIST);
        // A null or blank name stops here with a type 1 warning, and forwardTo redisplays this
        // page rather than leaving it.
        if (name == null || name.trim().length() == 0) {
            showMessage(1, sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                sdm.getLocalizedString(LABEL_WARNING_MISSING_NAME));
            forwardTo();
            return;
        }
        // The trimmed name is what gets added and reported; for example " mail2 " becomes "mail2".
        name = name.trim();
        // A missing or empty selection calls the one-argument add. A selected name calls the
        // two-argument add; for example, choosing "mail" with name "mail2" passes both to the
        // model.
        boolean added = (copyFrom == null || copyFrom.length() == 0)
            ? sdm.addConfigurationTemplate(name)
            : sdm.addConfigurationTemplate(name, copyFrom);
        debug.message("AddTemplateViewBean: added " + name + ": " + added);
        // On failure the message is the name followed by the localized failure text, and the page
        // stays open for another try.
        if (!added) {
            showMessage(1, sdm.getLocalizedString(LABEL_GENERIC_WARNING_TITLE),
                name + " " + sdm.getLocalizedString(LABEL_GENERIC_ADD_FAILURE));
            forwardTo();
            return;
        }
        // The page session is passed first, and the message is then set on the target page, so it
        // shows on the service page rather than here.
        SSOAdapterServiceViewBean vb = (SSOAdapterServiceViewBean)
            getViewBean(SSOAdapterServiceViewBean.class);
        passPgSessionMap(vb);
        vb.showMessage(2, sdm.getLocalizedString(LABEL_GENERIC_SUCCESS_TITLE),
            sdm.getLocalizedString(LABEL_GENERIC_TEMPLATE) + " " + name + " "
            + sdm.getLocalizedString(LABEL_GENERIC_ADD_SUCCESS));
        vb.forwardTo(getRequestContext());
    }

    /**
     * Cancel passes the page session but sets no message on the service page.
     */
    public void handleButtonCancelRequest(RequestInvocationEvent event) {
        SSOAdapterServiceViewBean vb = (SSOAdapterServiceViewBean)
            getViewBean(SSOAdapterServiceViewBean.class);
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
