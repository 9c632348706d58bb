package com.sun.portal.rewriter.rom.xml;

import com.sun.portal.rewriter.rom.DataRuleCollection;
import com.sun.portal.rewriter.rom.RuleCollection;

/**
 * The rules of a rule set for XML content.
 */
public class XMLRules extends RuleCollection {

    public XMLRules(DataRuleCollection[] collections) {
        super("XMLRules", collections);
    }
}
