/*
 * Stand-in for the identity server's client SDK: its settings, read from the JVM's system
 * properties (-Dname=value).
 */
package com.iplanet.am.util;

public class SystemProperties {

    public static String get(String key) {
        return System.getProperty(key);
    }

    public static String get(String key, String def) {
        return System.getProperty(key, def);
    }
}
