/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base.model;

import com.sun.identity.sm.AttributeSchema;

/**
 * The display type and syntax of an attribute, as a DynamicGUI shows it.
 * Types: 0 single value, 1 single choice, 2 multiple choice, 3 editable list.
 * Syntaxes: 0 boolean, 1 string, 2 password, 3 number, 4 date, 5 paragraph,
 * 9 encrypted password.
 */
public class AMDisplayTypeConverter {
    public static final int DEFAULT_TYPE = 0;
    public static final int DEFAULT_SYNTAX = 1;

    public static int getDisplayType(AttributeSchema schema) {
        AttributeSchema.Type type = schema.getType();
        if (type == AttributeSchema.Type.SINGLE_CHOICE) {
            return 1;
        } else if (type == AttributeSchema.Type.MULTIPLE_CHOICE) {
            return 2;
        } else if (type == AttributeSchema.Type.LIST) {
            return 3;
        }
        return DEFAULT_TYPE;
    }

    public static int getDisplaySyntax(AttributeSchema schema) {
        AttributeSchema.Syntax syntax = schema.getSyntax();
        if (syntax == AttributeSchema.Syntax.BOOLEAN) {
            return 0;
        } else if (syntax == AttributeSchema.Syntax.PASSWORD) {
            return 2;
        } else if (syntax == AttributeSchema.Syntax.NUMBER) {
            return 3;
        } else if (syntax == AttributeSchema.Syntax.DATE) {
            return 4;
        } else if (syntax == AttributeSchema.Syntax.PARAGRAPH) {
            return 5;
        } else if (syntax == AttributeSchema.Syntax.ENCRYPTED_PASSWORD) {
            return 9;
        }
        return DEFAULT_SYNTAX;
    }
}
