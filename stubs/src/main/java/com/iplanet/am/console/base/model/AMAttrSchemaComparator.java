/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base.model;

import com.sun.identity.sm.AttributeSchema;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders attribute schemas by their i18n key (their name when they have none), with the
 * collator of the user's locale.
 */
public class AMAttrSchemaComparator implements Comparator {
    private final Collator collator;

    public AMAttrSchemaComparator(Collator collator) {
        this.collator = collator;
    }

    public int compare(Object o1, Object o2) {
        return collator.compare(key((AttributeSchema) o1), key((AttributeSchema) o2));
    }

    private static String key(AttributeSchema schema) {
        String key = schema.getI18NKey();
        return (key == null || key.length() == 0) ? schema.getName() : key;
    }
}
