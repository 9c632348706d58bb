package com.sun.portal.rewriter.rom;

/**
 * The rules of one kind ("Applet", "Form", "Attribute", "Variable", "Function", "TagText") of a
 * rule collection; each rule's element carries the kind's name, so the collection is written as
 * its rules one after the other. A null rule is left out.
 */
public class DataRuleCollection {
    private final String id;
    private final DataRule[] rules;

    public DataRuleCollection(String id, DataRule[] rules) {
        this.id = id;
        this.rules = rules;
    }

    public String toXML() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < rules.length; i++) {
            if (rules[i] != null) {
                sb.append(rules[i].toXML());
            }
        }
        return sb.toString();
    }
}
