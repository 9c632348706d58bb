package com.sun.portal.rewriter.admin.model;

import com.iplanet.am.console.base.model.AMModel;
import com.sun.portal.rewriter.rom.InvalidXMLException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the rewriter's admin pages ask of the rewriter's rule sets: each a RuleSet document
 * known by its id (its name on the pages).
 */
public interface RewriterModel extends AMModel {

    /** The names of the rule sets. */
    public Set getRulesetNames();

    /** The document of the rule set; "" when there is none of that name. */
    public String getRulesetXML(String name);

    /** The document a new rule set starts from. */
    public String getRulesetXMLTemplate();

    /** Whether the document's rule set would take the place of a stored one. */
    public boolean isCreateOverwrite(String xml) throws InvalidXMLException;

    /** Whether the edited document of the rule set name names another rule set. */
    public boolean isEditOverwrite(String name, String xml) throws InvalidXMLException;

    /**
     * Stores the rule set document; unless overwrite, a rule set of its name must not be
     * stored yet.
     */
    public void saveRulesetXML(String xml, boolean overwrite) throws Exception;

    /** Deletes the rule sets; gives the name of each one that was not deleted and why. */
    public Map deleteRules(List names);

    public Object getFromSession(String name);

    public void storeToSession(String name, List value);

    public String getHelpUrl(String section);
}
