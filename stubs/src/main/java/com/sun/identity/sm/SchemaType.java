/*
 * Stand-in for the identity server's client SDK: the type of a service schema; its name is
 * the first RDN value of the schema entry (ou=<type>,ou=<service>,ou=services).
 */
package com.sun.identity.sm;

public class SchemaType {

    public static final SchemaType GLOBAL = new SchemaType("global");
    public static final SchemaType ORGANIZATION = new SchemaType("organization");
    public static final SchemaType DYNAMIC = new SchemaType("dynamic");
    public static final SchemaType USER = new SchemaType("user");

    static final SchemaType[] ALL = {GLOBAL, ORGANIZATION, DYNAMIC, USER};

    private final String type;

    private SchemaType(String type) {
        this.type = type;
    }

    String getType() {
        return type;
    }
}
