/*
 * Builds and handles the edit pages where a portal mail user manages mail rules, mail views made
 * of rules, and the views each wireless client device shows. init stores the provider, the helper
 * and the container names, and opens a client-aware user context and two configuration factories.
 * getEdit reads request parameters such as err, viewmode, page and client to pick a page builder;
 * each builder fills a Hashtable and renders a provider template. processEdit handles the
 * submitted form: it writes or removes rule and view configurations, or stores a client's view
 * selection, and returns a desktop URL whose viewmode, page, order and err parameters steer the
 * next getEdit call. init must run before any other method, because they all use the fields it
 * sets.
 */
package com.sun.portal.wireless.providers.mail;

import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;
import com.sun.portal.providers.mail.MailApplicationHelper;
import com.sun.portal.providers.mail.MailProvider;
import com.sun.portal.wireless.providers.util.ProviderUtility;
import com.sun.ssoadapter.config.ClientAwareUserContext;
import com.sun.ssoadapter.config.Configuration;
import com.sun.ssoadapter.config.ConfigurationException;
import com.sun.ssoadapter.config.ConfigurationFactory;
import com.sun.ssoadapter.config.DSAMEConnection;
import com.sun.ssoadapter.config.PSClientAwareContextFactory;
import com.sun.ssoadapter.config.SAALException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * An instance keeps per-request state in fields such as client, page, edit, editContainer,
 * desktopURL and errMsg, which getEdit, the page builders and the delete methods overwrite as they
 * run.
 */
public class MailViews implements DeviceSelectConstants {

    /**
     * Name of the user attribute that holds, per client type, the set of view names chosen for
     * that client. getViewEdit, processClientViews and deleteView read or write it.
     */
    private static final String VIEWCLIENTATTR = "sunMobileAppMailViewClients";

    private String caller = null;
    /**
     * Set by getEdit from the client request parameter and passed to getViewEdit when no earlier
     * branch applies.
     */
    private String client = null;
    /**
     * deleteRule and deleteView write the bundle key of the last delete error here; several other
     * methods declare a local of the same name that hides it.
     */
    private String errMsg = null;
    private String containerName = null;
    /**
     * Both getViewConfig methods overwrite this with the return URL from makeReturnURL.
     */
    private String desktopURL = null;
    /**
     * Encoded into every return URL as the provider parameter; getEdit fills it from the provider
     * request parameter when init was given null.
     */
    private String editContainer = null;
    /**
     * Set by getEdit from the page request parameter; it selects the add or edit form for rules
     * and views.
     */
    private String page = null;
    private String providerName = null;

    /**
     * Passed to every user-context attribute call; its single entry names the mail service that
     * the attributes belong to.
     */
    private Map serviceMap = null;
    private ResourceBundle bundle = null;
    private ResourceBundle deviceBundle = null;

    /**
     * The last page built by getEdit; every branch assigns it except the error-page returns.
     */
    private StringBuffer edit = new StringBuffer(0);
    private ClientAwareUserContext mailViewUserContext = null;
    /**
     * Lists, reads, writes and removes named rule configurations; each rule holds target, op and
     * ruleValue properties.
     */
    private ConfigurationFactory rulesFactory = null;
    /**
     * Lists, reads, writes and removes named view configurations; each view holds a ruleName array
     * and an applyAll flag.
     */
    private ConfigurationFactory viewsFactory = null;
    private MailApplicationHelper appHelper = null;
    private MailProvider provider = null;
    /**
     * Used only by deleteView, which reads the view-client attribute through it.
     */
    private DSAMEConnection dsameConn = null;

    /**
     * Stores the collaborators, builds the service map and the client-aware user context, and
     * creates the rule and view factories. A failure to get the user context is logged and
     * rethrown as ProviderException, so init never returns with mailViewUserContext unset.
     */
    public void init(MailProvider mprov, String container, String editContainer,
            MailApplicationHelper mAppHelper, HttpServletRequest request)
            throws ProviderException {

        provider = mprov;
        appHelper = mAppHelper;
        containerName = container;
        this.editContainer = editContainer;
        PSClientAwareContextFactory mapFac = null;

        serviceMap = new HashMap();
        serviceMap.put("serviceName", "SunMobileAppMailService");

        try {
            mapFac = PSClientAwareContextFactory.getInstance();
            mailViewUserContext = mapFac.getClientAwareUserContext(request);
        } catch (IllegalStateException ie ) {
            debugError("MailViewProvider.init(): ", ie);
            throw new ProviderException("MailViewProvider.init(): ", ie);
        } catch (SAALException se) {
            debugError("MailViewProvider.init(): ", se);
            throw new ProviderException("MailViewProvider.init(): ", se);
        }

        // Built from the request given to init and kept for all later calls on this instance.
        dsameConn = new DSAMEConnection(request);

        // Both factories use the same service and differ only in the configuration attribute they
        // manage.
        rulesFactory = ConfigurationFactory.getInstance("SunMobileAppMailService", "sunMobileAppMailViewRules");
        viewsFactory = ConfigurationFactory.getInstance("SunMobileAppMailService", "sunMobileAppMailViews");

        // The null checks let init run again on the same instance without loading the two resource
        // bundles a second time.
        if (bundle == null) {
            bundle = provider.getResourceBundle("MailViews");
        }

        if (deviceBundle == null) {
            deviceBundle = provider.getResourceBundle("DeviceNames");
        }
    }

    /**
     * Picks the page to render from request parameters in a fixed order: an err parameter first,
     * then viewmode Device, Rules or Views, then a page name, and last the client parameter. The
     * order matters because URLs built by processEdit and getEditReturnURL can carry several of
     * these at once. For example, err=MailViews-NoRuleName&page=RulesError&viewmode=RulesError
     * shows only the error page.
     */
    public StringBuffer getEdit(HttpServletRequest request, HttpServletResponse response) throws ProviderException {
        debugMessage("MailViews.getEdit(): Entering..");
        boolean isErr = false;

        // This local errMsg hides the field of the same name.
        String errMsg = request.getParameter("err");
        debugMessage("MailViews.getEdit(): errMsg = " + errMsg);

        // The page parameter is passed on so the error template knows the page that failed;
        // getErrorMessage escapes it before it reaches markup.
        if (errMsg != null) {
            return getErrorMessage(request, errMsg, request.getParameter("page"));
        }

        client = request.getParameter("client");
        page = request.getParameter("page");

        // editContainer is filled here only while it is null, so later requests keep the first
        // value.
        if (editContainer == null) {
            editContainer = request.getParameter("provider");
        }

        String viewMode = request.getParameter("viewmode");

        Enumeration availableRules = null;
        Enumeration availableViews = null;

        // Device mode lists client devices, but it needs at least one view configuration first;
        // with none there is nothing to assign, so the NoViews error page is shown.
        if ("Device".equals(viewMode)) {
            try {
                availableViews = viewsFactory.getConfigurationNames(request);

                if (!availableViews.hasMoreElements()) {
                    errMsg = "MailViews-NoViews";
                    return getErrorMessage(request, errMsg, "NoViews");
                }
                edit = getDeviceViews(request);
            } catch (Throwable t) {
                // Any failure here, including runtime errors, is shown to the user as the
                // exception's text instead of being thrown.
                debugError("MailViews.getEdit(): ", t);
                edit = new StringBuffer(t.toString());
            }
            return  edit;

        } else if ("Rules".equals(viewMode)) {
            edit = getRules(request);
            return edit;
        }  else if ("Views".equals(viewMode)) {
            // The view list needs at least one rule, because a view is a set of rules; with no
            // rules the NoRules error page is shown.
            availableRules = rulesFactory.getConfigurationNames(request);

            if (availableRules.hasMoreElements()) {
                edit = getViews(request);
                return edit;
            }

            errMsg = "MailViews-NoRules";
            return getErrorMessage(request, errMsg, "NoRules");

        } else if (page != null) {

            if (page.equalsIgnoreCase("AddRule")) {
                edit = getRuleConfig(request);
            }

            if(page.equalsIgnoreCase("EditRule")) {
                // The rule to edit arrives in order. The literal text "null" is rejected as well,
                // because processEdit builds the order parameter with String.valueOf, which gives
                // "null" when the form sent no order.
                String selectedRule = request.getParameter("order");
                debugMessage("MailViews.getEdit(): selectedRule = " + selectedRule);

                if (selectedRule == null || selectedRule.equals("") || selectedRule.equals("null")) {
                    errMsg = "MailViews-NoRuleValue";
                    return getErrorMessage(request, errMsg, "RulesError");
                }
                edit = getRuleConfig(request, selectedRule);
            }

            if (page.equalsIgnoreCase("AddView")) {
                edit = getViewConfig(request);
            }

            if(page.equalsIgnoreCase("EditView")) {

                String selectedView = request.getParameter("order");
                debugMessage("MailViews.getEdit(): selectedView = " + selectedView);

                if (selectedView == null || selectedView.equals("") || selectedView.equals("null")) {
                    errMsg = "MailViews-NoViewValue";
                    return getErrorMessage(request, errMsg, "ViewsError");
                }

                edit = getViewConfig(request, selectedView);
            }
            return edit;

        } else if (client == null || client.equalsIgnoreCase("")) {
            // With no client chosen, the device list is shown; otherwise the else branch builds
            // the view selection page for that client.
            debugMessage("MailViews.getEdit(): client is null");
            edit = getDeviceViews(request);
            return edit;
        }
        else {
            edit = getViewEdit(request, client);
            return edit;
        }
    }

