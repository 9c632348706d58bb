/*
 * Stand-in for the identity server's client SDK: one attribute of a service schema (the
 * same view as com.iplanet.am.sdk.AMAttributeSchema, which callers cast it to). Its type and
 * syntax are "attr;type" and "attr;syntax" of the schema entry (lower case names of the
 * constants below); without them, a single value of syntax string.
 */
package com.sun.identity.sm;

import com.iplanet.am.sdk.AMAttributeSchema;
import com.iplanet.am.sdk.DirectoryEntry;

public class AttributeSchema extends AMAttributeSchema {

    private final DirectoryEntry entry;

    AttributeSchema(DirectoryEntry entry, String name) {
        super(entry, name);
        this.entry = entry;
    }

    public Type getType() {
        return (Type) find(Type.ALL, entry.getFirst(getName() + ";type"));
    }

    public Syntax getSyntax() {
        return (Syntax) find(Syntax.ALL, entry.getFirst(getName() + ";syntax"));
    }

    /** The constant of that name; the first one when there is none. */
    private static Object find(Object[] all, String name) {
        for (Object o : all) {
            if (o.toString().equalsIgnoreCase(name)) {
                return o;
            }
        }
        return all[0];
    }

    public static class Type {
        public static final Type SINGLE = new Type("single");
        public static final Type SINGLE_CHOICE = new Type("single_choice");
        public static final Type MULTIPLE_CHOICE = new Type("multiple_choice");
        public static final Type LIST = new Type("list");
        static final Type[] ALL = {SINGLE, SINGLE_CHOICE, MULTIPLE_CHOICE, LIST};

        private final String name;

        private Type(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    public static class Syntax {
        public static final Syntax STRING = new Syntax("string");
        public static final Syntax BOOLEAN = new Syntax("boolean");
        public static final Syntax PASSWORD = new Syntax("password");
        public static final Syntax ENCRYPTED_PASSWORD = new Syntax("encrypted_password");
        public static final Syntax NUMBER = new Syntax("number");
        public static final Syntax DATE = new Syntax("date");
        public static final Syntax PARAGRAPH = new Syntax("paragraph");
        static final Syntax[] ALL = {STRING, BOOLEAN, PASSWORD, ENCRYPTED_PASSWORD, NUMBER, DATE,
            PARAGRAPH};

        private final String name;

        private Syntax(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
