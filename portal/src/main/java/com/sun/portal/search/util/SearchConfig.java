package com.sun.portal.search.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The search server's settings: the "name=value" lines of its search.conf ('#' starts a comment).
 * A value set before the file is read (null to drop the name) wins over the file's.
 */
public class SearchConfig {

    private static String configFile = null;
    private static Map values = new HashMap();
    private static boolean loaded = false;

    /** Names the search.conf to read; forgets the values read before. */
    public static synchronized void init(String file) {
        configFile = file;
        values = new HashMap();
        loaded = false;
    }

    /** Reads the file named by init, once. */
    public static synchronized Map getSearchConfig() {
        if (!loaded && configFile != null) {
            try {
                BufferedReader in = new BufferedReader(new FileReader(configFile));
                try {
                    String line;
                    while ((line = in.readLine()) != null) {
                        line = line.trim();
                        int eq = line.indexOf('=');
                        if (line.startsWith("#") || eq <= 0) continue;
                        String name = line.substring(0, eq).trim();
                        if (!values.containsKey(name)) values.put(name, line.substring(eq + 1).trim());
                    }
                } finally {
                    in.close();
                }
                loaded = true;
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + configFile + ": " + e.getMessage());
            }
        }
        return values;
    }

    public static synchronized String getValue(String name) {
        return (String) getSearchConfig().get(name);
    }

    public static synchronized void setValue(String name, String value) {
        values.put(name, value);
    }
}
