package com.sun.portal.wireless.util;

import java.io.FileInputStream;
import java.util.Map;
import java.util.Properties;

public class MAConfigProperties {
    private static Properties props = null;
    private static String MAP_CONFIG_PROPERTIES = "/etc/opt/SUNWportal/MAConfig.properties";

    static {
        FileInputStream in = null;
        try {
            // Created before loading so that a failed read leaves an empty table instead of null,
            // and lookups then give null or the default rather than throwing.
            props = new Properties();
            in = new FileInputStream(MAP_CONFIG_PROPERTIES);
            props.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

	/**
	 * This static method retrieves 
	 * the value for the key passed as argument from config properties
	 * 
	 * @param key String key name
	 * @return String value of the key
	 */                
	public static String get(String key) {
	    return (String) props.get(key);
	}

	/**
	 * This static method retrieves 
	 * the value for the key passed as argument from config properties
	 * 
	 * @param key String key name
	 * @param defaultValue Value to use if the key is not defined
	 * @return String value of the key
	 */                
	public static String get(String key, String defaultValue) {
	    String value = (String) props.get(key);
	    if (value == null)  {
	        value = defaultValue;
	    }
	    return value;
	}
    
	/**
     * This static method retrieves all the config properties 
	 * 
     * @return Map copy of all the config properties
     */
    
	public static Map getAll() {
        // The clone is a shallow copy, so changes to the returned map never alter the loaded
        // properties.
        return (Map) props.clone();
    }

}