    /**
     * Renders the rule management page. Each rule name goes through the rule option template, and
     * the joined options are placed under ruleConfigs in the page template. Two separate
     * Hashtables keep the per-option ruleId out of the page template's values.
     */
    private StringBuffer getRules(HttpServletRequest request) throws ProviderException {
        debugMessage("Entering MailViews.getRules().....");
        StringBuffer ruleConfigs = new StringBuffer(0);
        Hashtable manageRulesHash = new Hashtable();
        Hashtable ruleOptionHash  = new Hashtable();

        // A failure to add the default presentation values is only logged, and the page is still
        // built without them.
        try {
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), ruleOptionHash);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), manageRulesHash);
        } catch (ProviderContextException pce) {
            debugMessage("MailViews.getRules: setDefaultPresentation", pce);
        }

        try {
            manageRulesHash.put("iwtDesktop-fontFace1",
                provider.getStringProperty("fontFace1","Sans-serif"));
            Enumeration availableRules = rulesFactory.getConfigurationNames(request);

            // With no rules, ruleConfigs stays an empty buffer and the page shows an empty list.
            while (availableRules.hasMoreElements()) {

                String ruleName = String.valueOf(availableRules.nextElement());
                    debugMessage("MailViews.getRules(): ruleName = " + ruleName);
                    ruleOptionHash.put("ruleId", ruleName);
                    ruleConfigs.append(provider.getTemplate("views-rule-options.template",
                        ruleOptionHash));
            }
            manageRulesHash.put("ruleConfigs", ruleConfigs);
            manageRulesHash.put("isAppHandler", appHelper.getName());

            return provider.getTemplate("views-manage-rules.template",
                manageRulesHash);

        } catch (Exception e) {
            // Any failure is rethrown as a ProviderException that carries only the message, so the
            // original stack trace appears only in the debug log.
            debugError("MailViews.getRules()", e);
            throw new ProviderException(e.getMessage());
        }
    }

    /**
     * Renders the blank add-rule form. The defaults pre-select a header rule on the subject with
     * the "is" and "contains" choices, recent for the flag choice, and an empty rule name and
     * value.
     */
    private StringBuffer getRuleConfig(HttpServletRequest request)
        throws ProviderException {
        Hashtable rulesHash = new Hashtable();

        try {
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), rulesHash);
            rulesHash.put("action", "Add");
            rulesHash.put("iwtDesktop-fontFace1", provider.getStringProperty("fontFace1","Sans-serif"));

            rulesHash.put("ruleName", "");
            rulesHash.put("recentReadChecked", "");
            rulesHash.put("isSelected", "SELECTED");
            rulesHash.put("isntSelected", "");
            rulesHash.put("recentSelected", "SELECTED");
            rulesHash.put("readSelected", "");
            rulesHash.put("headerChecked", "CHECKED");
            rulesHash.put("subjectSelected", "SELECTED");
            rulesHash.put("senderSelected", "");
            rulesHash.put("dateSelected", "");
            rulesHash.put("prioritySelected", "");
            rulesHash.put("toSelected", "");
            rulesHash.put("ccSelected", "");
            rulesHash.put("containsSelected", "SELECTED");
            rulesHash.put("doesntSelected", "");
            rulesHash.put("ruleValue", "");
            rulesHash.put("isAppHandler", appHelper.getName());

            return provider.getTemplate("views-rule-config.template",
                rulesHash);
        } catch (Exception e) {
            debugError("MailViews.getRuleConfig(): ", e);
            throw new ProviderException(e.getMessage());
        }
    }

    /**
     * Renders the edit form for the rule named selected, using the same template as the add form
     * but with action Edit. When the rule cannot be read, match stays false and the form shows the
     * defaults with a null rule name.
     */
    private StringBuffer getRuleConfig(HttpServletRequest request, String selected)
        throws ProviderException {

        String configName = null;
        String ruleStr = null;
        String target = null;
        String opr = null;
        String str = null;
        boolean match = false;
        Hashtable rulesHash = new Hashtable();
        Configuration ruleConfig = null;

        try {
            // Failures of readConfiguration are swallowed here, so a missing rule is shown as a
            // default form rather than as an error.
            ruleConfig = rulesFactory.readConfiguration(selected, false, request);
            match = (ruleConfig != null);
        } catch (Exception e) {
            debugMessage("MailViews.getRuleConfig(): Can not obtain rule: "
                        + selected);
        }

        if (match) {
            configName = selected;
            target = ruleConfig.getProperty("target");
            debugMessage("MailViews.getRuleConfig(): target = " + target);
            opr = ruleConfig.getProperty("op");
            debugMessage("MailViews.getRuleConfig(): op = " + opr);
            str = ruleConfig.getProperty("ruleValue");
            debugMessage("MailViews.getRuleConfig(): ruleValue = " + str);
        }

        // The defaults are put first and then overridden from the stored rule. Unlike the add
        // form, no target is pre-selected, so a stored target outside the recognised names leaves
        // every target option unselected.
        try {
            rulesHash.put("action", "Edit");
            rulesHash.put("iwtDesktop-fontFace1", provider.getStringProperty("fontFace1","Sans-serif"));
            rulesHash.put("ruleName", configName);
            rulesHash.put("recentReadChecked", "");
            rulesHash.put("isSelected", "SELECTED");
            rulesHash.put("isntSelected", "");
            rulesHash.put("recentSelected", "SELECTED");
            rulesHash.put("readSelected", "");
            rulesHash.put("headerChecked", "CHECKED");
            rulesHash.put("subjectSelected", "");
            rulesHash.put("senderSelected", "");
            rulesHash.put("dateSelected", "");
            rulesHash.put("prioritySelected", "");
            rulesHash.put("toSelected", "");
            rulesHash.put("ccSelected", "");
            rulesHash.put("containsSelected", "SELECTED");
            rulesHash.put("doesntSelected", "");
            rulesHash.put("ruleValue", "");

            // Example: a rule with target sender, op "doesn't contain" and ruleValue foo gives
            // senderSelected SELECTED, containsSelected empty, doesntSelected SELECTED and
            // ruleValue foo, with headerChecked left CHECKED.
            if (match) {
                // A flag target checks the recent/read radio and clears the header radio; this
                // matches the target "flag" that processRuleConfig writes for recentRead rules.
                if (target.equalsIgnoreCase("flag")) {
                    rulesHash.put("recentReadChecked", "CHECKED");
                    rulesHash.put("headerChecked", "");
                } else if (target.equalsIgnoreCase("subject"))  {
                    rulesHash.put("subjectSelected", "SELECTED");
                } else if (target.equalsIgnoreCase("sender"))  {
                    rulesHash.put("senderSelected", "SELECTED");
                } else if (target.equalsIgnoreCase("date"))  {
                    rulesHash.put("dateSelected", "SELECTED");
                } else if (target.equalsIgnoreCase("priority"))  {
                    rulesHash.put("prioritySelected", "SELECTED");
                } else if (target.equalsIgnoreCase("to"))  {
                    rulesHash.put("toSelected", "SELECTED");
                } else if (target.equalsIgnoreCase("cc"))  {
                    rulesHash.put("ccSelected", "SELECTED");
                }

                // Only the op prefix is tested: "does..." selects the negated contains choice and
                // "isn..." the negated is choice, and any other op keeps the "contains" and "is"
                // defaults.
                if (opr.startsWith("does"))  {
                    rulesHash.put("containsSelected", "");
                    rulesHash.put("doesntSelected", "SELECTED");
                } else if (opr.startsWith("isn"))  {
                    rulesHash.put("isSelected", "");
                    rulesHash.put("isntSelected", "SELECTED");
                }

                // The values recent and read belong to the flag select, and "recent" keeps the
                // default recentSelected. Any other value is header text and is copied into the
                // ruleValue field.
                if (str.equalsIgnoreCase("read"))  {
                    rulesHash.put("recentSelected", "");
                    rulesHash.put("readSelected", "SELECTED");
                } else if (!str.equalsIgnoreCase("recent") &&
                 !str.equalsIgnoreCase("read"))  {
                    rulesHash.put("ruleValue", str);
                }
            }
            rulesHash.put("isAppHandler", appHelper.getName());
           // Here a ProviderContextException from setDefaultPresentation is caught by the outer
           // handler and becomes a ProviderException for the whole page.
           ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), rulesHash);
            return provider.getTemplate("views-rule-config.template",
                rulesHash);
        } catch (Exception e) {
            debugError("MailViews.getRuleConfig(): ", e);
            throw new ProviderException(e.getMessage());
        }
    }

    /**
     * Renders the view management page the same way getRules renders rules: one views-options
     * template per view name, joined under viewConfigs.
     */
    private StringBuffer getViews(HttpServletRequest request)
        throws ProviderException {
        debugMessage("Entering MailViews.getViews().....");
        StringBuffer viewConfigs = new StringBuffer(0);
        Hashtable manageViewsHash = new Hashtable();
        Hashtable viewOptionHash  = new Hashtable();

        try
        {
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), viewOptionHash);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), manageViewsHash);
        } catch (ProviderContextException pce) {
            debugMessage("MailViews.getViews: setDefaultPresentation", pce);
        }

        try {
            manageViewsHash.put("iwtDesktop-fontFace1",
                provider.getStringProperty("fontFace1","Sans-serif"));
            Enumeration availableViews = viewsFactory.getConfigurationNames(request);

            while (availableViews.hasMoreElements()) {

                String viewName = String.valueOf(availableViews.nextElement());
                debugMessage("MailViews.getViews(): viewName = " + viewName);
                viewOptionHash.put("viewName", viewName);
                viewConfigs.append(provider.getTemplate("views-options.template",
                    viewOptionHash));
            }
            manageViewsHash.put("viewConfigs", viewConfigs);
            manageViewsHash.put("isAppHandler", appHelper.getName());

            return provider.getTemplate("views-manage-views.template",
                manageViewsHash);
        } catch (Exception e) {
            debugError("MailViews.getViews()", e);
            throw new ProviderException(e.getMessage());
        }
    }

    /**
     * Renders the blank add-view form: no name, no selected rules, match-any checked, and every
     * existing rule offered in availableRules.
     */
    private StringBuffer getViewConfig(HttpServletRequest request)
        throws ProviderException {
        debugMessage("Entering MailViews.getAddViewConfig().....");
        StringBuffer addViewPage = null;
        StringBuffer ruleConfigs = new StringBuffer(0);
        Hashtable addViewHash = new Hashtable();
        Hashtable ruleOptionHash  = new Hashtable();

        try {
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), ruleOptionHash);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), addViewHash);
        } catch (ProviderContextException pce) {
            debugMessage("MailViews.getViewConfig: setDefaultPresentation", pce);
        }
        // Sets the desktopURL field as a side effect; the value is not put into the page hash
        // here.
        desktopURL = makeReturnURL(request);
        try {
            addViewHash.put("action", "Add");
            addViewHash.put("iwtDesktop-fontFace1", provider.getStringProperty("fontFace1","Sans-serif"));
            addViewHash.put("viewName", "");
            addViewHash.put("selectedRules","");
            addViewHash.put("anyCheck", "CHECKED");
            addViewHash.put("allCheck", "");
            Enumeration availableRules = rulesFactory.getConfigurationNames(request);

            while (availableRules.hasMoreElements()) {
                String ruleName = String.valueOf(availableRules.nextElement());
                debugMessage("MailViews.getViewConfig(): ruleName = " + ruleName );

                ruleOptionHash.put("ruleId", ruleName);
                ruleConfigs.append(provider.getTemplate("views-rule-options.template",
                    ruleOptionHash));
            }

            addViewHash.put("availableRules",ruleConfigs);
            addViewHash.put("isAppHandler", appHelper.getName());
            return provider.getTemplate("views-rule-selection.template",
                addViewHash);
        } catch (Exception e) {
            debugError("MailViews.getViewConfig()", e);
            throw new ProviderException(e.getMessage());
        }
    }

    /**
     * Renders the edit form for the view named selected. The view's stored rules are rendered with
     * preSelect set to "selected" under selectedRules, and every other rule goes to
     * availableRules. Example: a view holding rule r1, with rules r1, r2 and r3 defined, renders
     * r1 as selected and r2 and r3 as available.
     */
    public StringBuffer getViewConfig(HttpServletRequest request,
        String selected) throws ProviderException {
        debugMessage("Entering MailViews.getViewConfig().....");
        String rule = null;
        String ruleName = null;
        String selectedRule = "";
        Hashtable editViewHash = new Hashtable();
        // Separate Hashtables keep the preSelect value apart: selectRuleHash always carries it and
        // availRuleHash never does, so the same option template marks only the chosen rules.
        Hashtable selectRuleHash  = new Hashtable();
        Hashtable availRuleHash  = new Hashtable();
        StringBuffer selectRules = new StringBuffer(0);
        StringBuffer availRules = new StringBuffer(0);
        // This local providerName hides the field of the same name.
        String providerName = editContainer;
        desktopURL = makeReturnURL(request);
        Configuration viewConfig = null;

        try {
            editViewHash.put("action", "Edit");
            editViewHash.put("iwtDesktop-fontFace1", provider.getStringProperty("fontFace1","Sans-serif"));

            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), editViewHash);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), selectRuleHash);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), availRuleHash);

            try {
                viewConfig = viewsFactory.readConfiguration(selected, false, request);
                editViewHash.put("viewName", selected);
            } catch (Exception e) {
                debugMessage("MailViews.getViewConfig(): Can not obtain view: "
                        + selected);
            }
            // A missing view ends the page with a ProviderException, whereas the rule edit form
            // falls back to defaults.
            if (viewConfig == null) {
                throw new ProviderException("MailViews.getViewConfig(): Can not obtain view: "
                        + selected);
            }

            String[] selectedRules = viewConfig.getPropertyArray("ruleName");

            if (selectedRules != null) {
                for (int j = 0; j < selectedRules.length; j++) {
                    selectRuleHash.put("ruleId", selectedRules[j]);
                    selectRuleHash.put("preSelect", "selected");
                    selectRules.append(provider.getTemplate("views-rule-options.template",
                        selectRuleHash));
                }

                debugMessage("MailViews.getViewConfig(): Selected Rules = "
                        + selectRules.toString());
                editViewHash.put("selectedRules",selectRules);
                Enumeration availableRules = rulesFactory.getConfigurationNames(request);

                while (availableRules.hasMoreElements()) {
                    ruleName = (String) availableRules.nextElement();
                    boolean alreadySelected = false;

                    // Linear search through the view's rules for each defined rule, so the cost
                    // grows as defined rules times selected rules.
                    for (int j = 0; j < selectedRules.length; j++){

                        if (ruleName.equals(selectedRules[j])){
                            alreadySelected = true;
                            break;
                        }
                    }

                    if (!alreadySelected) {
                        availRuleHash.put("ruleId", ruleName);
                        availRules.append(provider.getTemplate("views-rule-options.template",
                            availRuleHash));
                    }
                }
                debugMessage("MailViews.getViewConfig(): Available Rules = "
                        + availRules.toString());
            } else {
                // A view with no ruleName property puts no selectedRules into the hash and offers
                // every rule as available.
                debugMessage("MailViews.getViewConfig(): No rules for selected view");
                Enumeration availableRules = rulesFactory.getConfigurationNames(request);

                while (availableRules.hasMoreElements()) {
                    ruleName = (String) availableRules.nextElement();
                    availRuleHash.put("ruleId", ruleName);
                    availRules.append(provider.getTemplate("views-rule-options.template",
                        availRuleHash));
                }
            }

            editViewHash.put("availableRules",availRules);
            // applyAll is the flag that processViewConfig writes. "true" in any case checks the
            // all-rules option; any other value checks the any-rule option.
            String applyVal = viewConfig.getProperty("applyAll");
            debugMessage("MailViews.getViewConfig(): applyVal = " + applyVal);

            if (applyVal.equalsIgnoreCase("true")) {
                editViewHash.put("anyCheck", "");
                editViewHash.put("allCheck", "CHECKED");
            } else {
                editViewHash.put("anyCheck", "CHECKED");
                editViewHash.put("allCheck", "");
            }

            editViewHash.put("isAppHandler", appHelper.getName());
            return provider.getTemplate("views-rule-selection.template",
                editViewHash);
        } catch (Exception e) {
            debugError("MailViews.getViewConfig()", e);
            throw new ProviderException(e.getMessage());
        }
    }
    /**
     * With a client parameter it returns a one-line confirmation naming that client; otherwise it
     * returns the full device selection page. The client name is escaped because it comes straight
     * from the request and is written into markup.
     */
    private StringBuffer getDeviceViews (HttpServletRequest request)
        throws ProviderException {

        StringBuffer editContent = new StringBuffer(0);
        String client = request.getParameter("client");

        try {
            if (client != null && !client.equalsIgnoreCase("")) {
                editContent = new StringBuffer("You have selected " + escapeMarkup(client) + " device");
            }
            else {
                editContent = getClientConfigEdit(request);
            }
            return editContent;
        } catch (Exception e) {

            throw new ProviderException("MailViews.getDeviceViews(): ", e);
        }
    }

   /**
    * Builds the device selection page. Device keys come from the selectedClients collection
    * property of WirelessDesktopDispatcher. Each key gets a display name from the DeviceNames
    * bundle, falling back to the key itself, and is rendered through clientOption.template. The
    * options go into clientSelect.template, and that result is placed in
    * clientConfiguration.template together with a link back to this edit page.
    */
   private StringBuffer getClientConfigEdit(HttpServletRequest request)
         throws Exception {
         debugMessage("Entering DeviceSelect.getClientConfigEdit()");

         Hashtable mainTags = new Hashtable();
         Hashtable optionTags = new Hashtable();
         Hashtable selectTags = new Hashtable();

         try {
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), optionTags);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), selectTags);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), mainTags);
         } catch (ProviderContextException pce) {
             debugMessage("MailViews.getClientConfigEdit: setDefaultPresentation", pce);
         }

        ProviderContext pcontext = provider.getProviderContext();
        // This local desktopURL hides the field, which is left unchanged here.
        String desktopURL = pcontext.getDesktopURL(request);
        StringBuffer clientOptions = new StringBuffer(0);
        StringBuffer clientSelect = new StringBuffer(0);
        StringBuffer mailviewURL = new StringBuffer(desktopURL);
        String clientType = null;
        String clientName = null;
        String client_type_name = null;
        Set selectedClients = null;

        debugMessage("MailViews.getClientConfigEdit(): desktopURL = " + desktopURL);

        // The link separates its parameters with getAmpersand, "&amp;", because it is written
        // inside markup. The return URLs from makeReturnURL use a plain "&" because they become
        // URL objects. Example:
        // D?action=edit&amp;provider=P&amp;targetprovider=T&amp;containerName=C&amp;appPref=A&amp;viewmode=edit.
        mailviewURL = mailviewURL.append('?').append("action").append('=').
                    append("edit").append(getAmpersand()).append("provider").append('=').append(URLEncoder.encode(editContainer)).
                    append(getAmpersand()).append("targetprovider").append('=').append(provider.getName()).
                    append(getAmpersand()).append("containerName=").append(URLEncoder.encode(containerName)).
                    append(getAmpersand()).append("appPref=").append(URLEncoder.encode(appHelper.getName())).
                    append(getAmpersand()).append("viewmode=edit");

            debugMessage("MailViews.getClientConfigEdit(): mailviewURL = " + mailviewURL);

            mainTags.put("viewselect_link", pcontext.encodeURL(mailviewURL.toString()));

            selectedClients = pcontext.getCollectionProperty("WirelessDesktopDispatcher",
                        "selectedClients").keySet();

            // size counts every key, including a null key that is skipped below, and the template
            // receives it as clientSize.
            int size = selectedClients.size();

            Iterator i = selectedClients.iterator();

            while (i.hasNext()) {
                clientType = (String)i.next();

                // For a null key this block only logs: the ProviderException built from the bundle
                // message is caught at once by the catch below, and the next test then skips the
                // key.
                if(clientType == null) {
                    String invc = null;

                    try {
                        invc = bundle.getString("MailViews-invalidClient");
                        if (invc != null) {
                            throw new ProviderException(invc);
                        }
                        invc = null;

                    } catch (Throwable t) {
                        debugMessage("MailViews.getClientConfigEdit(): ", t);
                        invc = null;
                    }
                }

                if (clientType != null) {
                    debugMessage("MailViews.getClientConfigEdit():  clientType = " + clientType);
                    try {
                        // A device type that is missing from the DeviceNames bundle is shown under
                        // its raw key.
                        client_type_name = deviceBundle.getString(clientType);
                    } catch (MissingResourceException mre) {
                        debugMessage("MailViews.getClientConfigEdit(): " + mre.getMessage());
                        client_type_name = clientType;
                    }

                    try {
                        // clear removes every earlier entry, including the presentation defaults
                        // put above, so each option template sees only these two keys.
                        // client_type_name holds the raw key and client holds the display name.
                        optionTags.clear();
                        optionTags.put("client_type_name", clientType);
                        optionTags.put("client",  client_type_name);
                        clientOptions.append(pcontext.getTemplate(provider.getName(), "clientOption.template", optionTags));
                    } catch (Throwable e) {
                             // A device whose option fails to render is logged and left out, and
                             // the remaining devices are still listed.
                             client_type_name = null;
                        debugError("MailViews.getClientConfigEdit():", e);
                    }
                }

        }//while

        selectTags.clear();
        selectTags.put("clientSize", String.valueOf(size));
        selectTags.put("clientOptions", clientOptions);
        clientSelect.append(pcontext.getTemplate(provider.getName(), "clientSelect.template", selectTags));

        mainTags.put("selectClients", clientSelect);
        mainTags.put("isAppHandler", appHelper.getName());
        // The NoClientValue text is put on every call, whether or not an error occurred.
        mainTags.put("views-display-error", bundle.getString("MailViews-NoClientValue"));

        return pcontext.getTemplate(provider.getName(),"clientConfiguration.template", mainTags);
    }

    /**
     * Returns the markup-escaped separator used for query strings written into page markup.
     */
    public String getAmpersand() {
        return "&amp;";
    }

    /**
     * Replaces the five characters that are special in markup with entity references and copies
     * every other character unchanged; null stays null. Example: Tom's <b> becomes Tom&#39;s
     * &lt;b&gt;.
     */
    private static String escapeMarkup(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Handles a submitted edit form and returns the URL to redirect to. It first picks a base
     * return URL from the button or page parameters present, then appends page, order or err
     * parameters for add, edit and delete requests. Saves, deletes and device selections go to
     * helper methods, which return their own URL.
     */
    public URL processEdit(HttpServletRequest request, HttpServletResponse response) throws ProviderException {
        debugMessage("Entering MailViews.processEdit()....");
        String errMsg = null;
        URL url = null;
        String selected = null;
        String editURL = null;

        // These names match the page values put into error URLs and forms. Coming back from a rule
        // error or rule form therefore returns to the rule list (viewmode=Rules), and the same
        // holds for views.
        if(request.getParameter("RulesError") != null || request.getParameter("EditRule") != null
                || request.getParameter("DeleteRule") != null) {
            editURL = makeReturnURL(request, "Rules");
        } else if(request.getParameter("ViewsError") != null || request.getParameter("EditView") != null
                || request.getParameter("DeleteView") != null) {
            editURL = makeReturnURL(request, "Views");
        } else if (request.getParameter("Submit") != null) {
            // A Finished submit returns to the rule or view list when the form carried a Rules or
            // Views parameter; otherwise it returns to the plain edit page with no viewmode.
            if (request.getParameter("Submit").equalsIgnoreCase("Finished")) {

                if (request.getParameter("Rules") != null)
                    editURL = makeReturnURL(request, "Rules");
                else if (request.getParameter("Views") != null)
                    editURL = makeReturnURL(request, "Views");
                else {
                    debugMessage("MailViews.processEdit(): processEdit -> mail");
                    editURL = makeReturnURL(request);
                }
            } else {
                editURL = makeReturnURL(request);
            }
        } else
            editURL = makeReturnURL(request);

            // The checks below do not exclude each other: each matching parameter appends its part
            // to editURL, in this order, until a helper method returns.
            if (request.getParameter("addRule") != null) {
                editURL = editURL + "&page=AddRule&viewmode=edit";
    }
        if (request.getParameter("editRule") != null) {
            editURL = editURL + "&page=EditRule&viewmode=edit";
            // String.valueOf turns a missing order into the text "null", which getEdit rejects
            // with the NoRuleValue error.
            editURL = editURL + "&order=" + URLEncoder.encode(String.valueOf(request.getParameter("order")));
            }
        if (request.getParameter("deleteRule") != null) {

        // A delete with a chosen rule goes through deleteRule and returns to the rule list.
        // Without one, err and page=DeleteRule are appended so that getEdit shows the NoRuleValue
        // error.
        if (request.getParameter("order") != null) {
                editURL = editURL + "&viewmode=Rules";
                url = deleteRule(request, editURL);
                return url;

            } else {
                String err = "MailViews-NoRuleValue";
                editURL = editURL + "&err=" + err;
            editURL = editURL + "&page=DeleteRule&viewmode=edit";
        }
        }

        // A rule form carries both action and Rules. Example: action=Add, Rules and
        // Submit=Finished give an editURL ending in viewmode=Rules, so after processRuleConfig
        // saves, the user lands on the rule list.
        if ((request.getParameter("action") != null) && (request.getParameter("Rules") != null)) {
            url = processRuleConfig(request, editURL);
            return url;
        }

        if (request.getParameter("addView") != null) {
            editURL = editURL + "&page=AddView&viewmode=edit";
        }

        if (request.getParameter("editView") != null) {
            editURL = editURL + "&page=EditView&viewmode=edit";
            editURL = editURL + "&order=" + URLEncoder.encode(String.valueOf(request.getParameter("order")));
        }
        if (request.getParameter("deleteView") != null) {
            if (request.getParameter("order") != null) {
                editURL = editURL + "&viewmode=Views";
                url = deleteView(request, editURL);
                return url;

            } else {
                String err = "MailViews-NoViewValue";
                editURL = editURL + "&err=" + err;
            editURL = editURL + "&page=DeleteView&viewmode=edit";
        }
                            }


        // As with rules, action and Views together mean a view form was submitted.
        if ((request.getParameter("action") != null) && (request.getParameter("Views") != null)) {
            url = processViewConfig(request, editURL);
            return url;
        }

        // A device view selection is saved only when the form was finished and no view add, edit
        // or delete button was pressed.
        if((request.getParameter("viewClient") != null) && (request.getParameter("addView") == null
                    && request.getParameter("editView") == null && request.getParameter("deleteView") == null
                 && request.getParameter("Submit").equalsIgnoreCase("Finished"))) {

            url = processClientViews(request, editURL);
            return url;
        }
        else {
            // For every other request the built editURL is returned as it is; a malformed URL
            // becomes a ProviderException.
            try {
                debugMessage("MailViews.processEdit(): Return URL = " + editURL);
                url = new URL(editURL);
                return url;

            } catch (MalformedURLException e) {

                debugError("MailViews.processEdit(): ", e);
                throw new ProviderException(e.getMessage());
            }
        }
    }

    /**
     * Saves the rule form through the rules factory and returns the next URL. Every failure is
     * reported through getEditReturnURL, with a bundle key and the RulesError page, rather than
     * thrown.
     */
    private URL processRuleConfig(HttpServletRequest request,
            String editURL) {
        debugMessage("Entering MailViews.processRuleConfig...");
        URL returnURL = null;
        String ruleName = null;
        String ruleType = null;
        String action = request.getParameter("action");
        String returnPage = "RulesError";

            ruleName =request.getParameter("ruleName");
            ruleType =request.getParameter("ruleType");
        // A rule needs both a name and a type; without either, the form is rejected with
        // NoRuleName.
        if (ruleName == null || ruleName.equals("") || ruleType == null || ruleType.equals("")) {
                String errMsg = "MailViews-NoRuleName";
            return getEditReturnURL(request, errMsg, returnPage);
            }

            Configuration ruleConfig = new Configuration();

            // Edit reads the stored rule so that the properties the form does not set are kept.
            // Add starts from an empty configuration named from the form.
            if (action.equals("Edit")) {
                try {
                    ruleConfig = rulesFactory.readConfiguration(ruleName, false, request);
                }  catch (Exception e) {
                    debugMessage("MailViews.processRuleConfigEdit(): Can not obtain rule: " + ruleName);
                }
            } else
                ruleConfig.setConfigurationName(ruleName);

        // A recentRead rule stores target flag, the operator from operation_recent and the age
        // value. getRuleConfig maps these back to its selects.
        if (ruleType.equalsIgnoreCase("recentRead")) {
            String op = request.getParameter("operation_recent");
            String age = request.getParameter("age");

                ruleConfig.setProperty("target", "flag");
                ruleConfig.setProperty("op", op);
                ruleConfig.setProperty("ruleValue", age);

        } else if (ruleType.equalsIgnoreCase("header")) {
                // A header rule stores the chosen header target and operator. The rule value is
                // required; it is checked after target and op are set, and when the check fails
                // nothing is written.
                String target = request.getParameter("target");
                String op = request.getParameter("operation_header");
                String ruleValue = request.getParameter("ruleValue");

                ruleConfig.setProperty("target", target);
                ruleConfig.setProperty("op", op);

            if (ruleValue == null || ruleValue.equals("")) {
                String errMsg = "MailViews-NoRuleValue";
                return getEditReturnURL(request, errMsg, returnPage);
            }
                ruleConfig.setProperty("ruleValue", ruleValue);
            }

            // The rule is written whatever type was given; for a ruleType other than recentRead or
            // header, only the name is set.
            try {
                rulesFactory.writeConfiguration(ruleConfig,request);
            } catch (Exception e) {
                debugError("MailViews.processRuleConfigEdit(): Can not add configuration: " + ruleConfig, e);
                String errMsg = "MailViews-addRuleFailed";
            return getEditReturnURL(request, errMsg, returnPage);
            }

            try {
                returnURL = new URL(editURL);
                return returnURL;

            } catch (MalformedURLException me) {
                debugError("MailViews.processRuleConfigEdit()Can not make URL from " + editURL, me);
                String errMsg = "MailViews-invalidURLErr";
            return getEditReturnURL(request, errMsg, returnPage);
            }
    }

    /**
     * Removes the rule named by the order parameter unless a view still uses it. Each view's
     * ruleName array is scanned, and the first view that holds the rule stops the delete and
     * returns editURL with err=MailViews-deleteRuleViewFailed and page=DeleteRule. Example: if
     * view V holds r1 and r2, deleting r2 is refused, while deleting an unused r3 goes on to
     * removeConfiguration.
     */
    private URL deleteRule(HttpServletRequest request, String editURL) {
        debugMessage("MailViews.deleteRule(): Entering deleteRule()...");
        Configuration viewConf = new Configuration();
        String ruleName = null;

        ruleName = request.getParameter("order");
        debugMessage("MailViews.deleteRule(): Rule Name to be deleted = " + ruleName );

        Enumeration availableViews;
        try {
            availableViews = viewsFactory.getConfigurationNames(request);

            while (availableViews.hasMoreElements()) {
                viewConf = viewsFactory.readConfiguration((String) availableViews.nextElement(), false, request);
                String[] viewRules = viewConf.getPropertyArray("ruleName");
                boolean inUse = false;

                // The null test treats a view without a ruleName property as not using the rule.
                for (int j = 0; viewRules != null && j < viewRules.length; j++) {
                    if (ruleName.equals(viewRules[j])) {
                        inUse = true;
                        break;
                    }
                }

                if (inUse) {
                    errMsg = "MailViews-deleteRuleViewFailed";
                    editURL = editURL + "&err=" + errMsg;
                    editURL = editURL + "&page=DeleteRule&viewmode=edit";

                    try {
                        return new URL(editURL);
                    } catch (MalformedURLException mf) {
                        debugError("MailViews.deleteRule(): ", mf);
                    }
                }
            }
        } catch (Exception e) {
            // A failure while listing or reading the views aborts the delete and reports
            // deleteRuleFailed.
            debugError("MailViews.deleteRule(): ", e);
            errMsg = "MailViews-deleteRuleFailed";
            editURL = editURL + "&err=" + errMsg;
            editURL = editURL + "&page=DeleteRule&viewmode=edit";
            try {
                return new URL(editURL);
            } catch (MalformedURLException mf) {
                debugError("MailViews.deleteRule(): ", mf);
            }
            return null;
        }

        // A failed removal still returns a URL, now carrying the deleteRuleFailed error for
        // getEdit to show.
        try {
            rulesFactory.removeConfiguration(ruleName, request);
        } catch (ConfigurationException ce) {
            debugError("MailViews.deleteRule(): ", ce);
            errMsg = "MailViews-deleteRuleFailed";
            editURL = editURL + "&err=" + errMsg;
            editURL = editURL + "&page=DeleteRule&viewmode=edit";

        }

        try {
            return new URL(editURL);
        } catch (MalformedURLException mf) {
            debugError("MailViews.deleteRule(): ", mf);
        }
        return null;
    }

    /**
     * Saves the view form: its name, the match-all flag and the list of chosen rules. Failures are
     * reported through getEditReturnURL with the ViewsError page.
     */
    private URL processViewConfig(HttpServletRequest request, String editURL)
        throws ProviderException {
         debugMessage("Entering MailViews.processViewConfig...");

        String viewsConfigURL = null;
        String errMsg = null;
        URL returnURL = null;
        String action = request.getParameter("action");
        String returnPage = "ViewsError";

        String viewName = request.getParameter("viewName");
        debugMessage("MailViews.processViewConfig(): viewName = " + viewName);

        if (viewName == null || viewName.equals("")) {
            errMsg = "MailViews-NoViewName";
            return getEditReturnURL(request, errMsg, returnPage);
        }
        String rules = request.getParameter("selectedRules");
        debugMessage("MailViews.processViewConfig(): selectedRules = null");

        // A view must hold at least one rule; getParameter here tests only the first selectedRules
        // value.
        if (rules == null || rules.equals("")) {
            errMsg = "MailViews-NoSelectedRule";
            return getEditReturnURL(request, errMsg, returnPage);
        }

        Configuration viewConfig = new Configuration();

        if (action.equals("Edit")) {
            try {
                viewConfig = viewsFactory.readConfiguration(viewName, false, request);
            } catch (Exception e) {
                debugMessage("MailViews.processViewConfigEdit(): Can not obtain view: " + viewName);
            }
        } else
            viewConfig.setConfigurationName(viewName);

        // Only ruleMatch=all, in any case, sets applyAll to true; a missing or different value
        // stores false.
        if (request.getParameter("ruleMatch") != null &&
            request.getParameter("ruleMatch").equalsIgnoreCase("all"))
            {
            viewConfig.setProperty("applyAll", "true");
        } else  {
            viewConfig.setProperty("applyAll", "false");
        }

        // Every value of the multi-valued selectedRules parameter is collected, in the order the
        // container returns them. Example: selectedRules=r1&selectedRules=r2 stores ruleName [r1,
        // r2] in place of the view's earlier list.
        ArrayList ruleList = new ArrayList();
        Enumeration paramEnum = request.getParameterNames();

        while (paramEnum.hasMoreElements()) {
            String key = String.valueOf(paramEnum.nextElement());
            String[] values = request.getParameterValues(key);

            for (int i = 0; i < values.length; i++) {

                if (key.equals("selectedRules")) {
                    ruleList.add(values[i]);
                }
            }
        }
        // Passing a zero-length array makes toArray return a String[] of exactly the list's size.
        String[] ruleArray = (String[])ruleList.toArray(new String[0]);
                viewConfig.setPropertyArray("ruleName",ruleArray);

        try {
            viewsFactory.writeConfiguration(viewConfig, request);
        } catch (Exception e) {
            debugError("MailViews.processViewConfig(): Can not add configuration: " + viewConfig, e);
            errMsg = "MailViews-addViewFailed";
            return getEditReturnURL(request, errMsg, returnPage);
        }
        try {
            returnURL = new URL(editURL);
            return returnURL;
        } catch (MalformedURLException me) {
            debugError("MailViews.processRuleConfigEdit()Can not make URL from " + editURL, me);
            errMsg = "MailViews-invalidURLErr";
            return getEditReturnURL(request, errMsg, returnPage);
        }
    }

    /**
     * Removes the view named by the order parameter unless some client still shows it. Entries of
     * the view-client attribute are compared with the view name, and a match returns editURL with
     * err=MailViews-deleteViewClient and page=DeleteView.
     */
    private URL deleteView(HttpServletRequest request, String editURL)
            throws ProviderException {
        debugMessage("MailViews.deleteView(): Entering deleteView...");
        boolean inselected = false;
        boolean match = false;
        URL returnURL = null;
        String viewStr = null;
        String viewConfigURL = null;

        String viewName = request.getParameter("order");
        debugMessage("MailViews.deleteView(): view to be deleted is = " + viewName );
        Set viewclientSet = null;

        try {
            // The attribute is read through the DSAME connection without a client type; a read
            // failure stops the delete with a ProviderException.
            viewclientSet = dsameConn.getAttribute(VIEWCLIENTATTR);
        } catch (Exception e) {
            debugError("MailViews.deleteView(): ", e);
            throw new ProviderException(e.getMessage());
        }

        if (viewclientSet!= null) {
            Iterator viewclient = viewclientSet.iterator();

            while (viewclient.hasNext()) {
                String viewcl =  String.valueOf(viewclient.next());
                debugMessage("MailViews.deleteView(): existing view-client = " + viewcl);

                if(null == viewcl)
                    break;
                // The view name is the text after the last occurrence of the character whose code
                // is passed to lastIndexOf, trimmed. When that character is absent, lastIndexOf
                // returns -1 and the whole entry is used.
                String vwname = viewcl.substring(viewcl.lastIndexOf(124)+1).trim();
                debugMessage("MailViews.deleteView(): Existing vwname = " + vwname);

                if(vwname.equals(viewName)) {
                    inselected = true;
                    debugMessage("MailViews.deleteView(): View " + viewName + "exists in selected views list.");
                    errMsg = "MailViews-deleteViewClient";
                    editURL = editURL + "&err=" + errMsg;
                    editURL = editURL + "&page=DeleteView&viewmode=edit";

                    try {
                        return new URL(editURL);
                    } catch (MalformedURLException mf) {
                        debugError("MailViews.deleteView(): ", mf);
                    }

                }
            }
        }

        // The view is removed only when no client entry named it.
        if(!inselected) {
            try {
                viewsFactory.removeConfiguration(viewName, request);
            } catch (ConfigurationException ce) {
                debugError("MailViews.deleteView(): ", ce);
                // A failed removal returns the same URL with deleteViewFailed appended as the
                // error.
                String errMsg = "MailViews-deleteViewFailed";
                editURL = editURL + "&err=" + errMsg;
                editURL = editURL + "&page=DeleteView&viewmode=edit";
            }
        }
        try {
            return new URL(editURL);
        } catch (MalformedURLException me) {
            debugError("MailViews.deleteView(): ", me);
            throw new ProviderException(me.getMessage());
        }
    }

    /**
     * Builds the view selection page for one client. Names in the client's view-client attribute
     * are rendered as selected views and added to selList; every other configured view is rendered
     * as available. Example: with views A, B and C and a client holding B, selectedViews shows B
     * and availableViews shows A and C.
     */
    private StringBuffer getViewEdit(HttpServletRequest request, String client) throws ProviderException {
        Hashtable viewHash  = new Hashtable();
        Hashtable avlHash = new Hashtable();
        Hashtable selHash = new Hashtable();
        StringBuffer selViews = new StringBuffer(0);

        try {
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), viewHash);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), avlHash);
            ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), selHash);
        } catch (ProviderContextException pce) {
            debugMessage("MailViews.getViewEdit: setDefaultPresentation", pce);
        }
        String selName = null;
        String viewClient = null;
        String views = null;

        debugMessage("MailViews.getViewEdit()...entering..");

        // The heading uses the method argument, escaped for markup, before the variable is
        // reloaded from the request.
        viewHash.put("clientName", escapeMarkup(client));

        client = request.getParameter("client");
        debugMessage("MailViews.getViewEdit(): client = " + client);

        // A null set, meaning no stored value or a read error, leaves selectedViews out of the
        // hash and makes every view available.
        Set viewsSet = getSAALAttribute(VIEWCLIENTATTR, client);

        ArrayList selList = new ArrayList();

        if (viewsSet != null) {
            debugMessage("MailViews.getViewEdit(): viewsSet has " + viewsSet.size() + " elements");
            Iterator l = viewsSet.iterator();

        while (l.hasNext()) {
            selName = String.valueOf(l.next());
                selHash.put("viewName", selName);
            selList.add(selName);
                selViews.append(provider.getTemplate("views-selected-options.template", selHash));
        }
        viewHash.put("selectedViews", selViews);
        }

        StringBuffer avlViews = new StringBuffer(0);
        String avlName = null;
        Enumeration avlConfigs = viewsFactory.getConfigurationNames(request);

        while (avlConfigs.hasMoreElements()) {
            avlName = (String)avlConfigs.nextElement();

            // A stored name that matches no configured view still appears in selectedViews,
            // because the selected list comes only from the attribute.
            if (selList.contains(avlName) == false) {
            avlHash.put("viewName", avlName);
                avlViews.append(provider.getTemplate("views-options.template", avlHash));
                debugMessage("MailViews.getViewEdit(): Available View = " + avlName);
            } else {
                debugMessage("MailViews.getSelectedViews(): " + avlName + " already selected");
        }
        }
        viewHash.put("availableViews", avlViews);
        viewHash.put("isAppHandler", appHelper.getName());
        return provider.getTemplate("views.template", viewHash);
    }

    /**
     * Replaces the stored view selection of one client with the views chosen in the form, then
     * returns to the device list.
     */
    private URL processClientViews(HttpServletRequest request, String editURL) throws ProviderException {
        debugMessage("Entering MailViews.processClientViews()...");

        String viewclientURL = null;
        String clientName = request.getParameter("client");
        debugMessage("MailViews.processClientViews():  Client Name = " + clientName);
        String returnURL = provider.getProviderContext().getDesktopURL(request);

        // Built by hand like makeReturnURL but ending in viewmode=Device, so that getEdit shows
        // the device list again after the save.
        returnURL = returnURL + "?action=edit";
        returnURL = returnURL + "&provider=" + URLEncoder.encode(editContainer);
        returnURL = returnURL + "&targetprovider=" + URLEncoder.encode(provider.getName());
        returnURL = returnURL + "&appPref=" + URLEncoder.encode(appHelper.getName());
        returnURL = returnURL + "&viewmode=" + "Device";
        debugMessage("MailViews.processClientViews(): returnURL = " + returnURL);

        // A null set from getSAALAttribute is replaced by a new empty set so the code below has
        // something to fill.
        Set viewClientSet = getSAALAttribute(VIEWCLIENTATTR, clientName);
        if (viewClientSet == null) {
            debugMessage("MailViews.processClientViews(): viewClientSet is null");
            viewClientSet = new HashSet();
        }

        String[] selectedViews = request.getParameterValues("selectedViews");

        // An empty selection clears the set; the three-argument setSAALAttribute then stores null
        // for this client.
        if (selectedViews == null) {
            synchronized (viewClientSet) {
                if (!viewClientSet.isEmpty())
                    viewClientSet.clear();
                try {
                    setSAALAttribute(VIEWCLIENTATTR, viewClientSet, clientName);
                    return new URL(returnURL);
                } catch (Exception e) {
                    throw new ProviderException(e.getMessage());
                }
            }
        }

        debugMessage("MailViews.processClientViews(): selection is not null");

        // The stored set is cleared and refilled, so the form's choice replaces the earlier one
        // rather than merging with it. Example: stored {A, B} and a form choosing C give {C}.
        synchronized (viewClientSet) {
            if (viewClientSet.size() != 0)
                viewClientSet.clear();

            for (int k = 0; k < selectedViews.length; k++) {
                viewclientURL = String.valueOf(selectedViews[k]);
                // add returns false for a name repeated in the form; such a duplicate is logged
                // and not stored again.
                boolean success = viewClientSet.add(viewclientURL);

                if (!success) {
                    debugMessage("MailViews.processClientViews(): Failed to add URL : " + viewclientURL);
                } else {
                    debugMessage("MailViews.processClientViews(): Adding URL " + viewclientURL);
        try
        {
                    // The set is stored after each added name, so the last store holds the full
                    // selection.
                    setSAALAttribute(VIEWCLIENTATTR, viewClientSet, clientName);
                } catch (Exception ee) {
                    throw new ProviderException(ee.getMessage());
                }
            }
        }
        }
        try {
        return new URL(returnURL);

        } catch (MalformedURLException mex) {
            debugError("MailViews.processClientViews(): ", mex);
            throw new ProviderException(mex.getMessage());
        }
    }

    /**
     * Renders the error page from a bundle key and the page to return to. A null key, a key
     * missing from the bundle or any other failure yields an empty buffer, and getEdit then
     * returns an empty page.
     */
    private StringBuffer getErrorMessage (HttpServletRequest req, String errMesg,
        String errPage) {
        if (errMesg != null)
        {
            Hashtable errHash = new Hashtable();
            try {
           ProviderUtility.setDefaultPresentation(provider.getName(), provider.getProviderContext(), errHash);
           // errPage can come straight from the page request parameter, so it is escaped before it
           // reaches markup.
           errHash.put("page", escapeMarkup(errPage));
                errHash.put("views-display-error", bundle.getString(errMesg));
                errHash.put("iwtDesktop-fontFace1", provider.getStringProperty("fontFace1","Sans-serif"));
                errHash.put("isAppHandler", appHelper.getName());
            return provider.getTemplate("views-display-error.template", errHash);
            } catch (Throwable np) {
                debugError("MailViews.getErrorMessage(): ", np);
            return new StringBuffer(0);
            }
        }
        return new StringBuffer(0);
    }


    /**
     * Writes each request parameter, one line per value, to the debug log between begin and end
     * markers.
     */
    private void logParams(HttpServletRequest request) {
        Enumeration paramEnum = request.getParameterNames();

        debugMessage("***** ======BEGIN REQUEST PARAMS===== ******");
        while (paramEnum.hasMoreElements()) {
            String key = String.valueOf(paramEnum.nextElement());
            String[] values = request.getParameterValues(key);

            for (int i = 0; i < values.length; i++) {

                debugMessage (key + " = " + values[i]);
            }
        }
        debugMessage("***** ======END REQUEST PARAMS===== ******");
    }

    /**
     * The four debug helpers forward to the provider context only when the matching debug level is
     * enabled; the caller still builds the message text either way.
     */
    private void debugMessage(Object o) {
        if (provider.getProviderContext().isDebugMessageEnabled())
            provider.getProviderContext().debugMessage(o);
    }

    private void debugMessage(Object o, Throwable t) {
        if (provider.getProviderContext().isDebugMessageEnabled())
            provider.getProviderContext().debugMessage(o, t);
    }

    private void debugError(Object o, Throwable t) {
        if (provider.getProviderContext().isDebugErrorEnabled())
            provider.getProviderContext().debugError(o, t);
    }

    private void debugError(Object o) {
        if (provider.getProviderContext().isDebugErrorEnabled())
            provider.getProviderContext().debugError(o);
    }

    /**
     * Stores one string attribute of the mail service; an IOException is logged with the name and
     * value and rethrown.
     */
    private void setSAALStringAttribute(String name, String value)
        throws IllegalStateException, MissingResourceException, IOException {

        try {
            mailViewUserContext.setStringAttribute(serviceMap, name, value);
        } catch (IOException e) {
            debugError("MailViews.setSAALStringAttribute(): Can not set attribute "
                        + name + " with value " + value, e);
            throw e;
        }
    }


    /**
     * Reads the named attribute of the mail service for one client type. Any failure is logged and
     * turned into null, so callers cannot tell a read error from an unset attribute.
     */
    private Set getSAALAttribute(String name, String clientType)
        throws IllegalStateException {
        Set value = null;

        try {
            value = mailViewUserContext.getAttribute(serviceMap, clientType, name);
        } catch (Exception e) {
            debugError("MailViews.getSAALAttribute(): Can not get attribute "
                        + name, e);
        }
        return value;
    }

    /**
     * A null or empty set removes the attribute, and a failed removal is only logged. A non-empty
     * set is written and stored, and an IOException is logged and rethrown.
     */
    private void setSAALAttribute(String name, Set value)
        throws IllegalStateException, MissingResourceException, IOException {

            if (value == null || value.size() == 0)  {

                try {
                    removeSAALAttribute(name);
                } catch (Exception ie) {
                    debugError("MailViews.setSAALAttribute(): Can not remove attribute " + name, ie);
                }
            } else {
                try {
                    mailViewUserContext.setAttribute( serviceMap, name, value);
                    mailViewUserContext.store();
                } catch (IOException e) {
                    debugError("MailViews.setSAALAttribute(): Can not set attribute "
                                + name + " with value " + value, e);
                    throw e;
                }
            }
    }

    /**
     * Per-client form. A null or empty set is written as null for the client and stored, and any
     * failure is only logged. A non-empty set is written and stored, and an IOException,
     * IllegalStateException or MissingResourceException is logged and rethrown.
     */
    private void setSAALAttribute(String name, Set value, String clientType)
        throws IllegalStateException, MissingResourceException, IOException {

            if (value == null || value.size() == 0)  {
                try {
                    mailViewUserContext.setAttribute(serviceMap, clientType, name, null);
                    mailViewUserContext.store();
                } catch (Exception ie) {
                    debugError("MailViews.setSAALAttribute(): Can not remove attribute " + name, ie);
                }
            } else {
                try {
                    mailViewUserContext.setAttribute(serviceMap, clientType, name, value);
                    mailViewUserContext.store();
                } catch (IOException e) {
                    debugError("MailViews.setSAALAttribute(): Can not set attribute "
                                + name + " with value " + value, e);
                    throw e;
                } catch (IllegalStateException ise) {
                    debugError("MailViews.setSAALAttribute(): Can not set attribute "
                                + name + " with value " + value, ise);
                    throw ise;
                } catch (MissingResourceException me) {
                    debugError("MailViews.setSAALAttribute(): Can not set attribute "
                                + name + " with value " + value, me);
                    throw me;
                }

            }
    }

    /**
     * Removes the attribute and then stores the context; an IOException is logged and rethrown.
     */
    private void removeSAALAttribute(String name)
        throws IllegalStateException, MissingResourceException, IOException {

        try {
            mailViewUserContext.removeAttribute(serviceMap, name);
            mailViewUserContext.store();
        } catch (IOException e) {
            debugError("MailViews.removeSAALStringAttribute(): Can not remove attribute "
                        + name, e);
            throw e;
        }
    }

    /**
     * Builds the desktop edit URL that every redirect starts from: the desktop URL plus
     * action=edit and the encoded edit container, provider name and helper name. Example:
     * D?action=edit&provider=P&targetprovider=T&appPref=A.
     */
    private String makeReturnURL(HttpServletRequest request) {
        String client = request.getParameter("client");
        String desktopURL =  provider.getProviderContext().getDesktopURL(request);
        desktopURL = desktopURL + "?action=edit";
        // editContainer must already be set by init or getEdit, because URLEncoder.encode throws
        // on null; the one-argument encode uses the platform default encoding.
        desktopURL = desktopURL + "&provider=" + URLEncoder.encode(editContainer);
        desktopURL = desktopURL + "&targetprovider=" + URLEncoder.encode(provider.getName());
        desktopURL = desktopURL + "&appPref=" + URLEncoder.encode(appHelper.getName());
        return desktopURL;
    }

    /**
     * The same URL with a viewmode parameter appended. target is added unencoded, and the callers
     * shown pass fixed names such as Rules, Views, RulesError or ViewsError.
     */
    private String makeReturnURL(HttpServletRequest request, String target) {
        String desktopURL =  provider.getProviderContext().getDesktopURL(request);
        desktopURL = desktopURL + "?action=edit";
        desktopURL = desktopURL + "&provider=" + URLEncoder.encode(editContainer);
        desktopURL = desktopURL + "&targetprovider=" + URLEncoder.encode(provider.getName());
        desktopURL = desktopURL + "&appPref=" + URLEncoder.encode(appHelper.getName());
        desktopURL = desktopURL + "&viewmode=" + target;

        return desktopURL;
    }

    /**
     * Builds the redirect that shows an error: viewmode and page are both set to returnPage, and
     * err carries the bundle key. Example: MailViews-NoViewName with ViewsError gives
     * ...&viewmode=ViewsError&err=MailViews-NoViewName&page=ViewsError, which getEdit turns into
     * the error page. A malformed URL is logged and null is returned.
     */
    private URL getEditReturnURL(HttpServletRequest request, String errMsg,
        String returnPage) {
            URL url = null;
            String editURL = makeReturnURL(request, returnPage);
            editURL = editURL + "&err=" + errMsg;
            editURL = editURL + "&page=" + returnPage;

            try {
                url = new URL(editURL);

            } catch (MalformedURLException e) {
                debugError("MailViews.getEditReturnURL(): ", e);
        }
            return url;
    }
}
