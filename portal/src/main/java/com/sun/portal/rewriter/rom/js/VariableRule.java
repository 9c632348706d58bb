package com.sun.portal.rewriter.rom.js;

import com.sun.portal.rewriter.rom.DataRule;

/**
 * Rewrites the JavaScript variables that a Variable names.
 */
public class VariableRule extends DataRule {
    private final Variable variable;

    public VariableRule(Variable variable) {
        this.variable = variable;
    }

    /**
     * A Variable element, with the non-null fields as its attributes; empty without a variable.
     */
    public String toXML() {
        return variable == null ? "" : element("Variable", new String[] {
                "name", variable.name,
                "type", variable.type,
                "source", variable.source});
    }
}
