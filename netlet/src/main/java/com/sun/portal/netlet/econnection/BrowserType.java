package com.sun.portal.netlet.econnection;

import java.lang.reflect.Method;

/**
 * The privilege calls the browser's own JVM wants before an applet may connect, listen or read the
 * browser's preferences. Type 1 is Netscape's JVM (netscape.security.PrivilegeManager); in any
 * other JVM (the Java plug-in) there are none.
 */
public class BrowserType {

    private static final String[] PRIVILEGES = { "UniversalConnect", "UniversalListen",
        "UniversalPropertyRead", "UniversalThreadAccess", "UniversalPreferencesRead",
        "UniversalPreferencesWrite", "UniversalFileRead" };

    private Method enablePrivilege;

    public BrowserType() {
        try {
            enablePrivilege = Class.forName("netscape.security.PrivilegeManager")
                .getMethod("enablePrivilege", new Class[] { String.class });
        } catch (Exception e) {
            enablePrivilege = null;
        }
    }

    public boolean hasSecurityCalls() {
        return enablePrivilege != null;
    }

    public int getSecurityType() {
        return enablePrivilege != null ? 1 : 0;
    }

    /** 0 connect, 1 listen, 2 read properties, 3 threads, 4 and 5 read and write preferences, 6 read files. */
    public SecurityCall getSecurityCall(int i) {
        return new SecurityCall(enablePrivilege, new Object[] { PRIVILEGES[i] });
    }

    public static class SecurityCall {
        private final Method method;
        private final Object[] arguments;

        SecurityCall(Method method, Object[] arguments) {
            this.method = method;
            this.arguments = arguments;
        }

        public Method getMethod() {
            return method;
        }

        public Object[] getArguments() {
            return arguments;
        }
    }
}
