package com.sun.portal.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;

import org.apache.tomcat.util.scan.StandardJarScanner;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The portal war as Jetty serves it under jetty:run: the web app folder with its web.xml, the
 * compiled classes from the test class path, JSP support, on a free port of localhost.
 * Started once for all tests of a run.
 */
public final class PortalServer {

    private static Server server;
    private static int port;

    private PortalServer() {
    }

    /** The absolute URL of a path in the portal web application, starting the server if needed. */
    public static synchronized String url(String path) throws Exception {
        if (server == null) {
            start();
        }
        return "http://localhost:" + port + "/portal" + path;
    }

    private static void start() throws Exception {
        // Pluto's JAXB reads portlet.xml on Java 17 only without its class injection.
        System.setProperty("com.sun.xml.bind.v2.bytecode.ClassTailor.noOptimize", "true");
        // One session for the tests (portlet sessions), as a browser keeps it.
        CookieHandler.setDefault(new CookieManager());
        server = new Server(new InetSocketAddress("localhost", 0));
        WebAppContext context = new WebAppContext("portal/src/main/webapp", "/portal");
        context.setParentLoaderPriority(true);
        context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
            ".*/[^/]*(jstl|taglib|pluto|jsf-impl)[^/]*\\.jar$");
        context.setAttribute("org.eclipse.jetty.containerInitializers", Collections.singletonList(
            new ContainerInitializer(new JettyJasperInitializer(), null)));
        context.setAttribute("org.apache.tomcat.JarScanner", new StandardJarScanner());
        context.addBean(new ServletContainerInitializersStarter(context), true);
        context.setThrowUnavailableOnStartupException(true);
        server.setHandler(context);
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /**
     * Signs the user in at /login: the token cookie (name=value); null when refused. The cookie
     * store keeps it for the following requests until signOut.
     */
    public static String signIn(String uid, String password) throws Exception {
        Response r = post("/login", "uid=" + uid + "&password=" + password);
        return r.status == 200 ? r.connection.getHeaderField("Set-Cookie").split(";")[0] : null;
    }

    /** Forgets the cookies, so that the following requests have no sign-in. */
    public static void signOut() {
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
    }

    /** A GET of the path; the answer's status, then its body. */
    public static Response get(String path) throws Exception {
        return send("GET", path, null, null, null);
    }

    /** A GET with a Cookie header (name=value). */
    public static Response get(String path, String cookie) throws Exception {
        return send("GET", path, null, null, cookie);
    }

    /** A GET with a Cookie header (name=value, or null) from a browser of that User-Agent. */
    public static Response get(String path, String cookie, String userAgent) throws Exception {
        return send("GET", path, null, null, cookie, userAgent);
    }

    /** A POST of a form body (application/x-www-form-urlencoded) to the path. */
    public static Response post(String path, String form) throws Exception {
        return send("POST", path, "application/x-www-form-urlencoded", form, null);
    }

    /** A POST of a form with a Cookie header (name=value). */
    public static Response post(String path, String form, String cookie) throws Exception {
        return send("POST", path, "application/x-www-form-urlencoded", form, cookie);
    }

    /** A POST of a body of that content type (e.g. multipart/form-data), with a Cookie header or null. */
    public static Response post(String path, String type, String body, String cookie) throws Exception {
        return send("POST", path, type, body, cookie);
    }

    private static Response send(String method, String path, String type, String body,
            String cookie) throws Exception {
        return send(method, path, type, body, cookie, null);
    }

    private static Response send(String method, String path, String type, String body,
            String cookie, String userAgent) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url(path)).openConnection();
        if (userAgent != null) {
            c.setRequestProperty("User-Agent", userAgent);
        }
        c.setRequestMethod(method);
        c.setInstanceFollowRedirects(false);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        return new Response(status, in == null ? "" : read(in), c);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0;) {
            out.write(b, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /** An HTTP answer: status, body and the connection (for headers). */
    public static final class Response {
        public final int status;
        public final String body;
        public final HttpURLConnection connection;

        Response(int status, String body, HttpURLConnection connection) {
            this.status = status;
            this.body = body;
            this.connection = connection;
        }
    }
}
