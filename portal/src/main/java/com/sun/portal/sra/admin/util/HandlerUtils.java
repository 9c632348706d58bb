package com.sun.portal.sra.admin.util;

import com.sun.identity.sm.AttributeSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * What the attribute handlers share.
 */
public class HandlerUtils {

    /** What the schema says of the attribute, to show before its values: "type=...", "syntax=...". */
    public static List updateAttributeMap(AttributeSchema schema) {
        List entries = new ArrayList();
        if (schema != null) {
            entries.add("type=" + schema.getType());
            entries.add("syntax=" + schema.getSyntax());
        }
        return entries;
    }
}
