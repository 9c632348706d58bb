package com.sun.portal.rewriter.rom.js;

/**
 * A JavaScript function (name) whose parameters at the given indices are rewritten as of type
 * (URL, EXPRESSION, DHTML, DJS), on the pages that source matches (any when null).
 */
public class Function {
    final String name;
    final String indices;
    final String type;
    final String source;

    public Function(String name, String indices, String type, String source) {
        this.name = name;
        this.indices = indices;
        this.type = type;
        this.source = source;
    }
}
