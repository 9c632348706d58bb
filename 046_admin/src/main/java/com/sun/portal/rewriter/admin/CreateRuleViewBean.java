/*
 * Drives the page for creating a rewriter ruleset from XML typed into a text field. The
 * constructor registers the child views, which the framework later builds by name through
 * createChild. beginDisplay fills the labels from the model's localized strings and seeds the XML
 * field from the model's template. The Submit handler asks the model whether the XML would
 * overwrite an existing ruleset, saves it if not and moves on to the SelectRule page; each error
 * case makes the shared message box visible and redisplays this page. Cancel and the title link
 * both go straight to SelectRule, and class objects are resolved by name once and cached in static
 * fields.
 */
package com.sun.portal.rewriter.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.rewriter.admin.model.RewriterModel;
import com.sun.portal.rewriter.admin.model.RewriterModelImpl;

import javax.servlet.http.HttpServletRequest;

/*
 *  This view bean class represents the create new rewrite rule page
 */
public class CreateRuleViewBean extends AMViewBeanBase {

    // Page name
    public static final String PAGE_NAME = "CreateRule";

    // Default URL of the JSP that generates the view
    public static final String DEFAULT_DISPLAY_URL =
                    "/ps/rwadmin/CreateRule.jsp";

    // Child Views
    // Child message box
    public static final String CHILD_CC_MSGBOX =
                    "ccMessageBox";

    // HTML page title
    public static final String CHILD_HTMLPAGE_TITLE =
                    "titleHtmlPage";

    // Create rewrite ruleset title
    public static final String CHILD_RULESET_TITLE =
                    "createRuleTitle";

    // Create rewrite ruleset xml text
    public static final String CHILD_RULESET_XML =
                    "ruleSetXML";

    // Submit button
    public static final String CHILD_SUBMIT_BUTTON =
                    "submitButton";

    // Cancel button
    public static final String CHILD_CANCEL_BUTTON =
                    "cancelButton";

    // Title of resource providing this view bean
    public static final String CHILD_SERVICE_TITLE_TEXT =
                    "serviceTitle";

    // Wrapper HREF for the title of the resource providing this view bean
    public static final String CHILD_SERVICE_TITLE_HREF =
                    "titleHref";

    // Action for the title of the resource providing this view bean
    public static final String CHILD_TITLE_ACTION_TEXT =
                    "titleAction";

    /**
     * Built lazily by getModel from the first request it sees, then reused by every later call on
     * this view bean instance.
     */
    private RewriterModel model = null;

    /**
     * Constructs an instance of this class
     */
    public CreateRuleViewBean() {
        super(PAGE_NAME);
        setDefaultDisplayURL(DEFAULT_DISPLAY_URL);
        // Registers the child names at construction so that createChild can later be asked for
        // them by name.
        registerChildren();
    }

    /**
     * Returns child view identified by specified name.
     */
    protected View createChild(String name) {
        // Maps each child name to a new view with an empty initial value, since the labels are
        // filled in later by beginDisplay; any other name is passed to the superclass.
        View child = null;
        if (name.equals(CHILD_CC_MSGBOX)) {
            child = new MessageBox(this, CHILD_CC_MSGBOX, "");
        } else if (name.equals(CHILD_HTMLPAGE_TITLE)) {
            child = new StaticTextField(this, CHILD_HTMLPAGE_TITLE, "");
        } else if (name.equals(CHILD_SERVICE_TITLE_HREF)) {
            child = new HREF(this, CHILD_SERVICE_TITLE_HREF, "");
        } else if (name.equals(CHILD_SERVICE_TITLE_TEXT)) {
            child = new StaticTextField(this, CHILD_SERVICE_TITLE_TEXT, "");
        } else if (name.equals(CHILD_TITLE_ACTION_TEXT)) {
            child = new StaticTextField(this, CHILD_TITLE_ACTION_TEXT, "");
        } else if (name.equals(CHILD_RULESET_TITLE)) {
            child = new StaticTextField(this, CHILD_RULESET_TITLE,
                    "");
        } else if (name.equals(CHILD_RULESET_XML)) {
            // This is the only editable field on the page; it carries the ruleset XML that
            // handleSubmitButtonRequest reads back.
            child = new TextField(this, CHILD_RULESET_XML, "", null);
        } else if (name.equals(CHILD_SUBMIT_BUTTON)) {
            child = new IPlanetButton(this, CHILD_SUBMIT_BUTTON, "");
        } else if (name.equals(CHILD_CANCEL_BUTTON)) {
            child = new IPlanetButton(this, CHILD_CANCEL_BUTTON, "");
        } else {
            child = super.createChild(name);
        }
        return child;
    }

