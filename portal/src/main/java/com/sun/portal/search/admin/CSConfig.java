package com.sun.portal.search.admin;

import com.sun.portal.search.util.SearchConfig;

import java.io.File;

/**
 * Where the console's search server instance is: its directory (config/search.conf in it) and
 * the web application's URI.
 */
public class CSConfig {

    private static String serverRoot = null;
    private static String dynamicURI = "";

    public static void init(String root) {
        serverRoot = root;
        SearchConfig.init(root + File.separator + "config" + File.separator + "search.conf");
    }

    public static String getServerRoot() {
        return serverRoot;
    }

    public static String getDynamicURI() {
        return dynamicURI;
    }

    public static void setDynamicURI(String uri) {
        dynamicURI = uri;
    }
}
