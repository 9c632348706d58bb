/*
 * Stand-in for the Microsoft JVM's com.ms.security.PolicyEngine. Outside that JVM no such policy
 * applies: asserting a permission grants nothing and refuses nothing.
 */
package com.ms.security;

public class PolicyEngine {

    public static void assertPermission(PermissionID id) {
    }
}
