/*
 * Stand-in for the Microsoft JVM's com.ms.lang.RegKey, a key of the Windows registry. Only that
 * JVM on Windows has a registry: here opening a key fails with RegKeyException, as the Microsoft
 * JVM does for a key it can't open.
 */
package com.ms.lang;

public class RegKey {

    public RegKey(int root, String subkey, int access) throws RegKeyException {
        throw new RegKeyException("no Windows registry: " + subkey);
    }

    public int getIntValue(String name) throws RegKeyException {
        throw new RegKeyException("no Windows registry: " + name);
    }

    public String getStringValue(String name) throws RegKeyException {
        throw new RegKeyException("no Windows registry: " + name);
    }

    public void setValue(String name, String value) throws RegKeyException {
        throw new RegKeyException("no Windows registry: " + name);
    }
}
