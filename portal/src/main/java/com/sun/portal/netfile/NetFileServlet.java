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
 */
public class NetFileServlet extends HttpServlet {

    /** The bundle of NetFile's server messages. */
    public static final String BUNDLE = "srapNetFileAppletJava1";

    public static NetFileLogManager logMgr;

    /** Session ID to the session's SessionTempDirCounter, from the session's start. */
    public static Map mapIDInUseCount = Collections.synchronizedMap(new HashMap());

    private static Map pendingFiles = Collections.synchronizedMap(new HashMap());

    private static Debug debug = Debug.getInstance("srapNetFile");

    private static final Set REQUEST_CLASSES = new HashSet(Arrays.asList(new String[] {
        "com.sun.portal.netfile.transport.NetFileRequest", "java.util.Hashtable",
        "java.util.Vector", "java.util.ArrayList", "[Ljava.lang.Object;", "java.lang.String",
        "java.lang.Boolean", "java.lang.Number", "java.lang.Integer", "java.lang.Long"
    }));

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        try {
            if (logMgr == null) {
                logMgr = new NetFileLogManager();
            }
        } catch (Exception e) {
            debug.error("NetFile log could not be opened", e);
        }
    }

    /** The browser fetches a file to open. */
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
        sendFile(req, res);
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
        if (req.getParameter("RequestID") != null) {
            sendFile(req, res);
            return;
        }
        Vector reqData = new Vector();
        NetFileResponseGenerator generator;
        try {
            NetFileRequest request = (NetFileRequest) createRequestInputStream(
                req.getInputStream()).readObject();
            reqData.add(request.getRequestID());
            reqData.add(request.getSessionID());
            try {
                Hashtable data = request.getRequestObject();
                Object result = process(request.getSessionID(), data);
                generator = new NetFileResponseGenerator(req, res, reqData, result);
                generator.createDefaultResponse();
                generator.setResponseType("checkFileExists".equals(data.get("Function"))
                    ? ((Integer) result).intValue() : 2001);
                generator.setResponseObject(result);
            } catch (NetFileException e) {
                debug.message("NetFile request failed", e);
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

    private static NetFileResource getBundle(String locale) {
        return NetFileResource.getInstance(BUNDLE, locale == null ? "" : locale);
    }

    private Object process(String sessionID, Hashtable data) throws NetFileException {
        SSOToken token;
        NetFileContext context;
        try {
            token = SSOTokenManager.getInstance().createSSOToken(sessionID);
            context = new NetFileContextImpl(token);
        } catch (Exception e) {
            throw new NetFileException(1, e.getMessage());
        }
        if (!context.isSessionValid(token) || !context.isExecutable()) {
            throw new NetFileException(1, "NetFile is not allowed");
        }
        String function = (String) data.get("Function");
        if ("loadContextData".equals(function)) {
            return loadContextData(sessionID, token, context);
        } else if ("saveSession".equals(function)) {
            return saveSession(context, (List) data.get("hosts"));
        }
        Map user = context.getPreferences()[0];
        checkHost(user, (String) data.get("systemName"));
        if ("downloadFile".equals(function) || "openFile".equals(function)) {
            new FileOption(logMgr, (String) data.get("CharSet"), token).execute(function, data);
            data.put("nfid", sessionID);
            pendingFiles.put(data.get("RequestID"), data);
            return "SUCCESS";
        }
        return new FileOption(logMgr, (String) data.get("CharSet"), token).execute(function, data);
    }

    private static List values(Map attributes, String name) {
        Set values = attributes == null ? null : (Set) attributes.get(name);
        return values == null ? new ArrayList() : new ArrayList(values);
    }

    private static String value(Map attributes, String name) {
        List values = values(attributes, name);
        return values.isEmpty() ? "" : (String) values.get(0);
    }

    /** A host may be reached when its name resolves and the allow and deny lists let it. */
    private void checkHost(Map user, String host) throws NetFileException {
        InetAddress[] addresses;
        try {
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
        for (Iterator i = user.keySet().iterator(); i.hasNext();) {
            String name = (String) i.next();
            params.put(name, value(user, name));
        }
        try {
            params.put("userId", token.getPrincipal().getName());
        } catch (Exception e) {
            throw new NetFileException(1, e.getMessage());
        }
        params.put("Locale", context.getUserLocale().toString());
        context.loadMailAttributesAsCollection(params);
        NetFileResource bundle = getBundle(context.getUserLocale().toString());
        NetFileHostDataProcessor hosts = new NetFileHostDataProcessor(logMgr, context, bundle);
        hosts.setDefaultDomain(value(user, "sunPortalNetFileDefaultDomain"));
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
        String[] names = bundle.getString("encodings").split(",");
        for (int i = 0; i < names.length; i++) {
            encodings.put(names[i], bundle.getString("encoding_" + names[i]));
        }
        mapIDInUseCount.put(sessionID, new SessionTempDirCounter());
        return new NetFileSession(params, encodings);
    }

    /** Keeps the user's hosts, encrypted, in the directory. */
    private String saveSession(NetFileContext context, List hosts) throws NetFileException {
        Set saved = new HashSet();
        for (Iterator i = hosts.iterator(); i.hasNext();) {
            saved.add(AMPasswordUtil.encrypt((String) i.next()));
        }
        Map prefs = new HashMap();
        prefs.put("sunPortalNetFileHostTypePassShare", saved);
        try {
            if (context.savePreferences(prefs)) {
                return "SUCCESS";
            }
        } catch (Exception e) {
            debug.error("NetFile session not saved", e);
        }
        throw new NetFileException(4, "");
    }

    /** Sends the file named before under the request's RequestID, once. */
    private void sendFile(HttpServletRequest req, HttpServletResponse res) throws IOException {
        Hashtable data = (Hashtable) pendingFiles.remove(req.getParameter("RequestID"));
        String nfid = req.getHeader("nfid");
        if (data == null || (nfid != null && !nfid.equals(data.get("nfid")))) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String name = (String) data.get("FileName");
        if ("openFile".equals(data.get("Function"))) {
            res.setContentType(FileOption.contentType(name));
            res.setHeader("Content-Disposition", "inline; filename=\"" + name + "\"");
        } else {
            res.setContentType("application/octet-stream");
        }
        try {
            new FileOption(logMgr, (String) data.get("CharSet")).readFile(data, res.getOutputStream());
        } catch (NetFileException e) {
            debug.error("NetFile file not sent", e);
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    private ObjectInputStream createRequestInputStream(InputStream in) throws IOException {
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
