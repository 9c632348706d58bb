package com.sun.portal.rewriter.rom.html;

/**
 * The form (name, with its action) whose fields (elements) a form rule rewrites, on the pages
 * that source matches.
 */
public class Form {
    final String name;
    final String action;
    final String elements;
    final String source;

    public Form(String name, String action, String elements, String source) {
        this.name = name;
        this.action = action;
        this.elements = elements;
        this.source = source;
    }
}
