package com.sun.portal.rewriter.rom;

/**
 * A named set of rewriter rules. toXML gives the rule-set document:
 * <pre>
 * &lt;RuleSet id="..."&gt;
 *   &lt;HTMLRules&gt; Applet, Form and Attribute rules &lt;/HTMLRules&gt;
 *   &lt;JSRules&gt; Variable and Function rules &lt;/JSRules&gt;
 *   &lt;XMLRules&gt; Attribute and TagText rules &lt;/XMLRules&gt;
 * &lt;/RuleSet&gt;
 * </pre>
 */
public class RuleSet {
    private final String id;
    private final RuleCollection[] collections;

    public RuleSet(String id, RuleCollection[] collections) {
        this.id = id;
        this.collections = collections;
    }

    public String toXML() {
        StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        String open = DataRule.element("RuleSet", new String[] {"id", id});
        sb.append(open.substring(0, open.length() - "/>\n".length())).append(">\n");
        for (int i = 0; i < collections.length; i++) {
            if (collections[i] != null) {
                sb.append(collections[i].toXML());
            }
        }
        return sb.append("</RuleSet>\n").toString();
    }
}
