package com.sun.portal.community.mc.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * The settings of the community membership and configuration manager, from the class-path
 * resource "cmc.properties": "contributors" lists the contributor types (comma separated);
 * "TYPE.node", "TYPE.nodeManager" and "TYPE.user" name each type's classes. The same
 * properties are handed to every contributor.
 */
public class CMCProperties {

    private static Properties properties;

    public static synchronized Properties getProperties() {
        if (properties == null) {
            Properties p = new Properties();
            InputStream in = CMCProperties.class.getClassLoader().getResourceAsStream("cmc.properties");
            try {
                if (in != null) {
                    try {
                        p.load(in);
                    } finally {
                        in.close();
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read cmc.properties", e);
            }
            properties = p;
        }
        return properties;
    }

    public static Iterator getContributorNames() {
        List names = new ArrayList();
        for (String name : getProperties().getProperty("contributors", "").split(",")) {
            if (name.trim().length() > 0) {
                names.add(name.trim());
            }
        }
        return names.iterator();
    }

    public static Class getNodeClass(String type) {
        return getClass(type, "node");
    }

    public static Class getNodeManagerClass(String type) {
        return getClass(type, "nodeManager");
    }

    public static Class getUserClass(String type) {
        return getClass(type, "user");
    }

    /** The class the setting TYPE.KIND names; null when there is none. */
    private static Class getClass(String type, String kind) {
        String name = getProperties().getProperty(type + "." + kind);
        try {
            return name == null ? null : Class.forName(name.trim());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
