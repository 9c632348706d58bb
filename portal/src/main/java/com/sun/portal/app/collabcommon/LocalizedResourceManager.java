/*
 * Both public methods wrap their context's getResource in Resources, so one private search serves
 * portlets and servlets alike. It builds the language-and-country and the language-only names and
 * tests each before the plain path.
 */
package com.sun.portal.app.collabcommon;

import java.net.MalformedURLException;
import java.util.Locale;

import javax.portlet.PortletContext;
import javax.servlet.ServletContext;

/**
 * Finds the file of a web application in the user's language: for "/a/b.html" and fr_CA it
 * looks for "/a/b_fr_CA.html", then "/a/b_fr.html", then "/a/b.html", and gives the first
 * that the application holds (null when none).
 */
public class LocalizedResourceManager {

    public static String getLocalizedFile(final PortletContext ctx, String path, Locale locale) {
        return getLocalizedFile(new Resources() {
            public boolean exists(String p) throws MalformedURLException {
                return ctx.getResource(p) != null;
            }
        }, path, locale);
    }

    public static String getLocalizedFile(final ServletContext ctx, String path, Locale locale) {
        return getLocalizedFile(new Resources() {
            public boolean exists(String p) throws MalformedURLException {
                return ctx.getResource(p) != null;
            }
        }, path, locale);
    }

    private interface Resources {
        boolean exists(String path) throws MalformedURLException;
    }

    private static String getLocalizedFile(Resources ctx, String path, Locale locale) {
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name, so the file has no extension:
        // "/a.b/c" gives base "/a.b/c" and ext "".
        if (dot < path.lastIndexOf('/')) {
            dot = path.length();
        }
        String base = path.substring(0, dot);
        String ext = path.substring(dot);
        String[] candidates = locale == null ? new String[0] : new String[] {
            "_" + locale.getLanguage() + "_" + locale.getCountry(), "_" + locale.getLanguage() };
        try {
            for (String suffix : candidates) {
                // A locale without a country yields "_fr_", which is skipped so that "_fr" is
                // tried next.
                if (!suffix.endsWith("_") && ctx.exists(base + suffix + ext)) {
                    return base + suffix + ext;
                }
            }
            return ctx.exists(path) ? path : null;
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