    /**
     * Registers children in this view bean.
     */
    protected void registerChildren() {
        // Superclass children are registered first, then this page's own.
        super.registerChildren();
        // Each ternary loads the class on first use and stores it in the static cache, so later
        // registrations reuse the same Class object, including the two StaticTextField entries and
        // the two IPlanetButton entries.
        registerChild(CHILD_CC_MSGBOX,
            messageBoxClass == null ?
            (messageBoxClass = loadClass("com.iplanet.am.console.components." +
                    "view.html.MessageBox")) : messageBoxClass);
        registerChild(CHILD_SERVICE_TITLE_HREF,
                hrefClass == null ?
                (hrefClass = loadClass("com.iplanet.jato.view.html.HREF")) :
                hrefClass);
        registerChild(CHILD_SERVICE_TITLE_TEXT,
                staticTextFieldClass == null ?
                (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                staticTextFieldClass);
        registerChild(CHILD_TITLE_ACTION_TEXT,
                staticTextFieldClass == null ?
                (staticTextFieldClass =
                loadClass("com.iplanet.jato.view.html.StaticTextField")) :
                staticTextFieldClass);
        registerChild(CHILD_RULESET_XML,
                textFieldClass == null ?
                (textFieldClass =
                loadClass("com.iplanet.jato.view.html.TextField")) :
                textFieldClass);
        registerChild(CHILD_SUBMIT_BUTTON,
                iPlanetButtonClass == null ?
                (iPlanetButtonClass = loadClass("com.iplanet.am.console." +
                "components.view.html.IPlanetButton")) :
                iPlanetButtonClass);
        registerChild(CHILD_CANCEL_BUTTON,
                iPlanetButtonClass == null ?
                (iPlanetButtonClass = loadClass("com.iplanet.am.console." +
                "components.view.html.IPlanetButton")) :
                iPlanetButtonClass);
    }

    /**
     * Populates the UI elements of the page with data from
     * data model before page is displayed to user
     *
     * @param event DisplayEvent object
     */
    public void beginDisplay(DisplayEvent event)
            throws ModelControlException {

        // All visible text on the page comes from localized strings looked up by key through the
        // cached model.
        RewriterModel rwm = (RewriterModel)getModel(
                getRequestContext().getRequest());
        setChildValues(rwm);

        setDisplayFieldValue(CHILD_HTMLPAGE_TITLE,
                rwm.getLocalizedString("HTMLPage.title"));
        setDisplayFieldValue(CHILD_SERVICE_TITLE_TEXT,
                rwm.getLocalizedString("CreateRuleJSP.serviceTitle"));
        setDisplayFieldValue(CHILD_TITLE_ACTION_TEXT,
                rwm.getLocalizedString("CreateRuleJSP.titleAction"));
        setDisplayFieldValue(CHILD_RULESET_TITLE,
                rwm.getLocalizedString("CreateRuleJSP.title"));
        setDisplayFieldValue(CHILD_SUBMIT_BUTTON,
                rwm.getLocalizedString("CreateRuleJSP.submitButton"));
        setDisplayFieldValue(CHILD_CANCEL_BUTTON,
                rwm.getLocalizedString("CreateRuleJSP.cancelButton"));

        // set the default template
        MessageBox msgBox = (MessageBox)getDisplayField(CHILD_CC_MSGBOX);
        // When a handler has already made the message box visible, as the submit handler does
        // before redisplaying, the template is not loaded, so the field is not reset to the
        // template text.
        if (!msgBox.isVisible()) {
            String ruleXMLFromTemplate = rwm.getRulesetXMLTemplate();
            // When the template comes back empty, the XML field is left unset and an error box
            // with the create-rule title and message is shown instead.
            if (!ruleXMLFromTemplate.equals("")) {
                setDisplayFieldValue(CHILD_RULESET_XML, ruleXMLFromTemplate);
            } else {
                msgBox.setTitle(
                        rwm.getLocalizedString(
                        "createruleerrormsgbox.title"));
                msgBox.setMessage(
                        rwm.getLocalizedString("createruleerrormsgbox.msg"));
                // Type 0 is the value that every error box in these pages uses.
                msgBox.setType(0);
                msgBox.setVisible(true);
            }
        }

        // The table-of-contents key supplies the help document URL, and the page-specific help key
        // is turned into the anchor by the model's getHelpUrl.
        setDisplayFieldValue("helpDocURL", rwm.getLocalizedString("help.toc"));
        setDisplayFieldValue("helpAnchorTag",
                rwm.getHelpUrl(rwm.getLocalizedString("CreateRuleJSP.help")));
    }

    /**
     * Returns the cached model; the request argument is only used the first time, when the model
     * is created.
     */
    public RewriterModel getModel(HttpServletRequest req) {
        if (model == null) {
            model = new RewriterModelImpl(req);
        }
        return model;
    }

    /**
     * This is the Create button's action listener. If the
     * input rule set XML has a rule name that already exists,
     * it displays an error message otherwise, it saves the rule set
     * and forwards to the select rule page.
     */

    public void handleSubmitButtonRequest(RequestInvocationEvent event)
            throws ModelControlException, Exception {

        // This local variable shadows the field, but getModel returns the same cached object.
        RewriterModel model = (RewriterModel)getModel(
                getRequestContext().getRequest());
        // Reads back the XML the user submitted in the text field.
        String xml = (String)getDisplayFieldValue(CHILD_RULESET_XML);
        try {
            // A true result from isCreateOverwrite rejects the XML with the duplicate-name box;
            // otherwise it is saved with the flag false, and the browser moves on to SelectRule.
            if (!model.isCreateOverwrite(xml)) {
                model.saveRulesetXML(xml, false);
                // SelectRuleViewBean is resolved by name and cached in the same way as the child
                // classes.
                ViewBean vb = getViewBean(selectRuleViewBeanClass == null ?
                    (selectRuleViewBeanClass = loadClass("com.sun.portal." +
                    "rewriter.admin.SelectRuleViewBean")) :
                    selectRuleViewBeanClass);
                vb.forwardTo(getRequestContext());
            } else {
                MessageBox msgBox = (MessageBox)getDisplayField(
                    CHILD_CC_MSGBOX);
                msgBox.setType(0);
                msgBox.setTitle(model.getLocalizedString(
                "duplicaterulenameerr.title"));
                msgBox.setMessage(model.getLocalizedString(
                "duplicaterulenameerr.msg"));
                msgBox.setVisible(true);
                // Redisplays this page with the duplicate-name box visible, which makes
                // beginDisplay skip loading the template.
                forwardTo();
            }
        } catch (Exception e) {
            // Any exception from the overwrite check, the save or the forward lands here; its
            // message text goes into the error box as is, and the page is redisplayed.
            MessageBox msgBox = (MessageBox)getDisplayField(
                CHILD_CC_MSGBOX);
            msgBox.setTitle(model.getLocalizedString(
                "saveruleerrormsgbox.title"));
            msgBox.setMessage(e.getMessage());
            msgBox.setType(0);
            msgBox.setVisible(true);
            forwardTo();
        }
    }

    /**
     * This is the Cancel button's action listener. It forwards
     * to the select rule page.
     */

    public void handleCancelButtonRequest(RequestInvocationEvent event) {
       // Cancel returns to SelectRule without saving the typed XML; the title link below does the
       // same.
       ViewBean vb = getViewBean(selectRuleViewBeanClass == null ?
            (selectRuleViewBeanClass = loadClass("com.sun.portal." +
            "rewriter.admin.SelectRuleViewBean")) :
            selectRuleViewBeanClass);
       vb.forwardTo(getRequestContext());
    }

    /**
     * This is the title href link listener. It forwards to 
     * the select rule page.
     */

    public void handleTitleHrefRequest(RequestInvocationEvent event)
            throws ModelControlException {
        ViewBean vb = getViewBean(selectRuleViewBeanClass == null ?
            (selectRuleViewBeanClass = loadClass("com.sun.portal." +
            "rewriter.admin.SelectRuleViewBean")) :
            selectRuleViewBeanClass);
        vb.forwardTo(getRequestContext());
    }

    // Loads a class by name; a missing class becomes NoClassDefFoundError
    static Class loadClass(String className) {
        // A failed Class.forName is turned into an Error, so callers need no checked exception
        // handling and a missing class stops the request.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // ----- Cached class references ------------------------------------

    static Class messageBoxClass;
    /**
     * Like messageBoxClass above, each of these static fields is shared by all instances and
     * filled on the first loadClass use; null means not yet loaded.
     */
    static Class hrefClass;
    static Class staticTextFieldClass;
    static Class textFieldClass;
    static Class iPlanetButtonClass;
    static Class selectRuleViewBeanClass;
}
