/*
 * Producer tab page that lists the producer's consumer registrations. At display time it asks the
 * producer model for handles, consumer names and enabled flags. It fills a multi-select list whose
 * labels show the name and the localized status and whose values are the handles. Delete passes
 * the selected handles to the model, then drops the cached model so the redisplay reads the
 * changed registrations. New goes to the first page of the registration wizard.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.ListBox;
import com.iplanet.jato.view.html.OptionList;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The producer's consumer registrations: a list (consumer name and status, by handle) to select
 * from, New to add one, Delete to remove the selected ones.
 */
public class ConsumerRegistrationsTabViewBean extends ProducerViewBean {

    public static final String PAGE_NAME = "ConsumerRegistrationsTab";
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/ConsumerRegistrationsTab.jsp";

    public static final String REGISTRATIONS = "Registrations";
    public static final String NEW_BUTTON = "NewButton";
    public static final String DELETE_BUTTON = "DeleteButton";

    public ConsumerRegistrationsTabViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(REGISTRATIONS, ListBox.class);
        registerChild(NEW_BUTTON, IPlanetButton.class);
        registerChild(DELETE_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(REGISTRATIONS)) {
            ListBox list = new ListBox(this, REGISTRATIONS, null);
            // Multi-select, so one Delete can remove several registrations.
            list.setMultiSelect(true);
            return list;
        } else if (name.equals(NEW_BUTTON) || name.equals(DELETE_BUTTON)) {
            return new IPlanetButton(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        ProducerModel m = getModel();
        setDisplayFieldValue(NEW_BUTTON, m.getLocalizedString("generic.button.new"));
        setDisplayFieldValue(DELETE_BUTTON, m.getLocalizedString("generic.button.delete"));
        OptionList options = new OptionList();
        try {
            String[] handles = m.getConsumerRegistrationHandles();
            String[] names = m.getConsumerNames();
            boolean[] statuses = m.getConsumerRegistrationStatuses();
            // The three arrays are read as parallel: entry i of names and statuses belongs to
            // handle i. For example, handle h1, name Acme and status true give an option labelled
            // with Acme and the localized enabled text in parentheses, with value h1.
            for (int i = 0; i < handles.length; i++) {
                options.add(names[i] + " (" + m.getLocalizedString(statuses[i]
                    ? "generic.label.enabled" : "generic.label.disabled") + ")", handles[i]);
            }
        } catch (AMConsoleException e) {
            // On failure the list is still set below, with whatever options were added before the
            // error.
            showMessage(0, m.getLocalizedString("generic.title.error"), e.getMessage());
        }
        ((ListBox) getDisplayField(REGISTRATIONS)).setOptions(options);
    }

    public void handleNewButtonRequest(RequestInvocationEvent event) {
        forwardToPage(NewConsumerRegistration1ViewBean.class);
    }

    public void handleDeleteButtonRequest(RequestInvocationEvent event) throws ModelControlException {
        ProducerModel m = getModel();
        Object[] selected = ((ListBox) getDisplayField(REGISTRATIONS)).getValues();
        try {
            // A set drops duplicate handles before the model removes them.
            m.removeConsumerRegistrations(new HashSet(Arrays.asList(selected)));
            ((ListBox) getDisplayField(REGISTRATIONS)).setValue(null);
            // The selection is cleared and the cached model is dropped so that getModel builds a
            // new one and the redisplayed list no longer contains the removed registrations.
            model = null;
        } catch (AMConsoleException e) {
            showMessage(0, m.getLocalizedString("generic.title.error"), e.getMessage());
        }
        // Redisplays this page, also after an error, so a message set above appears.
        forwardTo();
    }
}
