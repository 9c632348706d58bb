/*
 * Shows the portlets tab of a WSRP producer as a two-sided SelectableList, with unpublished
 * portlets on the available side and published ones on the selected side. Both sides are read from
 * the ProducerModel every time the page is displayed. Save passes the selected values to the model
 * as the new published set and re-renders the page with a success or error message. Reset only
 * re-renders, so the lists are rebuilt from the model and any unsaved moves between the two sides
 * are dropped.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.SelectableList;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.wsrp.producer.admin.model.ProducerModel;

/**
 * <code>PortletsTabViewBean</code> shows the portlets tab of an existing WSRP
 * producer, where portlets can be published or unpublished.
 */
public class PortletsTabViewBean extends ProducerViewBean {

    public static final String PAGE_NAME = "PortletsTab";

    public static final String DEFAULT_DISPLAY_URL =
                                                       "/ps/wsrppadmin/PortletsTab.jsp";

    /**
     * PORTLETS is the dual list; the values on its selected side are what Save stores as
     * published.
     */
    public static final String SAVE_BUTTON  = "SaveButton";
    public static final String RESET_BUTTON  = "ResetButton";
    public static final String TAB_LABEL  = "TabLabel";
    public static final String PORTLETS  = "Portlets";

    public static final String I18NKEY_HELP_ANCHOR_TAG =
                                                          "help.PortletsTab";
    public static final String I18NKEY_SAVE_BUTTON =
                                                        "generic.button.save";
    public static final String I18NKEY_RESET_BUTTON =
                                                         "generic.button.reset";
    public static final String I18NKEY_TAB_LABEL =
                                                      "producer.tab.portlets.label";
    /**
     * setPortlets applies the two list captions and the four move-button labels; beginDisplay
     * applies the other keys.
     */
    public static final String I18NKEY_UNPUBLISHED_LABEL =
                                                             "producer.tab.portlets.label.unpublished";
    public static final String I18NKEY_PUBLISHED_LABEL =
                                                           "producer.tab.portlets.label.published";
    public static final String I18NKEY_ADD_BUTTON =
                                                       "producer.tab.portlets.button.add";
    public static final String I18NKEY_ADD_ALL_BUTTON =
                                                           "producer.tab.portlets.button.addAll";
    public static final String I18NKEY_REMOVE_BUTTON =
                                                          "producer.tab.portlets.button.remove";
    public static final String I18NKEY_REMOVE_ALL_BUTTON =
                                                              "producer.tab.portlets.button.removeAll";
    public static final String I18NKEY_ERROR_TITLE =
                                                        "generic.title.error";
    /**
     * After a successful save, this message is used as the message box title and the body is
     * empty.
     */
    public static final String I18NKEY_UPDATED_MESSAGE =
                                                            "producer.message.updatedSuccessfully";

