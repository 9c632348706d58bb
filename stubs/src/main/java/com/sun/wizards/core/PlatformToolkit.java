// Stand-in for the installer wizard toolkit's platform toolkit (a host program's class): the
// registry folders and values it is asked to write are kept in memory, one map per root key.
package com.sun.wizards.core;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PlatformToolkit {

    private final Map<Integer, Map<String, String>> registry = new HashMap<Integer, Map<String, String>>();

    private Map<String, String> root(int rootKey) {
        Map<String, String> folders = registry.get(rootKey);
        if (folders == null) {
            folders = new TreeMap<String, String>();
            registry.put(rootKey, folders);
        }
        return folders;
    }

    public void createRegistryFolder(int rootKey, String folder) {
        if (!root(rootKey).containsKey(folder)) {
            root(rootKey).put(folder, null);
        }
    }

    public void setRegistryValue(int rootKey, String entry, String value) {
        root(rootKey).put(entry, value);
    }

    public void deleteRegistryFolder(int rootKey, String folder) {
        root(rootKey).keySet().removeIf(k -> k.equals(folder) || k.startsWith(folder + "\\"));
    }
}
