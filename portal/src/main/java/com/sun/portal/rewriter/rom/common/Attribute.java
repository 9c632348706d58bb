package com.sun.portal.rewriter.rom.common;

/**
 * An attribute (name, with a value pattern) of a tag whose value is rewritten as of type (URL,
 * DJS, ...), on the pages that source matches (any when null).
 */
public class Attribute {
    final String name;
    final String value;
    final String tag;
    final String type;
    final String source;

    public Attribute(String name, String value, String tag, String type, String source) {
        this.name = name;
        this.value = value;
        this.tag = tag;
        this.type = type;
        this.source = source;
    }
}
