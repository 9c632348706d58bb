package com.sun.portal.rewriter.rom;

/**
 * One rule of a rule set, written as an XML element of the rule set's document.
 */
public abstract class DataRule {

    public abstract String toXML();

    /**
     * An empty element named tag with the given attributes, names and values taken in pairs; a
     * pair whose value is null is left out. Values are escaped for XML.
     */
    public static String element(String tag, String[] namesAndValues) {
        StringBuffer sb = new StringBuffer("<").append(tag);
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            String value = namesAndValues[i + 1];
            if (value != null) {
                sb.append(' ').append(namesAndValues[i]).append("=\"");
                for (int j = 0; j < value.length(); j++) {
                    char c = value.charAt(j);
                    switch (c) {
                        case '&': sb.append("&amp;"); break;
                        case '<': sb.append("&lt;"); break;
                        case '>': sb.append("&gt;"); break;
                        case '"': sb.append("&quot;"); break;
                        default: sb.append(c);
                    }
                }
                sb.append('"');
            }
        }
        return sb.append("/>\n").toString();
    }
}
