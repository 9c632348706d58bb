/*
 * Parses one cookie string in either of two formats chosen at construction: a Set-Cookie header,
 * read for name, value, domain and path, or a semicolon-separated parameter list kept as a table.
 * The getters answer per format, and the parameter format always reports one fixed cookie name.
 * findCookie picks a parsed Set-Cookie by name, and isValidFor checks a host and request URI
 * against the parsed domain and path.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

public class SsoCookie {
    private String path;
    private String cookieHeader;
    private String cookieValue;
    private String domain;
    private Hashtable cookieParams = new Hashtable();
    private String cookieName;
    private String format;

    public static String SET_COOKIE_FORMAT_KEY = "SET_COOKIE_FORMAT";
    public static String APPLETPARAM_COOKIE_FORMAT_KEY = "APPLETPARAM_COOKIE_FORMAT";


    /**
     * Parses the set-cookie message into the page cookie key, and value
     */
    private void parseSetCookie() {
        StringTokenizer tokens;
        String property;
        String name;
        String value;
        int index;

        tokens = new StringTokenizer(this.cookieHeader, ";");

        while (tokens.hasMoreTokens()) {

            property = tokens.nextToken();
            // Tokens without '=', such as Secure, are skipped. For example, "SID=abc;
            // Domain=.example.com; Path=/app" gives name SID, value abc, domain .example.com and
            // path /app; values are not trimmed, so "SID= abc" keeps its space.
            index = property.indexOf('=');
            if (index == -1) {
                continue;
            }
            name = property.substring(0, index).trim();
            value = property.substring(index + 1, property.length());

            // Names are trimmed and attribute names are compared ignoring case. The first other
            // name=value pair gives the cookie name and value; later ones are attributes.
            if (name.equalsIgnoreCase("Domain")) {
                domain = value;
            } else if (name.equalsIgnoreCase("Path")) {
                path = value;
            } else if (cookieName == null) {
                cookieName = name;
                cookieValue = value;
            }
        }
    }


    /*
     * returns cookie string in the format required in the "Cookie" http header
     * used in http GET request when there is a cookie file. Only the cookie
     * name and its value is needed in the cookie string. Not domain and path.
     */
    public String toCookieString() {
        StringBuffer buffer = new StringBuffer();
        // Yields just name=value, e.g. SID=abc, taken through the format-aware getters.
        buffer.append(getCookieName()).append("=").append(getCookieValue());
        return buffer.toString();
    }

    public String getCookieHeader() {
        return cookieHeader;
    }

    public String getCookieName() {
        // In the parameter format the name is a constant rather than anything parsed.
        if (format.equals(SET_COOKIE_FORMAT_KEY)) {
            return cookieName;
        } else {
            return "iPlanetDirectoryPro";
        }
    }

    // finds the cookie with the given name among Set-Cookie header strings
    public static SsoCookie findCookie(String cookieNameToFind, Vector cookies) {
        Iterator iter;
        SsoCookie ret=null;
        String cookieStr="";
        SsoCookie one=null;

        // Null or empty input returns null without parsing anything.
        if(cookies == null || cookies.isEmpty()) {
            return ret;
        }

        iter = cookies.iterator();

        while(iter.hasNext()) {
             cookieStr = (String)iter.next();
             one = new SsoCookie(cookieStr, SET_COOKIE_FORMAT_KEY);
             // The match is exact and case-sensitive, and the first matching string wins.
             if (one.getCookieName().equals(cookieNameToFind)) {
                 ret = one;
                 break;
             }
        }
        return ret;
    }


    public String getCookieValue() {
        if (format.equals(SET_COOKIE_FORMAT_KEY)) {
            return cookieValue;
        } else {
            // keys() and elements() of the same unchanged Hashtable walk the entries in the same
            // order, so the two enumerations stay paired. Keys keep spaces from parsing and are
            // trimmed only here: for "a=1; N=xyz", where N is the fixed name, the key " N" matches
            // and xyz is returned. With no match the last visited value comes back; an empty table
            // gives null.
            Enumeration values = cookieParams.elements();
            String pname = null;
            String value = null;
            Enumeration keys = cookieParams.keys();
            while (keys.hasMoreElements()) {
                pname = ((String) keys.nextElement()).trim();
                value = ((String) values.nextElement()).trim();
                if (pname.equals("iPlanetDirectoryPro")) {
                    break;
                }
            }
            return value;
        }
    }

    public SsoCookie() {
    }

    public String getDomain() {
        return domain;
    }

    public boolean isValidFor(String host, String requestUri) {
        // A cookie without a Domain attribute never matches; with no Path any URI on a matching
        // host passes, otherwise the URI must start with the path.
        if (getDomain() == null) {
            return false;
        }
        if (domainMatches(host, getDomain())) {
            if (path == null) {
                return true;
            } else if (requestUri.startsWith(path)) {
                return true;
            }
        }
        return false;
    }

    private static boolean domainMatches(String host, String cookieDomain) {
        // Locale.ENGLISH keeps the lowercasing independent of the default locale.
        String h = host.toLowerCase(Locale.ENGLISH);
        String d = cookieDomain.toLowerCase(Locale.ENGLISH);
        if (h.equals(d)) {
            return true;
        }
        if (d.startsWith(".")) {
            return h.endsWith(d) || h.equals(d.substring(1));
        }
        return h.endsWith("." + d);
    }

    public void parse() {
        // A null header leaves every parsed field null, and an unrecognised format parses nothing.
        if (cookieHeader == null) {
            return;
        }
        if (format.equals(SET_COOKIE_FORMAT_KEY)) {
            parseSetCookie();
        } else if (format.equals(APPLETPARAM_COOKIE_FORMAT_KEY)) {
            parseAppletParams();
        }
    }

    public String getPath() {
        return path;
    }

    public SsoCookie(String cookieHeader, String format) {
        this.cookieHeader = cookieHeader;
        this.format = format;
        parse();
    }

    /*
     * create cookieparams table from the applet params.
     */
    private void parseAppletParams() {
        StringTokenizer tokens;
        String name = null;
        String value = null;
        int index;
        tokens = new StringTokenizer(this.cookieHeader, ";");
        while (tokens.hasMoreTokens()) {
            String property = tokens.nextToken();
            index = property.indexOf('=');
            if (index != -1) {
                name = property.substring(0, index);
                value = property.substring(index + 1, property.length());
                // A repeated name keeps only its last value.
                cookieParams.put(name, value);
            }
        }
    }
}
