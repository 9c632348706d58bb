package com.sun.portal.rewriter.rom.common;

import com.sun.portal.rewriter.rom.DataRule;

/**
 * Rewrites the values of the attributes that an Attribute names.
 */
public class AttributeRule extends DataRule {
    private final Attribute attribute;

    public AttributeRule(Attribute attribute) {
        this.attribute = attribute;
    }

    /**
     * An Attribute element, with the non-null fields as its attributes; empty without an attribute.
     */
    public String toXML() {
        return attribute == null ? "" : element("Attribute", new String[] {
                "name", attribute.name,
                "value", attribute.value,
                "tag", attribute.tag,
                "type", attribute.type,
                "source", attribute.source});
    }
}
