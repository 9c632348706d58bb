package com.sun.portal.rewriter.rom.html;

import com.sun.portal.rewriter.rom.DataRuleCollection;
import com.sun.portal.rewriter.rom.RuleCollection;

/**
 * The rules of a rule set for HTML content.
 */
public class HTMLRules extends RuleCollection {

    public HTMLRules(DataRuleCollection[] collections) {
        super("HTMLRules", collections);
    }
}
