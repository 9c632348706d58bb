package com.sun.portal.rewriter.rom.js;

import com.sun.portal.rewriter.rom.DataRule;

/**
 * Rewrites the parameters of the JavaScript functions that a Function names.
 */
public class FunctionRule extends DataRule {
    private final Function function;

    public FunctionRule(Function function) {
        this.function = function;
    }

    /**
     * A Function element, with the non-null fields as its attributes; empty without a function.
     */
    public String toXML() {
        return function == null ? "" : element("Function", new String[] {
                "name", function.name,
                "indices", function.indices,
                "type", function.type,
                "source", function.source});
    }
}
