/*
 * Reads and writes a single display-profile XML file, whatever document name is asked for.
 * getDPDocumentURL picks the web application's resource when init found a servlet context for the
 * current thread; otherwise it uses a file named by a system property or a default relative path.
 * getDPDocument reads that file as UTF-8 and records the read time per name in lastRead, which
 * getDPDocumentLastRead reports, while getDPDocumentLastModified asks the URL connection. Without
 * init, servletContext stays null and the file fallback is always used.
 */
package com.sun.portal.desktop.context;

import com.sun.portal.desktop.ServletContextThreadLocalizer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * The display profiles of the portal's organizations. Every organization (document name: its DN)
 * has the desktop's display profile, /WEB-INF/display-profile.xml of the web application the
 * current request runs in; without a web application (a command-line tool) the file the setting
 * com.sun.portal.desktop.displayProfile names (default: the web application's file, from the
 * project's root).
 */
public class DSAMEDPContext implements DPContext {

    public static final String DISPLAY_PROFILE = "/WEB-INF/display-profile.xml";
    public static final String DISPLAY_PROFILE_FILE = "com.sun.portal.desktop.displayProfile";

    private ServletContext servletContext;
    /**
     * Document name to time of last successful read; every access synchronizes on the map itself.
     */
    private Map lastRead = new HashMap();

    public void init(HttpServletRequest req) {
        // The request is ignored; the context comes from a thread-local and is null when none was
        // set for this thread.
        servletContext = ServletContextThreadLocalizer.get();
    }

    public String getDPDocument(String name) {
        try {
            URL url = getDPDocumentURL();
            // A missing resource or file gives no stream, reported as no document.
            InputStream in = url == null ? null : url.openStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] b = new byte[8192];
                // Copies until read returns -1 at end of stream.
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
            } finally {
                in.close();
            }
            synchronized (lastRead) {
                // The time is recorded only after the whole file was read.
                lastRead.put(name, new Long(System.currentTimeMillis()));
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read failure looks the same to callers as a missing document.
            return null;
        }
    }

    /** Writes the file the document is read from (so every organization gets it). */
    public void storeDPDocument(String name, String xml) throws IOException {
        URL url = getDPDocumentURL();
        // Only file: URLs can be written; a resource inside a packed archive is refused with
        // IOException.
        if (url == null || !"file".equals(url.getProtocol())) {
            throw new IOException("the display profile " + name + " can't be written");
        }
        try {
            // Replaces the whole file content, creating the file if it does not exist.
            java.nio.file.Files.write(new File(url.toURI()).toPath(), xml.getBytes("UTF-8"));
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    public long getDPDocumentLastModified(String name) {
        try {
            URL url = getDPDocumentURL();
            if (url == null) {
                return -1;
            }
            URLConnection conn = url.openConnection();
            // URLConnection returns 0 when the time is unknown, so -1 means only a missing URL or
            // an I/O failure.
            long modified = conn.getLastModified();
            try {
                // Opening and closing the stream releases the connection.
                conn.getInputStream().close();
            } catch (IOException e) {
                // nothing was opened
            }
            return modified;
        } catch (IOException e) {
            return -1;
        }
    }

    public long getDPDocumentLastRead(String name) {
        synchronized (lastRead) {
            Long read = (Long) lastRead.get(name);
            // -1 when this context has never read the name.
            return read == null ? -1 : read.longValue();
        }
    }

    private URL getDPDocumentURL() throws IOException {
        if (servletContext != null) {
            return servletContext.getResource(DISPLAY_PROFILE);
        }
        // The default path is resolved against the process's working directory.
        File f = new File(System.getProperty(DISPLAY_PROFILE_FILE,
            "portal/src/main/webapp" + DISPLAY_PROFILE));
        // A missing file gives null, so reads return null and writes fail.
        return f.isFile() ? f.toURI().toURL() : null;
    }
}
