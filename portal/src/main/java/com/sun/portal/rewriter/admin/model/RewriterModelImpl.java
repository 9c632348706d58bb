package com.sun.portal.rewriter.admin.model;

import com.iplanet.am.console.base.model.AMModelBase;
import com.sun.portal.rewriter.RewriterModule;
import com.sun.portal.rewriter.rom.DataRuleCollection;
import com.sun.portal.rewriter.rom.InvalidXMLException;
import com.sun.portal.rewriter.rom.RuleCollection;
import com.sun.portal.rewriter.rom.RuleSet;
import com.sun.portal.rewriter.rom.RuleSetManager;
import com.sun.portal.rewriter.rom.html.HTMLRules;
import com.sun.portal.rewriter.rom.js.JSRules;
import com.sun.portal.rewriter.rom.xml.XMLRules;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * The rule sets of the rewriter module (RewriterModule), for one request of the admin pages;
 * texts from the bundle psRewriterAdmin.
 */
public class RewriterModelImpl extends AMModelBase implements RewriterModel {

    public RewriterModelImpl(HttpServletRequest req) {
        super(req, "psRewriterAdmin", null);
    }

    private RuleSetManager manager() {
        return RewriterModule.getRuleSetManager();
    }

    public Set getRulesetNames() {
        return manager().getRuleSetNames();
    }

    public String getRulesetXML(String name) {
        String xml = manager().retrieve(name);
        return xml == null ? "" : xml;
    }

    public String getRulesetXMLTemplate() {
        DataRuleCollection[] none = new DataRuleCollection[0];
        return new RuleSet(getLocalizedString("template.id"), new RuleCollection[] {
            new HTMLRules(none), new JSRules(none), new XMLRules(none)}).toXML();
    }

    public boolean isCreateOverwrite(String xml) throws InvalidXMLException {
        return manager().matchesWithID(xml) != null;
    }

    public boolean isEditOverwrite(String name, String xml) throws InvalidXMLException {
        return !RuleSetManager.getID(xml).equals(name);
    }

    public void saveRulesetXML(String xml, boolean overwrite) throws Exception {
        if (!overwrite && isCreateOverwrite(xml)) {
            throw new Exception(getLocalizedString("duplicaterulenameerr.msg"));
        }
        manager().store(xml);
    }

    public Map deleteRules(List names) {
        Map failed = new LinkedHashMap();
        for (Iterator i = names == null ? null : names.iterator(); i != null && i.hasNext(); ) {
            String name = (String) i.next();
            if (manager().delete(name) == null) {
                failed.put(name, new Exception(getLocalizedString("norulesetmsg")));
            }
        }
        return failed;
    }

    public Object getFromSession(String name) {
        return req.getSession(true).getAttribute(name);
    }

    public void storeToSession(String name, List value) {
        req.getSession(true).setAttribute(name, value);
    }

    public String getHelpUrl(String section) {
        return getHelpURL(section);
    }
}
