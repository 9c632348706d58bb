/*
 * Shows a form for a new channel's name and provider, placed under the container named by the page
 * session's "containerPath"; "isAddingContainer" decides whether a channel or a container is added
 * and which title key is used. beginDisplay fills the labels and the provider list from a
 * DisplayProfileModel that is created once per view bean and pointed at that container path. The
 * Add handler sets the path on the model, adds, then stores. On success it returns to
 * BrowseContainer with the page session passed along; on failure it shows the error in the message
 * box and redisplays this page.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.ComboBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.desktop.admin.model.DisplayProfileModel;
import com.sun.portal.desktop.admin.model.DisplayProfileModelImpl;

/**
 * The page that adds a channel, or a container when the page session's "isAddingContainer"
 * is true, of a provider beneath the container of the page session's "containerPath"; then
 * back to BrowseContainer.
 */
public class AddChannelViewBean extends AMViewBeanBase {

    public static final String PAGE_NAME = "AddChannel";

    public static final String PAGE_TITLE = "PageTitle";
    public static final String MESSAGE_BOX = "MessageBox";
    public static final String NAME_LABEL = "NameLabel";
    public static final String NAME_VALUE = "NameValue";
    public static final String PROVIDER_LABEL = "ProviderLabel";
    public static final String PROVIDER_LIST = "ProviderList";
    public static final String ADD_BUTTON = "AddButton";
    public static final String CANCEL_BUTTON = "CancelButton";

    /**
     * Created lazily by getModel and reused afterwards, so the display step and the Add handler
     * share one model.
     */
    private DisplayProfileModel model = null;

    public AddChannelViewBean() {
        super(PAGE_NAME);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(PAGE_TITLE, StaticTextField.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
        registerChild(NAME_LABEL, StaticTextField.class);
        registerChild(NAME_VALUE, TextField.class);
        registerChild(PROVIDER_LABEL, StaticTextField.class);
        registerChild(PROVIDER_LIST, ComboBox.class);
        registerChild(ADD_BUTTON, IPlanetButton.class);
        registerChild(CANCEL_BUTTON, IPlanetButton.class);
    }

    /**
     * Builds each child from its registered name, each starting with an empty value; any name not
     * handled here, such as those the base class registers, goes to the superclass.
     */
    protected View createChild(String name) {
        if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, name, "");
        } else if (name.equals(NAME_VALUE)) {
            return new TextField(this, name, "");
        } else if (name.equals(PROVIDER_LIST)) {
            return new ComboBox(this, name, "");
        } else if (name.equals(ADD_BUTTON) || name.equals(CANCEL_BUTTON)) {
            return new IPlanetButton(this, name, "");
        } else if (name.equals(PAGE_TITLE) || name.equals(NAME_LABEL)
                   || name.equals(PROVIDER_LABEL)) {
            return new StaticTextField(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) {
        DisplayProfileModel m = getModel();
        setChildValues(m);
        // The model has to know the parent container before the title's name is taken from its
        // path below.
        m.setContainerPath(getContainerPath());
        // The title key follows isAddingContainer: with the attribute absent or anything but
        // Boolean.TRUE, the channel key is used. The parent's name, taken from the container path,
        // follows after a space.
        setDisplayFieldValue(PAGE_TITLE, m.getLocalizedString(isAddingContainer()
            ? "addchannel.label.pagetitle.container" : "addchannel.label.pagetitle.channel")
            + " " + m.getChannelOrContainerFromPath(m.getContainerPath()));
        setDisplayFieldValue(NAME_LABEL, m.getLocalizedString("addchannel.label.name"));
        setDisplayFieldValue(PROVIDER_LABEL, m.getLocalizedString("addchannel.label.provider"));
        setDisplayFieldValue(ADD_BUTTON, m.getLocalizedString("browsecontainer.button.add"));
        setDisplayFieldValue(CANCEL_BUTTON, m.getLocalizedString("generic.button.cancel"));
        String[] providers = m.getProviders();
        ((ComboBox) getDisplayField(PROVIDER_LIST)).setOptions(new OptionList(providers, providers));
    }

    protected DisplayProfileModel getModel() {
        // The psDesktopAdmin bundle and the page session map are fixed when the model is first
        // built; later calls return that same instance.
        if (model == null) {
            model = new DisplayProfileModelImpl(getRequestContext().getRequest(),
                                                "psDesktopAdmin", getPageSessionAttributes());
        }
        return model;
    }

    /**
     * Adds the channel and stores the display profile; an error is shown on this page.
     */
    public void handleAddButtonRequest(RequestInvocationEvent event) {
        DisplayProfileModel m = getModel();
        // The handler sets the path itself rather than relying on beginDisplay having done it.
        m.setContainerPath(getContainerPath());
        try {
            // The name comes from the text field and the provider from the combo box's submitted
            // value; the third argument chooses a container over a channel.
            m.addChannel(getDisplayFieldStringValue(NAME_VALUE),
                         getDisplayFieldStringValue(PROVIDER_LIST), isAddingContainer());
            // Runs only if addChannel succeeded; a failure in either step jumps to the catch
            // block, so nothing after it runs.
            m.store();
        } catch (AMConsoleException e) {
            MessageBox mb = (MessageBox) getDisplayField(MESSAGE_BOX);
            mb.setType(0);
            mb.setTitle(m.getLocalizedString(BrowseContainerViewBean.I18NKEY_GENERIC_ERROR_TITLE));
            mb.setMessage(e.getMessage());
            mb.setVisible(true);
            // Redisplays this page with the message box visible; the return keeps the failure path
            // from also forwarding to BrowseContainer.
            forwardTo();
            return;
        }
        // Success reuses the Cancel path, which goes back to BrowseContainer with the page
        // session.
        handleCancelButtonRequest(event);
    }

    public void handleCancelButtonRequest(RequestInvocationEvent event) {
        BrowseContainerViewBean vb = (BrowseContainerViewBean) getViewBean(BrowseContainerViewBean.class);
        // Carries this page's session attributes, containerPath among them, over to
        // BrowseContainer.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    private String getContainerPath() {
        // Null when the page session holds no containerPath.
        return (String) getPageSessionAttribute("containerPath");
    }

    private boolean isAddingContainer() {
        // Only a Boolean TRUE counts; an absent attribute, or a String such as "true", gives
        // false.
        return Boolean.TRUE.equals(getPageSessionAttribute("isAddingContainer"));
    }
}
