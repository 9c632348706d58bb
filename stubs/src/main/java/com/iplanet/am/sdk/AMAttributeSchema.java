/*
 * Stand-in for the identity server's client SDK: one attribute of a service schema entry
 * (see Directory: "attr: default", "attr;i18nKey: ...", "attr;choice: ...", ...).
 */
package com.iplanet.am.sdk;

import java.util.Set;

public class AMAttributeSchema {

    private final DirectoryEntry entry;
    private final String name;

    protected AMAttributeSchema(DirectoryEntry entry, String name) {
        this.entry = entry;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getI18NKey() {
        return entry.getFirst(name + ";i18nKey");
    }

    public String[] getChoiceValues() {
        Set<String> s = entry.get(name + ";choice");
        return s == null ? new String[0] : s.toArray(new String[s.size()]);
    }

    public String getTrueValue() {
        String v = entry.getFirst(name + ";true");
        return v == null ? "true" : v;
    }

    public String getFalseValue() {
        String v = entry.getFirst(name + ";false");
        return v == null ? "false" : v;
    }

    public String getAny() {
        return entry.getFirst(name + ";any");
    }
}
