/*
 * Serves the NetFile applets through three routes chosen in doPost: AWT form requests go to
 * serveJava1, requests naming a RequestID go to sendFile, and any other body is read as a
 * serialized NetFileRequest through a stream that accepts only listed classes. Both applet routes
 * end in process, which turns the session ID into an SSO token, requires NetFile to be allowed,
 * answers loadContextData and saveSession itself, and otherwise checks the target host against the
 * user's allow and deny lists before handing the Hashtable to FileOption. pendingFiles links a
 * downloadFile or openFile request to the later fetch in sendFile, which removes the entry so it
 * is served once. logMgr is created once in init and shared by every request.
 */
package com.sun.portal.netfile;

import com.iplanet.am.util.AMPasswordUtil;
import com.iplanet.am.util.Debug;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.netfile.servlet.NetFileContext;
import com.sun.portal.netfile.servlet.NetFileContextImpl;
import com.sun.portal.netfile.servlet.NetFileHostDataProcessor;
import com.sun.portal.netfile.servlet.NetFileHostDenialProcessor;
import com.sun.portal.netfile.servlet.NetFileLogManager;
import com.sun.portal.netfile.servlet.NetFileResource;
import com.sun.portal.netfile.servlet.NetFileResponseGenerator;
import com.sun.portal.netfile.shared.NetFileException;
import com.sun.portal.netfile.transport.NetFileRequest;
import com.sun.portal.netfile.transport.NetFileSession;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The NetFile applet's server. A request is a serialized NetFileRequest whose Hashtable names
 * the operation under "Function"; the answer is a serialized NetFileResponse. The user is the
 * one signed in with the request's session ID, and may use NetFile only when the directory says
 * so; the hosts the user reaches pass the administrator's allow and deny lists. A file to
 * download or open is first named in a request ("downloadFile", "openFile") and then fetched
 * once, by its RequestID, as a plain HTTP request (the applet's carries the session ID as "nfid").
 * The AWT applet's requests are forms whose "func" names the operation (the session ID is the
 * header "nfid"); they are answered in lines of text, a failure as "ERROR:" and its message, and
 * a file it named is fetched by its "nfid" parameter.
 */
public class NetFileServlet extends HttpServlet {

    /** The bundle of NetFile's server messages. */
    public static final String BUNDLE = "srapNetFileAppletJava1";

    /**
     * Static, so it is shared across servlet instances; it stays null when it could not be opened,
     * and FileOption then skips logging.
     */
    public static NetFileLogManager logMgr;

    /** Session ID to the session's SessionTempDirCounter, from the session's start. */
    public static Map mapIDInUseCount = Collections.synchronizedMap(new HashMap());

    /**
     * RequestID to the request's Hashtable with "nfid" added; filled by process for downloadFile
     * and openFile and emptied by sendFile. It is synchronized because requests run on concurrent
     * threads.
     */
    private static Map pendingFiles = Collections.synchronizedMap(new HashMap());

    private static Debug debug = Debug.getInstance("srapNetFile");

    /**
     * createRequestInputStream resolves only these class names; any other class in a request
     * stream raises InvalidClassException, which doPost answers with 400. java.lang.Number is
     * listed because resolveClass is also called for the superclass of Integer and Long, and
     * Object[] because a Vector is serialized with its element array.
     */
    private static final Set REQUEST_CLASSES = new HashSet(Arrays.asList(new String[] {
        "com.sun.portal.netfile.transport.NetFileRequest", "java.util.Hashtable",
        "java.util.Vector", "java.util.ArrayList", "[Ljava.lang.Object;", "java.lang.String",
        "java.lang.Boolean", "java.lang.Number", "java.lang.Integer", "java.lang.Long"
    }));

    /** The AWT applet's operations, and the ones of process() that do them. */
    private static final Map JAVA1_FUNCTIONS = new HashMap();

