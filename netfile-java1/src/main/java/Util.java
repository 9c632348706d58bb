/*
 * Holds the state the applet's classes share, all of it static. The static block loads the
 * messages and fails class loading if they can't be read. init must run before any setting is
 * read: it resolves the page's addresses, POSTs func=loadContextData through NetFileConnection and
 * parses the answer's "name=value" lines into the fields. Until then the string settings are ""
 * and the flags false, and a setting the answer leaves out stays that way. The remaining methods
 * are helpers for layout, colours, host types and a duplicate-free list of host names.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * What the applet's classes share: its messages (res), the servlet's addresses from the page, the
 * user's NetFile settings from the servlet, the hosts' data, and a GridBag helper.
 */
class Util
{
    /** The applet's messages (srapNetFileJava1Applet.properties). */
    static Properties res = new Properties();

    /**
     * Both are read from res in the static block, so they are set before init runs.
     */
    static String productName;
    static String appName;
    /**
     * Empty until init. NetFileURL and OpenFileURL then get the same absolute servlet address.
     */
    static String NetFileURL = "";
    static String OpenFileURL = "";
    static String uploadURL = "";
    static String usersessionid = "";
    static String locale = "";
    static String tempdir = "";
    /**
     * VMS.getPass falls back to this when a share has no password of its own.
     */
    static String password = "";
    static String defaultOSCharset = "";
    static String maxsearchdir = "";
    static String fromAddress = "";
    static String replyToAddress = "";
    static String mailserver = "";
    /**
     * Each flag is true only when its setting is exactly "true"; a missing setting reads as "" and
     * gives false.
     */
    static boolean allowDownload;
    static boolean allowChgDomain;
    static boolean allowFTP;
    static boolean allowWin;
    static boolean allowNFS;
    static boolean allowNetware;
    static boolean b_any_changes_made_during_session;

    /** Host name to "type=..|username=..|password=..". */
    static Hashtable hostData = new Hashtable();
    /**
     * addHostName keeps this free of duplicates, so removeHostName's single removal takes the name
     * out completely.
     */
    private static Vector hostNames = new Vector();

    static
    {
        try
        {
            res.load(new InputStreamReader(Util.class.getResourceAsStream("/srapNetFileJava1Applet.properties"), "UTF-8"));
        }
        catch (IOException e)
        {
            // Wrapping the IOException makes the class fail to initialise, so every later use of
            // Util fails too instead of running without messages.
            throw new ExceptionInInitializerError(e);
        }
        productName = res.getProperty("productName");
        appName = res.getProperty("appName");
    }

    /**
     * The page's parameters: "nfid" (the user's session), "servletURL" (NetFileServlet) and
     * "uploadURL"; then the user's settings, which the servlet sends as lines "name=value".
     */
    static void init(NetFileApplet applet) throws IOException
    {
        usersessionid = applet.getParameter("nfid");
        NetFileURL = OpenFileURL = new URL(applet.getCodeBase(), applet.getParameter("servletURL")).toString();
        uploadURL = new URL(applet.getCodeBase(), applet.getParameter("uploadURL")).toString();
        Hashtable request = new Hashtable();
        request.put("func", "loadContextData");
        // A reply other than HTTP 200 already throws here, before any line is read.
        BufferedReader br = new NetFileConnection(applet, request, NetFileURL).sendRequest();
        Hashtable settings = new Hashtable();
        try
        {
            for (String line; (line = br.readLine()) != null;)
            {
                // A refusal inside a 200 answer aborts the whole load; the exception's message is
                // the text after "ERROR:".
                if (line.startsWith("ERROR:"))
                    throw new IOException(line.substring("ERROR:".length()));
                // indexOf > 0 skips lines without '=' or with an empty name. Only the first '='
                // splits, so "a=b=c" stores "b=c" under "a", and a repeated name keeps its last
                // value.
                if (line.indexOf('=') > 0)
                    settings.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
            }
        }
        finally
        {
            // The finally closes the reader on an "ERROR:" line as well.
            br.close();
        }
        locale = setting(settings, "Locale");
        tempdir = setting(settings, "sunPortalNetFileTempDir");
        defaultOSCharset = setting(settings, "sunPortalNetFileOSCharSet");
        maxsearchdir = setting(settings, "sunPortalNetFileMaxSearchDir");
        fromAddress = setting(settings, "sunPortalUserFromAddress");
        replyToAddress = setting(settings, "sunPortalUserReplyToAddress");
        mailserver = setting(settings, "mailserver");
        allowDownload = setting(settings, "sunPortalNetFileAllowDownload").equals("true");
        allowChgDomain = setting(settings, "sunPortalNetFileAllowChangeDomain").equals("true");
        allowFTP = setting(settings, "sunPortalNetFileAccessFTP").equals("true");
        allowWin = setting(settings, "sunPortalNetFileAccessWin").equals("true");
        allowNFS = setting(settings, "sunPortalNetFileAccessNFS").equals("true");
        allowNetware = setting(settings, "sunPortalNetFileAccessNetware").equals("true");
    }

    private static String setting(Hashtable settings, String name)
    {
        Object value = settings.get(name);
        return value == null ? "" : (String) value;
    }

    /** Adds the component to the container (a GridBagLayout) in that cell. */
    static void constrain(Container container, Component component, int x, int y, int width,
                          int height, int fill, int anchor, double weightx, double weighty)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = width;
        c.gridheight = height;
        c.fill = fill;
        c.anchor = anchor;
        c.weightx = weightx;
        c.weighty = weighty;
        c.insets = new Insets(2, 2, 2, 2);
        container.add(component, c);
    }

    /** The colour a message gives ("#rrggbb"), else the default. */
    static Color getUserColor(String color, Color dflt)
    {
        try
        {
            // Color.decode throws NumberFormatException on bad text and NullPointerException on
            // null; both are RuntimeExceptions, so either yields dflt.
            return Color.decode(color);
        }
        catch (RuntimeException e)
        {
            return dflt;
        }
    }

    /** The portal sets no upload limit. */
    static long getUploadLimit()
    {
        return Long.MAX_VALUE;
    }

    /** Sets the host's type from its name in the type lists, or from a type itself. */
    static void setMachineType(Machine m, String protocol) throws InvalidMachineTypeException
    {
        String[] names = { "ftp", "win", "nfs", "netware", "auto" };
        String[] types = { "FTP", "WIN", "NFS", "NETWARE", "autodetect" };
        for (int i = 0; i < names.length; i++)
        {
            // Only an exact match with a localised label is replaced by its internal type; any
            // other value goes to setType unchanged.
            if (res.get(names[i]).equals(protocol))
                protocol = types[i];
        }
        m.setType(protocol);
    }

    /** Sets the host's protocol back to that of a type. */
    static void setProtocolType(Machine m, String type) throws InvalidMachineTypeException
    {
        m.setType(type);
    }

    /** A type's name in the type lists. */
    static String getProtocolLabel(String type)
    {
        // "NT" shares the "win" label and "autodetect" uses "auto"; other types are lower-cased,
        // so "NFS" looks up "nfs". A type without a label returns itself.
        String key = type.equals("NT") ? "win" : type.equals("autodetect") ? "auto" : type.toLowerCase();
        return res.getProperty(key, type);
    }

    static void addHostName(String name)
    {
        if (!hostNames.contains(name))
            hostNames.addElement(name);
    }

    static void removeHostName(String name)
    {
        hostNames.removeElement(name);
    }
}
