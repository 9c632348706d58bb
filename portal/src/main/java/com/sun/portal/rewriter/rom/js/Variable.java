package com.sun.portal.rewriter.rom.js;

/**
 * A JavaScript variable (name) whose value is rewritten as of type (URL, EXPRESSION, DHTML, DJS,
 * SYSTEM), on the pages that source matches (any when null).
 */
public class Variable {
    final String name;
    final String type;
    final String source;

    public Variable(String name, String type, String source) {
        this.name = name;
        this.type = type;
        this.source = source;
    }
}