    public PortletsTabViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(SAVE_BUTTON, IPlanetButton.class);
        registerChild(RESET_BUTTON, IPlanetButton.class);
        registerChild(TAB_LABEL, StaticTextField.class);
        registerChild(PORTLETS, SelectableList.class);
    }

    protected View createChild(String name) {
        if (name.equals(SAVE_BUTTON)) {
            // Only Save gets validation switched on; Reset is created without it.
            IPlanetButton saveButton = new IPlanetButton(this, SAVE_BUTTON,
                    "");
            saveButton.validate(true);
            return saveButton;
        } else if (name.equals(RESET_BUTTON)) {
            return new IPlanetButton(this, RESET_BUTTON, "");
        } else if (name.equals(TAB_LABEL)) {
            return new StaticTextField(this, TAB_LABEL, "");
        } else if (name.equals(PORTLETS)) {
            return new SelectableList(this, PORTLETS, "");
        } else {
            return super.createChild(name);
        }
    }

    public void beginDisplay(DisplayEvent event)
                                                throws ModelControlException {
        // The superclass display runs first, so the help fields set next point at this tab's help
        // key and override any value the superclass set.
        super.beginDisplay(event);

        ProducerModel m = (ProducerModel) getModel();

        setDisplayFieldValue("helpDocURL",
                m.getLocalizedString("helptoc.doc"));
        setDisplayFieldValue("helpAnchorTag",
                m.getHelpAnchorTag(I18NKEY_HELP_ANCHOR_TAG));

        setDisplayFieldValue(SAVE_BUTTON,
                m.getLocalizedString(I18NKEY_SAVE_BUTTON));
        setDisplayFieldValue(RESET_BUTTON,
                m.getLocalizedString(I18NKEY_RESET_BUTTON));

        setDisplayFieldValue(TAB_LABEL,
                m.getLocalizedString(I18NKEY_TAB_LABEL));

        // The lists are filled on every display, which is why both Save and Reset show the model's
        // current state after forwardTo.
        setPortlets(m);
    }

    protected void setPortlets(ProducerModel m) {
        SelectableList portlets = (SelectableList) getDisplayField(PORTLETS);

        portlets.setAddBtnLabel(
                m.getLocalizedString(I18NKEY_ADD_BUTTON));
        portlets.setAddAllBtnLabel(
                m.getLocalizedString(I18NKEY_ADD_ALL_BUTTON));
        portlets.setRemoveBtnLabel(
                m.getLocalizedString(I18NKEY_REMOVE_BUTTON));
        portlets.setRemoveAllBtnLabel(
                m.getLocalizedString(I18NKEY_REMOVE_ALL_BUTTON));

        // set the available list
        portlets.setAvailableListLabel(
                m.getLocalizedString(I18NKEY_UNPUBLISHED_LABEL));
        // Each portlet name serves as both label and value of its option; for example, unpublished
        // {"A","B"} becomes options A/A and B/B, so values read back on save are the model's own
        // names.
        String[] unpublished = m.getUnpublishedPortlets();
        portlets.setAvailableList(new OptionList(unpublished, unpublished));

        // set the selected list
        portlets.setSelectedListLabel(
                m.getLocalizedString(I18NKEY_PUBLISHED_LABEL));
        String[] published = m.getPublishedPortlets();
        // The published names go to the selected side through setOptions, with label and value
        // equal as on the available side.
        portlets.setOptions(new OptionList(published, published));
    }

    public void handleSaveButtonRequest(RequestInvocationEvent event)
                                                                     throws ModelControlException {
        // save the configuration and stay on the same page
        ProducerModel m = (ProducerModel) getModel();
        SelectableList portlets = (SelectableList) getDisplayField(PORTLETS);

        String[] publishedPortlets = null;
        try {
            // If getValues does not return a String[], the cast fails and an empty array is used,
            // so the model is asked to store an empty published list instead of the save aborting.
            publishedPortlets = (String[])portlets.getValues();
        } catch (ClassCastException e) {
            publishedPortlets = new String[0];
        }
        // The success message appears only when setPublishedPortlets returns normally; an
        // AMConsoleException skips it and shows the error title with the exception text instead.
        try {
            // save the published portlets
            m.setPublishedPortlets(publishedPortlets);
            // 2 is the information message box type
            showMessage(2,
                    m.getLocalizedString(I18NKEY_UPDATED_MESSAGE), "");
        } catch (AMConsoleException e) {
            // 0 is the error message box type
            showMessage(0,
                    m.getLocalizedString(I18NKEY_ERROR_TITLE),
                    e.getMessage());
        }
        // Runs on both outcomes and re-renders this page, so beginDisplay reloads both lists from
        // the model and the message box is shown.
        forwardTo();
    }

    /**
     * No model call is made, so any moves made in the list without saving are replaced by the
     * model's lists when beginDisplay runs.
     */
    public void handleResetButtonRequest(RequestInvocationEvent event)
                                                                      throws ModelControlException {
        // forward to the same page without changing anything
        forwardTo();
    }
}
