/*
 * A console page that shows one rewriter ruleset as editable XML and saves the edited text.
 * beginDisplay fills the labels with localized strings from the RewriterModel. Unless the message
 * box is already showing, it also loads the XML for currentRuleSetName and copies that name into a
 * hidden field. handleSubmitButtonRequest reads the name back from that hidden field and compares
 * the stored XML with the edited text. It then saves and forwards to a shared message page, shows
 * an inline error on this page, or reports that nothing changed. Display and submit share one
 * lazily built model per bean instance.
 */
package com.sun.portal.rewriter.admin;

import com.iplanet.am.console.base.AMMessageViewBean;
import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.HiddenField;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.rewriter.admin.model.RewriterModel;
import com.sun.portal.rewriter.admin.model.RewriterModelImpl;

import javax.servlet.http.HttpServletRequest;

public class EditRuleViewBean extends AMViewBeanBase {
    

    public static final String PAGE_NAME = "EditRule";

    /**
     * Resolves to "/ps/rwadmin/EditRule.jsp".
     */
    public static final String DEFAULT_DISPLAY_URL = 
    "/ps/rwadmin"
	+ "/" + PAGE_NAME + ".jsp";

    // child views
    public static final String CHILD_CC_MSGBOX = "ccMessageBox";
    public static final String CHILD_HTMLPAGE_TITLE = "titleHtmlPage";
    public static final String CHILD_EDIT_RULE_TITLE = "EditRuleTitle";
    public static final String CHILD_RULE_NAME_TEXT = "ruleName";
    public static final String CHILD_HIDDEN_RULE_NAME = "hiddenRuleName";
    public static final String CHILD_RULESET_XML = "ruleSetXML";
    public static final String CHILD_SUBMIT_BUTTON = "submitButton";
    public static final String CHILD_CANCEL_BUTTON = "cancelButton";
    public static final String CHILD_SERVICE_TITLE_TEXT = "serviceTitle";
    public static final String CHILD_SERVICE_TITLE_HREF = "titleHref";
    public static final String CHILD_TITLE_ACTION_TEXT = "titleAction";

    /**
     * Null until the first getModel call, after which the same instance is reused.
     */
    private RewriterModel model = null;
    
    /**
     * Read by beginDisplay; when null, the rule name, hidden name and XML fields are left unset.
     */
    public String currentRuleSetName = "";

