package com.sun.portal.rewriter.rom.common;

import com.sun.portal.rewriter.rom.DataRule;

/**
 * Rewrites the text of the tags that a TagText names.
 */
public class TagTextRule extends DataRule {
    private final TagText tagText;

    public TagTextRule(TagText tagText) {
        this.tagText = tagText;
    }

    /**
     * A TagText element, with the non-null fields as its attributes; empty without a tagText.
     */
    public String toXML() {
        return tagText == null ? "" : element("TagText", new String[] {
                "value", tagText.value,
                "tag", tagText.tag,
                "source", tagText.source});
    }
}
