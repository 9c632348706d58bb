/*
 * Stand-in for the identity server's client SDK: one attribute of a service schema (the
 * same view as com.iplanet.am.sdk.AMAttributeSchema, which callers cast it to).
 */
package com.sun.identity.sm;

import com.iplanet.am.sdk.AMAttributeSchema;
import com.iplanet.am.sdk.DirectoryEntry;

public class AttributeSchema extends AMAttributeSchema {

    AttributeSchema(DirectoryEntry entry, String name) {
        super(entry, name);
    }
}