    /** The AWT applet's request fields, and those of process(). */
    private static final String[][] JAVA1_FIELDS = {
        { "machine", "systemName" }, { "type", "SysType" }, { "username", "UserID" },
        { "pass", "Password" }, { "VMS", "shareName" }, { "machine_encoding", "CharSet" },
        { "locale", "Locale" }, { "nfid", "RequestID" }, { "filename", "FileName" },
        { "pattern", "SearchPattern" }, { "maxsearchdir", "MaxSearchDir" },
        { "compressMethod", "CompressType" }, { "mailserver", "MailServer" },
        { "fromaddr", "FromAddress" }, { "replyto", "ReplyToAddress" }, { "toname", "ToAddress" },
        { "ccname", "CcAddress" }, { "bccname", "BccAddress" }, { "subject", "Subject" },
        { "msgtext", "Message" } };

    static {
        // Read in pairs: the AWT func, then the process function it maps to, e.g. "deleteFile" to
        // "deleteFiles" and "Open" to "openFile". A func not listed here gets 400 in serveJava1.
        String[] names = { "loadContextData", "loadContextData", "getMachineType", "addSystem",
            "expandDir", "getFiles", "download_folder", "getFiles", "check_for_existance_of_file",
            "checkFileExists", "deleteFile", "deleteFiles", "compress", "compressFile", "mailFile",
            "mailFile", "searchFile", "searchFiles", "openFile", "openFile", "Open", "openFile" };
        for (int i = 0; i < names.length; i += 2) {
            JAVA1_FUNCTIONS.put(names[i], names[i + 1]);
        }
    }

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        try {
            // The null check keeps an existing log manager when init runs again; if creation
            // fails, the error is only logged and logMgr stays null.
            if (logMgr == null) {
                logMgr = new NetFileLogManager();
            }
        } catch (Exception e) {
            debug.error("NetFile log could not be opened", e);
        }
    }

    /** The browser fetches a file to open. */
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
        // GET only fetches a file named before; every other operation comes by POST.
        sendFile(req, res);
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
        // The order matters: an AWT form is recognised first, then a fetch by RequestID, and only
        // then is the body read as a serialized object.
        if (req.getParameter("func") != null) {
            serveJava1(req, res);
            return;
        }
        if (req.getParameter("RequestID") != null) {
            sendFile(req, res);
            return;
        }
        Vector reqData = new Vector();
        NetFileResponseGenerator generator;
        try {
            // A stream that is not a NetFileRequest, or holds a class not listed, fails here and
            // ends in the outer catch with 400.
            NetFileRequest request = (NetFileRequest) createRequestInputStream(
                req.getInputStream()).readObject();
            // reqData carries the request and session IDs into the response on both success and
            // failure.
            reqData.add(request.getRequestID());
            reqData.add(request.getSessionID());
            try {
                Hashtable data = request.getRequestObject();
                Object result = process(request.getSessionID(), data);
                generator = new NetFileResponseGenerator(req, res, reqData, result);
                generator.createDefaultResponse();
                // For checkFileExists the result (2002 found, 2003 not) is also the response type;
                // every other success is 2001.
                generator.setResponseType("checkFileExists".equals(data.get("Function"))
                    ? ((Integer) result).intValue() : 2001);
                generator.setResponseObject(result);
            } catch (NetFileException e) {
                debug.message("NetFile request failed", e);
                // The failure text is localized with the request's "Locale", or the default bundle
                // when it has none.
                generator = new NetFileResponseGenerator(req, res, reqData,
                    e.getMessage(getBundle((String) request.getRequestObject().get("Locale"))));
                generator.createDefaultFailureResponse();
            }
            res.setContentType("application/octet-stream");
            generator.generateResponse(new ObjectOutputStream(res.getOutputStream()));
        } catch (Exception e) {
            debug.error("Bad NetFile request", e);
            res.sendError(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

    /** A request of the AWT applet, done by process() and answered in its lines. */
    private void serveJava1(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String func = req.getParameter("func");
        // An unknown or unmapped func is answered with 400 before anything runs.
        String function = (String) JAVA1_FUNCTIONS.get(func);
        if (function == null) {
            res.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        Hashtable data = new Hashtable();
        data.put("Function", function);
        // Parameters the form lacks are left out, as Hashtable does not take null values.
        for (int i = 0; i < JAVA1_FIELDS.length; i++) {
            String value = req.getParameter(JAVA1_FIELDS[i][0]);
            if (value != null) {
                data.put(JAVA1_FIELDS[i][1], value);
            }
        }
        if (data.get("SysType") != null) {
            // Upper-casing lets lower-case values such as "ftp" match the exact-case tests in
            // FileOption.
            data.put("SysType", ((String) data.get("SysType")).toUpperCase()); // "autodetect"
        }
        // "/", "//sub", "\\sub" and "/sub" all name folders below the share
        String dir = req.getParameter("dir") == null ? "" : req.getParameter("dir");
        // Backslashes become slashes, runs of slashes collapse and a trailing slash is dropped:
        // "//sub/" gives "/sub", and "/" gives "", the share's top.
        data.put("folderName", ("/" + dir.replace('\\', '/')).replaceAll("/+", "/").replaceAll("/$", ""));
        // a list of files: "a*b*" to delete, "a*,b*," to mail, "a\n" to compress
        List files = new ArrayList();
        String names = req.getParameter("filename") == null ? "" : req.getParameter("filename");
        // Any of '*', ',' or newline separates names and empty tokens are dropped, so "a*b*" gives
        // [a, b]; FileNames is always present, empty when there is no filename.
        for (StringTokenizer t = new StringTokenizer(names, "*,\n"); t.hasMoreTokens();) {
            files.add(t.nextToken());
        }
        data.put("FileNames", files);
        // The AWT applet sends its session ID as a header, not in the body.
        String session = req.getHeader("nfid");
        // Set before getWriter so that the writer encodes as UTF-8.
        res.setContentType("text/plain; charset=UTF-8");
        PrintWriter out = res.getWriter();
        try {
            Object result = process(session, data);
            // loadContextData's answer is printed as name=value lines, and only String values are
            // printed, so the hosts lists are left out.
            if (result instanceof NetFileSession) {
                Hashtable params = ((NetFileSession) result).getSessionParams();
                for (Iterator i = params.keySet().iterator(); i.hasNext();) {
                    Object name = i.next();
                    if (params.get(name) instanceof String) {
                        out.println(name + "=" + params.get(name));
                    }
                }
            } else if ("getFiles".equals(function)) {
                // Four lines per entry: "d" for a folder or "-" for a file, then the name, the
                // size and the date.
                String[] entries = (String[]) result;
                for (int i = 0; i < entries.length; i++) {
                    String[] entry = entries[i].split("\t", 4);
                    out.println(entry[0].equals("D") ? "d" : "-");
                    out.println(entry[3]);
                    out.println(entry[1]);
                    out.println(entry[2]);
                }
            } else if ("searchFiles".equals(function)) {
                // shareName loses its leading and trailing slashes and gets one leading slash,
                // then is put before each found path; the empty string that search gives for no
                // match prints as an empty line.
                String share = "/" + ((String) data.get("shareName")).replaceAll("^/+|/+$", "");
                String[] found = (String[]) result;
                for (int i = 0; i < found.length; i++) {
                    out.println(found[i].length() == 0 ? "" : share + found[i]);
                }
            } else if ("checkFileExists".equals(function)) {
                // 2002 means found and prints "YES"; 2003 prints "NO".
                out.println(((Integer) result).intValue() == 2002 ? "YES" : "NO");
            } else {
                out.println(result);
            }
        } catch (NetFileException e) {
            // The error is localized with the form's "locale", then logged under the session's
            // token; when no token can be made from the session, it goes only to the debug log.
            String message = e.getMessage(getBundle(req.getParameter("locale")));
            out.println("ERROR:" + message);
            try {
                new com.sun.portal.netfile.servlet.java1.NetFileLogManager(
                    SSOTokenManager.getInstance().createSSOToken(session)).doError(func + ": " + message);
            } catch (Exception notSignedIn) {
                debug.message("NetFile error not logged", notSignedIn);
            }
        }
    }

    private static NetFileResource getBundle(String locale) {
        // A null locale is passed as "".
        return NetFileResource.getInstance(BUNDLE, locale == null ? "" : locale);
    }

    private Object process(String sessionID, Hashtable data) throws NetFileException {
        SSOToken token;
        NetFileContext context;
        try {
            // Any failure to make a token or context becomes code 1.
            token = SSOTokenManager.getInstance().createSSOToken(sessionID);
            context = new NetFileContextImpl(token);
        } catch (Exception e) {
            throw new NetFileException(1, e.getMessage());
        }
        // The session must be valid and the user allowed to run NetFile, otherwise code 1.
        if (!context.isSessionValid(token) || !context.isExecutable()) {
            throw new NetFileException(1, "NetFile is not allowed");
        }
        String function = (String) data.get("Function");
        // These two name no host, so they are answered before checkHost.
        if ("loadContextData".equals(function)) {
            return loadContextData(sessionID, token, context);
        } else if ("saveSession".equals(function)) {
            return saveSession(context, (List) data.get("hosts"));
        }
        // The first preferences map is the user's attributes, each a Set of values, as values()
        // reads them.
        Map user = context.getPreferences()[0];
        // Every other function, addSystem included, is refused with code 3 or 2 unless the host
        // passes.
        checkHost(user, (String) data.get("systemName"));
        if ("downloadFile".equals(function) || "openFile".equals(function)) {
            // execute's last branch confirms that the file exists (code 11 otherwise) before the
            // fetch is registered; its result is not used.
            new FileOption(logMgr, (String) data.get("CharSet"), token).execute(function, data);
            data.put("nfid", sessionID);
            // Waits under its RequestID until sendFile takes it; a reused RequestID replaces the
            // earlier entry.
            pendingFiles.put(data.get("RequestID"), data);
            return "SUCCESS";
        }
        return new FileOption(logMgr, (String) data.get("CharSet"), token).execute(function, data);
    }

    private static List values(Map attributes, String name) {
        Set values = attributes == null ? null : (Set) attributes.get(name);
        // A null map or a missing attribute gives an empty list; the Set is copied into a list in
        // its iteration order.
        return values == null ? new ArrayList() : new ArrayList(values);
    }

    private static String value(Map attributes, String name) {
        List values = values(attributes, name);
        // The first value, or "" when there is none.
        return values.isEmpty() ? "" : (String) values.get(0);
    }

    /** A host may be reached when its name resolves and the allow and deny lists let it. */
    private void checkHost(Map user, String host) throws NetFileException {
        InetAddress[] addresses;
        try {
            // The name is resolved with the user's default domain; a name that cannot be resolved
            // gives code 3, and one the lists refuse gives code 2.
            addresses = NetFileHostDenialProcessor.getHostAddress(host,
                value(user, "sunPortalNetFileDefaultDomain"));
        } catch (UnknownHostException e) {
            throw new NetFileException(3, host);
        }
        if (!new NetFileHostDenialProcessor().isHostAllowed(
                values(user, "sunPortalNetFileAllowedHostList"),
                values(user, "sunPortalNetFileDeniedHostList"), host, addresses, true)) {
            throw new NetFileException(2, host);
        }
    }

    /** The user's settings, mail addresses, hosts (saved ones merged with common ones). */
    private NetFileSession loadContextData(String sessionID, SSOToken token, NetFileContext context)
            throws NetFileException {
        Map user = context.getPreferences()[0];
        Hashtable params = new Hashtable();
        // Each user attribute is flattened to its first value.
        for (Iterator i = user.keySet().iterator(); i.hasNext();) {
            String name = (String) i.next();
            params.put(name, value(user, name));
        }
        try {
            // Failing to read the principal's name gives code 1.
            params.put("userId", token.getPrincipal().getName());
        } catch (Exception e) {
            throw new NetFileException(1, e.getMessage());
        }
        params.put("Locale", context.getUserLocale().toString());
        context.loadMailAttributesAsCollection(params);
        NetFileResource bundle = getBundle(context.getUserLocale().toString());
        NetFileHostDataProcessor hosts = new NetFileHostDataProcessor(logMgr, context, bundle);
        hosts.setDefaultDomain(value(user, "sunPortalNetFileDefaultDomain"));
        // The organization's common host data is merged with the user's denied, allowed and saved
        // host lists, and the common hosts not merged are appended after them.
        Vector merged = new Vector(hosts.getMergedCommonUserHosts(
            context.getOrganizationAttribute("srapNetFileService",
                "sunPortalNetFileCommonHostData", ""),
            values(user, "sunPortalNetFileDeniedHostList"),
            values(user, "sunPortalNetFileAllowedHostList"),
            values(user, "sunPortalNetFileHostTypePassShare")));
        merged.addAll(hosts.getNotMergedCommonHosts());
        params.put("hosts", merged);
        params.put("deniedHosts", new Vector(hosts.getUserDeniedHostsAsList()));
        HashMap encodings = new HashMap();
        // The bundle's "encodings" is a comma-separated list of names, each mapped to the text of
        // "encoding_" plus that name.
        String[] names = bundle.getString("encodings").split(",");
        for (int i = 0; i < names.length; i++) {
            encodings.put(names[i], bundle.getString("encoding_" + names[i]));
        }
        // Each load puts a new counter for the session, replacing any earlier one.
        mapIDInUseCount.put(sessionID, new SessionTempDirCounter());
        return new NetFileSession(params, encodings);
    }

    /** Keeps the user's hosts, encrypted, in the directory. */
    private String saveSession(NetFileContext context, List hosts) throws NetFileException {
        Set saved = new HashSet();
        for (Iterator i = hosts.iterator(); i.hasNext();) {
            // Each host string is encrypted before saving; the Set keeps equal encrypted strings
            // once.
            saved.add(AMPasswordUtil.encrypt((String) i.next()));
        }
        Map prefs = new HashMap();
        prefs.put("sunPortalNetFileHostTypePassShare", saved);
        try {
            // A false return or an exception from savePreferences ends in code 4.
            if (context.savePreferences(prefs)) {
                return "SUCCESS";
            }
        } catch (Exception e) {
            debug.error("NetFile session not saved", e);
        }
        throw new NetFileException(4, "");
    }

    /**
     * Sends the file named before under the request's RequestID (the AWT applet's "nfid"), once:
     * to show, or, for the AWT applet's "downloadFile" or "downloadFolder" function, to save.
     */
    private void sendFile(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String id = req.getParameter("RequestID");
        // RequestID is preferred; the AWT applet names its file by the "nfid" parameter instead.
        String key = id == null ? req.getParameter("nfid") : id;
        Hashtable data = (Hashtable) pendingFiles.get(key);
        String nfid = req.getHeader("nfid");
        // Refused with 404 when nothing is pending under the key, when an "nfid" header names
        // another session than the one that registered the file, or when another thread removed
        // the entry first, so at most one fetch succeeds. The entry is gone before the file is
        // read, so a failed read cannot be retried with the same key.
        if (data == null || (nfid != null && !nfid.equals(data.get("nfid")))
                || pendingFiles.remove(key) == null) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String name = (String) data.get("FileName");
        String function = req.getParameter("function");
        // Without a "function" parameter, openFile entries are shown inline and downloadFile
        // entries are saved; with one, only "viewFile" is shown inline, e.g. the AWT
        // "downloadFile" gives an attachment.
        if (function == null ? "openFile".equals(data.get("Function")) : "viewFile".equals(function)) {
            res.setContentType(FileOption.contentType(name));
            res.setHeader("Content-Disposition", "inline; filename=\"" + name + "\"");
        } else {
            res.setContentType("application/octet-stream");
            res.setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"");
        }
        try {
            // The file is read as readFile joins folderName and FileName, with CharSet as the FTP
            // control encoding.
            new FileOption(logMgr, (String) data.get("CharSet")).readFile(data, res.getOutputStream());
        } catch (NetFileException e) {
            debug.error("NetFile file not sent", e);
            // Any failure to read the file is answered with 404.
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    private ObjectInputStream createRequestInputStream(InputStream in) throws IOException {
        // An anonymous subclass whose resolveClass lets only REQUEST_CLASSES through.
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                if (!REQUEST_CLASSES.contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in request");
                }
                return super.resolveClass(desc);
            }
        };
    }
}