    /**
     * Children must be registered here, at construction, for createChild to be asked for them by
     * name later.
     */
    public EditRuleViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        registerChildren();
    }

    /**
     * Each name gets a widget with an empty initial value that beginDisplay fills. Names not
     * listed here fall through to the base class.
     */
    protected View createChild(String name) {
        View child = null;
        if (name.equals(CHILD_CC_MSGBOX)) {
            child = new MessageBox(this, CHILD_CC_MSGBOX, "");
        } else if (name.equals(CHILD_SERVICE_TITLE_HREF)) {
            child = new HREF(this, CHILD_SERVICE_TITLE_HREF, "");
        } else if (name.equals(CHILD_SERVICE_TITLE_TEXT)) {
            child = new StaticTextField(this, 
                    CHILD_SERVICE_TITLE_TEXT, "");
        } else if (name.equals(CHILD_TITLE_ACTION_TEXT)) {
            child = new StaticTextField(this, 
                    CHILD_TITLE_ACTION_TEXT, "");
        } else if (name.equals(CHILD_HTMLPAGE_TITLE)) {
            child = new StaticTextField(this, 
                    CHILD_HTMLPAGE_TITLE, "");
        } else if (name.equals(CHILD_EDIT_RULE_TITLE)) {
            child = new StaticTextField(this, 
                    CHILD_EDIT_RULE_TITLE, "");
        } else if (name.equals(CHILD_RULE_NAME_TEXT)) {
            child = new StaticTextField(this, 
                    CHILD_RULE_NAME_TEXT, "");
        } else if (name.equals(CHILD_HIDDEN_RULE_NAME)) {
            child = new HiddenField(this, 
                    CHILD_HIDDEN_RULE_NAME, "");
        } else if (name.equals(CHILD_RULESET_XML)) {
            child = new TextField(this, CHILD_RULESET_XML, "");
        } else if (name.equals(CHILD_SUBMIT_BUTTON)) {
            child = new IPlanetButton(this, CHILD_SUBMIT_BUTTON, "");
        } else if (name.equals(CHILD_CANCEL_BUTTON)) {
            child = new IPlanetButton(this, CHILD_CANCEL_BUTTON, "");
        } else {
            child = super.createChild(name);
        }
        return child;
    }

    protected void registerChildren() {
        // The base class children are registered first, so this page keeps them alongside its own.
        super.registerChildren();

        registerChild(CHILD_CC_MSGBOX, MessageBox.class);
        registerChild(CHILD_SERVICE_TITLE_HREF, HREF.class);
        registerChild(CHILD_SERVICE_TITLE_TEXT, StaticTextField.class);
        registerChild(CHILD_TITLE_ACTION_TEXT, StaticTextField.class);
        registerChild(CHILD_EDIT_RULE_TITLE, StaticTextField.class);
        registerChild(CHILD_RULE_NAME_TEXT, StaticTextField.class);
        registerChild(CHILD_HIDDEN_RULE_NAME, HiddenField.class);
        registerChild(CHILD_RULESET_XML, TextField.class);
        registerChild(CHILD_SUBMIT_BUTTON, IPlanetButton.class);
        registerChild(CHILD_CANCEL_BUTTON, IPlanetButton.class);
    }

    public void beginDisplay(DisplayEvent event) 
            throws ModelControlException {


        // This is the same cached model the submit handler uses.
        RewriterModel rwm = getModel(
                getRequestContext().getRequest());

        setDisplayFieldValue(CHILD_SERVICE_TITLE_TEXT,
                rwm.getLocalizedString("EditRuleJSP.serviceTitle"));
        setDisplayFieldValue(CHILD_TITLE_ACTION_TEXT,
                rwm.getLocalizedString("EditRuleJSP.titleAction"));
        setDisplayFieldValue(CHILD_HTMLPAGE_TITLE,
                rwm.getLocalizedString("HTMLPage.title"));
        setDisplayFieldValue(CHILD_EDIT_RULE_TITLE, 
                rwm.getLocalizedString("EditRuleJSP.title"));
        setDisplayFieldValue(CHILD_SUBMIT_BUTTON, 
                rwm.getLocalizedString("EditRuleJSP.submitButton"));
        setDisplayFieldValue(CHILD_CANCEL_BUTTON, 
                rwm.getLocalizedString("EditRuleJSP.cancelButton"));

        MessageBox msgBox = (MessageBox) getDisplayField(CHILD_CC_MSGBOX);
        // A visible box means an earlier step on this page reported an error, for example the
        // submit handler's rename or save failure. In that case the fields are not reloaded, so
        // the error stays on screen.
        if (!msgBox.isVisible() && currentRuleSetName != null) {
            // set rule name value
            setDisplayFieldValue(CHILD_RULE_NAME_TEXT, 
                    currentRuleSetName);
            // The hidden field is what carries the ruleset name into the submit request.
            setDisplayFieldValue(CHILD_HIDDEN_RULE_NAME, 
                    currentRuleSetName);
            String ruleXML = rwm.getRulesetXML(currentRuleSetName);
            // An empty string counts as a load failure and shows the error box instead of the XML.
            // A null result takes the else branch and is set as the field value.
            if (ruleXML != null && ruleXML.equals("")) {
                msgBox.setTitle(rwm.getLocalizedString(
                        "loadruleerrormsgbox.title"));
                msgBox.setMessage(
                        rwm.getLocalizedString("loadruleerrormsgbox.msg") +
                        currentRuleSetName); 
                msgBox.setType(0);
                msgBox.setVisible(true);
            } else {
                setDisplayFieldValue(CHILD_RULESET_XML, ruleXML );
            }
        }
        setChildValues(rwm);
        setDisplayFieldValue("helpDocURL", 
                rwm.getLocalizedString("help.toc"));
        setDisplayFieldValue("helpAnchorTag", 
                rwm.getHelpUrl(
                rwm.getLocalizedString("EditRuleJSP.help")));
    }

    /**
     * Builds the model from the first request it sees. Later calls return that instance and ignore
     * the req argument.
     */
    public RewriterModel getModel(HttpServletRequest req) {
        if (model == null) {
            model = new RewriterModelImpl(req);
        }
        return model;
    }

    public void handleSubmitButtonRequest(
            RequestInvocationEvent event) 
            throws ModelControlException {
        
        // This stays false when no stored XML is found for the name, so that case is reported as
        // nothing changed rather than saved.
        boolean hasChanged = false;
        RewriterModel rwm = getModel(
                getRequestContext().getRequest());

        // The name comes from the hidden field that beginDisplay filled, not from the displayed
        // text.
        String ruleSetName = 
            (String) getDisplayFieldValue(CHILD_HIDDEN_RULE_NAME);
        String origRuleSetXML = rwm.getRulesetXML(ruleSetName);
        String editedRuleSetXML = 
            (String) getDisplayFieldValue(CHILD_RULESET_XML);

        if (origRuleSetXML != null) {
            if (!origRuleSetXML.equals(editedRuleSetXML)) {
                hasChanged = true;
            }
        }
        try {
            // The message page is given its title and an OK button before branching. The button
            // points to getModuleURL() followed by "/SelectRule". Both success paths then only add
            // their own message.
            AMMessageViewBean msgVB = 
                    (AMMessageViewBean) getViewBean(
                            AMMessageViewBean.class);

            msgVB.setMessageType(1);
            msgVB.setTitle(
                    rwm.getLocalizedString(
                    "serverrestartwarning.title"));
            msgVB.addButton(
                    rwm.getLocalizedString(
                    "serverrestartwarning.oklabel"), 
                    getModuleURL() + "/" + "SelectRule");
            if (hasChanged) {
                // When isEditOverwrite returns true, nothing is saved. This page is redisplayed
                // with the box visible, so beginDisplay keeps the edited text instead of reloading
                // it.
                if (!rwm.isEditOverwrite(ruleSetName, editedRuleSetXML)) {
                    rwm.saveRulesetXML(editedRuleSetXML, true);
                    msgVB.setMessage(
                            rwm.getLocalizedString(
                            "serverrestartwarning.msg"));
                    msgVB.forwardTo(getRequestContext());
                } else {
                    MessageBox msgBox = (MessageBox) getDisplayField(
                            CHILD_CC_MSGBOX);
                    msgBox.setType(0);
                    msgBox.setTitle(rwm.getLocalizedString(
                            "renameruleerr.title"));
                    msgBox.setMessage(rwm.getLocalizedString(
                            "renameruleerr.msg"));
                    msgBox.setVisible(true);
                    forwardTo(getRequestContext());
                }
            } else {
                msgVB.setMessage(
                        rwm.getLocalizedString(
                        "nothingchangedwarning.msg"));
                msgVB.forwardTo(getRequestContext());
            }
        } catch (Exception e) {
            MessageBox msgBox = (MessageBox) getDisplayField(
                    CHILD_CC_MSGBOX);
            msgBox.setTitle(
                    rwm.getLocalizedString("saveruleerrormsgbox.title"));
            msgBox.setMessage(e.getMessage());
            msgBox.setType(0);
            msgBox.setVisible(true);

            forwardTo();
        }
    }

    /**
     * Discards the edit without saving and returns to the ruleset selection page.
     */
    public void handleCancelButtonRequest(
            RequestInvocationEvent event) {
        ViewBean vb = getViewBean(SelectRuleViewBean.class);
        vb.forwardTo(getRequestContext());
    }

    /**
     * The title link leads to the same selection page as Cancel.
     */
    public void handleTitleHrefRequest(RequestInvocationEvent event)
            throws ModelControlException {
        ViewBean vb = getViewBean(SelectRuleViewBean.class);
        vb.forwardTo(getRequestContext());
    }

}
