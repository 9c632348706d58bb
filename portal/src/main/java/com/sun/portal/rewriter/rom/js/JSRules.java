package com.sun.portal.rewriter.rom.js;

import com.sun.portal.rewriter.rom.DataRuleCollection;
import com.sun.portal.rewriter.rom.RuleCollection;

/**
 * The rules of a rule set for JavaScript content.
 */
public class JSRules extends RuleCollection {

    public JSRules(DataRuleCollection[] collections) {
        super("JSRules", collections);
    }
}
