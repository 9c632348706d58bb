package com.sun.portal.wireless.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * This class reads MobileAccess configuration
 * parameters from a properties file.
 */

public class MAConfigProperties {

    private static Properties props = null;
    private static String MAP_CONFIG_PROPERTIES
	    = "/etc/opt/SUNWps/MAConfig.properties";

    static {
        FileInputStream in = null;
        try {
            // Created before loading so that a missing or unreadable file leaves an empty set
            // rather than null, and every lookup then misses.
            props = new Properties();
	    // Hardcode the properties file name
            in = new FileInputStream(MAP_CONFIG_PROPERTIES);
            props.load(in);
        } catch (Exception e) {
            // The failure is only printed, so the class still initialises.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns a configuration parameter corresponding to the key
     * passed as input parameter.
     * @param key the input key corresponding to the parameter required
     * @return String
     */

    public static String get(String key)
    {
        return (String) props.get(key);
    }

    /**
     * Returns a configuration parameter corresponding to the key
     * passed as input parameter. If the key has a 'null' value,
     * default value is returned. This method does not in-turn call
     * the get(String) method.
     * @param key the key corresponding to the configuration parameter
     * @param defaultVal the default value
     * @return String value corresponding to the key
     */

    public static String get(String key,String defaultVal)
    {
        // A missing key, including after a failed load, yields defaultVal.
        String val = (String) props.get(key);
        if (val == null) {
            val = defaultVal;
        }
        return val;
    }

    /**
     * Returns all the stored configuration parameters
     * @return Map containing the KEY-VALUE pairs of configuration parameters
     */

    public static Map getAll()
    {
        // Returns a clone, so changes to the returned map do not alter the loaded properties.
        return (Map) props.clone();
    }

}
