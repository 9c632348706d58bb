package com.sun.portal.rewriter.rom.common;

/**
 * The text (value) of a tag that a text rule rewrites, on the pages that source matches (any when
 * null).
 */
public class TagText {
    final String value;
    final String tag;
    final String source;

    public TagText(String value, String tag, String source) {
        this.value = value;
        this.tag = tag;
        this.source = source;
    }
}
