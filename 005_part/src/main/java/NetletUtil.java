/*
 * Loads localized message strings from the server's Netlet configuration into static state shared
 * by all callers, and formats them. The constructor has to run first: until it succeeds getString
 * returns "" for every key, and format uses the locale built from the bundle's lang, country and
 * variant entries. rfc1522 separately turns non-ASCII text into an RFC 1522 encoded word.
 */
import com.sun.portal.netlet.econnection.Base64;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;

public class NetletUtil {
    private static PropertyResourceBundle resources = null;
    private static Locale locale;

    public NetletUtil(SServer theServer) {
        try {
            InputStream res = theServer.netletConfig("loadResources", true);
            try {
                resources = new PropertyResourceBundle(res);
            } finally {
                try {
                    // The stream is closed even when parsing fails; an error on close is only
                    // printed.
                    res.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A missing lang, country or variant entry throws here, and the catch below then sets
            // resources back to null.
            locale = new Locale(getString("lang"),
                    getString("country"), getString("variant"));
        } catch (Exception e) {
            resources = null;
            System.out.println("Netlet cannot read resources URL: " + e);
        }
    }

    public static String getString(String key) {
        try {
            return (resources == null) ? "" : resources.getString(key);
        } catch (MissingResourceException e) {
            // The key is appended to the message so the missing entry can be identified.
            throw new MissingResourceException(e.getMessage() + ": " + key, "Netlet", key);
        }
    }

    public static String format(String key, Object[] args) {
        MessageFormat format = new MessageFormat(getString(key));
        format.setLocale(locale);
        // With the pattern "Connected to {0}" and the argument "gw", the result is "Connected to
        // gw".
        return format.format(args, new StringBuffer(), null).toString();
    }

    public static String format(String key, Object arg) {
        return format(key, new Object[]{arg});
    }

    // RFC 1522 encoding routine for Unicode strings.

    public static String rfc1522(String string) {
        boolean nonASCIIChars = false;
        for (int i = 0; i < string.length(); i++) {
            // Any character above 0x7f, outside 7-bit ASCII, forces encoding.
            if (string.charAt(i) > 0x7f) {
                nonASCIIChars = true;
            }
        }

        // Plain ASCII strings are returned unchanged.

        if (!nonASCIIChars) {
            return string;
        } else {
            StringBuffer sb = new StringBuffer();
            // The encoded-word form is "=?" charset "?B?" Base64 text "?=", where B selects
            // Base64.
            sb.append("=?UTF-8?B?");
            sb.append(Base64.encode(string));
            sb.append("?=");
            return sb.toString();
        }
    }
}
