package com.sun.portal.rewriter.rom;

/**
 * The rules of a rule set for one kind of content (HTML, JavaScript, XML), written as one
 * element holding the rules of its collections; a null collection is left out.
 */
public abstract class RuleCollection {
    private final String tag;
    private final DataRuleCollection[] collections;

    protected RuleCollection(String tag, DataRuleCollection[] collections) {
        this.tag = tag;
        this.collections = collections;
    }

    public String toXML() {
        StringBuffer sb = new StringBuffer("<").append(tag).append(">\n");
        for (int i = 0; i < collections.length; i++) {
            if (collections[i] != null) {
                sb.append(collections[i].toXML());
            }
        }
        return sb.append("</").append(tag).append(">\n").toString();
    }
}
