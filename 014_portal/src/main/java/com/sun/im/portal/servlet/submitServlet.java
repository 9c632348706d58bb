/*
 * Collects resource descriptors posted to the servlet into spool files, and hands them to the
 * rdmgr tool. The tool runs either as a local process or through a CGI script, once CGI_URL has
 * been set. Each posted batch is appended to the submit file and submitted at once. The result of
 * a successful submission is appended to the index file. A background Timer thread periodically
 * retries the index and delete files. The retry method moves failed data through numbered ".try"
 * files and finally to a ".corrupted" file. The request thread and the Timer share the spool paths
 * and CGI_URL as static state. Writes to the spool files synchronize on the servlet instance so
 * that they do not interleave.
 */
package com.sun.im.portal.servlet;

import com.iplanet.am.util.Debug;
import com.iplanet.am.util.SystemProperties;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * submitServlet stores the submitted resource descriptors and submits
 * them to the portal server search database.
 */
public class submitServlet extends HttpServlet {

    /**
     * Installation directory without its last path component; it locates the rdmgr binary.
     */
    static String baseDir;
    /**
     * Per-instance directory, ending in "/"; it holds run-cs-cli and the logs spool files.
     */
    static String instancePath;
    PrintWriter out;
    /**
     * Command prefix that retry extends with an option and a temporary file path before passing it
     * to Runtime.exec.
     */
    static String RDMGR;

    /**
     * Background loop that retries the index and delete spools every period until destroy sets
     * stopped.
     */
    static class Timer extends Thread {

        /**
         * Period in milliseconds; the default 120000 is two minutes. The "runrdmgr" request
         * operation overwrites it.
         */
        long RDMGR_TIMER = 120000;

        volatile boolean stopped = false;

        private final submitServlet servlet;

        Timer(submitServlet servlet, long time) {
            this.servlet = servlet;
            RDMGR_TIMER = time;
        }

        Timer(submitServlet servlet) {
            this.servlet = servlet;
            RDMGR_TIMER = 120000;
        }

        public void run() {
            message("Starting timer thread with period " + RDMGR_TIMER);
            // The stopped flag is checked only after each sleep; destroy also interrupts the
            // thread so that a sleeping thread wakes, logs the interrupt and exits.
            while (!stopped) {
                try {
                    message("Submitting the data for indexing");
                    // Retry the data
                    servlet.retry(" -V ", indexFile, INDEX_RETRIES);
                    servlet.retry(" -d ", deleteFile, DELETE_RETRIES);
                } catch (Exception e) {
                    error("Exception in Thread timer", e);
                } finally {
                    try {
                        Thread.sleep(RDMGR_TIMER);
                    } catch (InterruptedException ie) {
                        error("Interrupted exception", ie);
                    }
                }
            }
        }
    }

    static Timer t;
    static String logFile = "IMArchiveSubmit.log";
    static String submitFile;
    static String indexFile;
    static String deleteFile;

    static final int SUBMIT_RETRIES = 3;
    static final int INDEX_RETRIES = 3;
    static final int DELETE_RETRIES = 3;

    /**
     * When null, rdmgr runs as a local process; once the "cgiurl" operation sets it, every call
     * goes to that URL instead.
     */
    static String CGI_URL = null;
    static Debug debug = Debug.getInstance(logFile);

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        String serverInstance =
                SystemProperties.get("com.iplanet.am.server.host");

        // Read the deploy info to find out the deploy URI (in the folder that the setting
        // PS_CONFIG_DIR names, by default a fixed path)

        try {
            // Only the first line of the deploy file is read, and its text after the first "=" is
            // taken as the deploy URI. For example, "key=/portal" gives "/portal".
            BufferedReader in = new BufferedReader(new FileReader(
                    SystemProperties.get("PS_CONFIG_DIR", "/etc/opt/SUNWps") + "/.deploy"));
            String deployLine;
            try {
                deployLine = in.readLine();
            } finally {
                in.close();
            }
            StringTokenizer st = new StringTokenizer(deployLine, "=");
            st.nextToken();
            String deployURI = st.nextToken();

            // Prepare the baseDir for the web-container

            st = new StringTokenizer(
                    SystemProperties.get("com.iplanet.am.installdir"), "/");

            // Do not use the last token of the install dir

            StringBuffer buf = new StringBuffer();
            // Drops the last component of the install dir. For "/opt/ps", part starts as "opt"; it
            // is appended once when "ps" is read, which gives "/opt". A single component gives "".
            String part = st.nextToken();
            while (st.hasMoreTokens()) {
                buf.append("/" + part);
                part = st.nextToken();
            }
            baseDir = buf.toString();

            // The instances are in the folder that the setting PS_VAR_DIR names (by default a
            // fixed path)
            instancePath = SystemProperties.get("PS_VAR_DIR", "/var/opt/SUNWps") + "/https-" +
                    serverInstance + deployURI + "/";

            // Set the location of the rdmgr executable
            RDMGR = instancePath + "run-cs-cli " + baseDir +
                    "/SUNWps/bin/rdmgr";
            submitFile = instancePath + "logs/IMArchiveSubmit.soif";
            indexFile = instancePath + "logs/IMArchiveIndex.soif";
            deleteFile = instancePath + "logs/IMArchiveDelete.soif";
            // The Timer starts as soon as the paths are known, so it never runs with null file
            // names.
            t = new Timer(this);
            t.start();
        } catch (Exception e) {
            // Any failure here, including a missing deploy file, fails servlet initialization.
            error("Exception", e);
            throw new ServletException("Exception", e);
        }
    }

    private void retry(String cmd, String file, int N) throws Exception {
        retry(cmd, file, N, false);
    }

    /**
     * Walks levels N down to 0: level 0 is the base file and level i is file.try<i>. Each level's
     * contents move to a temporary file and go to rdmgr. A failure pushes them to level i+1, or to
     * file.corrupted when i equals N. Descending order means data moved up in this pass is not
     * retried again in the same pass. With N of 3, a batch gets four attempts, on four timer runs,
     * before it becomes corrupted.
     */
    private void retry(String arg, String file, int N, boolean submit)
            throws Exception {
        for (int i = N; i >= 0; i--) {
            File f;
            if (i == 0) {
                if (!new File(file).exists()) {
                    continue;
                }
                message(file + " exists");
                // The spool file is emptied into a temporary file first, so new data appended
                // during the rdmgr run goes to a fresh spool file.
                f = File.createTempFile("RDs", null);
                append(file, f.getAbsolutePath(), true);
            } else {
                if (!new File(file + ".try" + i).exists()) {
                    continue;
                }
                message(file + ".try" + i + " exists");
                f = File.createTempFile("RDs", null);
                append(file + ".try" + i, f.getAbsolutePath(), true);
            }
            int exitValue = 0;
            if (CGI_URL != null) {
                // The option and path are URL-encoded as the whole query string of the CGI
                // request.
                exitValue = callCGI(URLEncoder.encode(arg +
                        f.getAbsolutePath()));
            } else {
                Process p = Runtime.getRuntime().exec(RDMGR + arg +
                        f.getAbsolutePath());
                p.waitFor();
                exitValue = p.exitValue();
            }
            if (exitValue != 0) {
                message("rdmgr failed");
                if (i == N) {
                    append(f.getAbsolutePath(), file + ".corrupted", true);
                    message("Creating the .corrupted file");
                } else {
                    append(f.getAbsolutePath(), file + ".try" + (i + 1), true);
                    message("Moving the data to next level. Try " + (i + 1));
                }
            } else {
                // A successful submission forwards its data to the index file for the next timer
                // run. Other successes just discard the temporary copy.
                if (!submit) {
                    f.delete();
                } else {
                    append(f.getAbsolutePath(), indexFile, true);
                }
            }
        }
    }

    /**
     * Appends the whole source to the destination and optionally deletes the source. A missing
     * source is a no-op, and errors are logged but not thrown. Its lock is the same one that
     * processRequest holds while writing the submit and delete files.
     */
    private synchronized void append(String source, String destination,
            boolean delete) {
        try {
            File sourceFile = new File(source);
            if (!sourceFile.exists()) {
                return;
            }
            FileOutputStream fos = new FileOutputStream(destination, true);
            try {
                byte[] b = readFile(sourceFile);
                if (b != null) {
                    fos.write(b);
                }
            } finally {
                fos.close();
            }
            if (delete) {
                sourceFile.delete();
            }
        } catch (Exception e) {
            error("Exception in append method", e);
        }
    }

    /**
     * Returns 1 if the script's response contains a line exactly equal to "Error" or the call
     * throws; otherwise it returns 0, like a process exit value.
     */
    private int callCGI(String arg) {
        try {
            HttpURLConnection conn = openConnection(arg);
            BufferedReader inStream = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String currentLine = null;
            try {
                while (null != (currentLine = inStream.readLine())) {
                    message("Current line = " + currentLine);
                    if (currentLine.equals("Error")) {
                        message("Submission to CGI script failed");
                        return 1;
                    }
                }
            } finally {
                inStream.close();
            }
            inStream = null;
            return 0;
        } catch (Exception e) {
            error("Exception while submitting the data to CGI script", e);
            return 1;
        }
    }

    /**
     * Sends the argument as the query string and a body of just CRLF. Setting doOutput makes
     * HttpURLConnection issue a POST.
     */
    private HttpURLConnection openConnection(String arg) throws Exception {
        URL url = new URL(CGI_URL + "?" + arg);
        message("The url is " + url.toString());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setDoInput(true);
        DataOutputStream outStream = null;
        outStream = new DataOutputStream(conn.getOutputStream());
        outStream.writeBytes("\r\n");
        if (outStream != null) {
            outStream.close();
        }
        outStream = null;
        conn.connect();
        return conn;
    }

    public static void message(String str) {
        if (debug.messageEnabled()) {
            debug.message(str);
        }
    }

    public static void error(String str, Throwable t) {
        debug.error(str, t);
    }

    /**
     * Only signals the Timer; it does not wait for the thread to finish.
     */
    public void destroy() {
        if (t != null) {
            t.stopped = true;
            t.interrupt();
        }
    }

    /**
     * Trailing marker of a multipart body; the copy loop in processRequest withholds this many
     * bytes so the marker is never written to the spool file.
     */
    private static String BOUNDARY = 
        "\r\n-----------------------------soimsoif--\r\n";

    /**
     * Processes requests for both HTTP
     * <code>GET</code> and
     * <code>POST</code> methods.
     * @param request servlet request
     * @param response servlet response
     */
    protected void processRequest(HttpServletRequest request,
            HttpServletResponse response)
            throws ServletException, IOException {
        PrintWriter out = response.getWriter();
        boolean mimeBody = false;
        try {
            long startTime = System.currentTimeMillis();
            String urlData = request.getParameter("data");
            String operation = request.getParameter("op");
            // A request without "op" is treated as a multipart upload whose body is the descriptor
            // data.
            if (operation == null) {
                operation = "";
                mimeBody = true;
            }
            String user = request.getParameter("user");
            if (user == null) {
                user = "";
            }
            if (!mimeBody) {
                message("URL data = " + urlData);
                message("op = " + operation);
                message("user = " + user);
            }
            InputStream inputStream = null;
            inputStream = request.getInputStream();
            message("content-length: " + request.getContentLength());
            String cmd = "";
            // "get" prints rdmgr's query result for the given data. "removeacl" drops every result
            // line containing the user string and resubmits the rest as a normal submission.
            if (operation.equals("get") || operation.equals("removeacl")) {
                BufferedReader in = null;
                Process p = null;
                if (CGI_URL != null) {
                    HttpURLConnection conn = openConnection(URLEncoder.encode(
                            "-Q " + urlData));
                    in = new BufferedReader(
                            new InputStreamReader(conn.getInputStream(),
                            "UTF-8"));
                } else {
                    // Passed as an array, so urlData stays a single argument however many spaces
                    // it contains.
                    String[] cmdArray = {instancePath + "run-cs-cli",
                        baseDir + "/SUNWps/bin/rdmgr", "-Q", urlData};
                    p = Runtime.getRuntime().exec(cmdArray);
                    in = new BufferedReader(
                            new InputStreamReader(p.getInputStream(),
                            "UTF-8"));
                }
                StringBuffer str = new StringBuffer();
                String line = null;
                try {
                    while ((line = in.readLine()) != null) {
                        if (operation.equals("removeacl")) {
                            if (line.indexOf(user) != -1) {
                                continue;
                            }
                        }
                        str.append(line);
                        str.append("\n");
                    }
                    if (p != null) {
                        p.waitFor();
                    }
                } finally {
                    in.close();
                    if (p != null) {
                        p.getOutputStream().close();
                        p.getErrorStream().close();
                    }
                }

                if (operation.equals("get")) {
                    out.println(str.toString());
                    return;
                } else {
                    // The filtered result replaces the request body and clears the operation, so
                    // the steps below store and submit it like posted data.
                    inputStream = new ByteArrayInputStream(
                            str.toString().getBytes("UTF-8"));
                    operation = "";
                // now do the removeacl
                }
            }
            if (operation.equals("runrdmgr")) {
                // Set the RDMGR_TIMER if the operation is runrdmgr
                long period = Long.parseLong(urlData.trim());
                if (period < 0) {
                    throw new IllegalArgumentException("Invalid period " + period);
                }
                t.RDMGR_TIMER = period;
                if (!t.isAlive()) {
                    t.start();
                }
            }
            // Every operation except "cgiurl" ends up appending the body to a spool file: "delete"
            // goes to the delete file, all others to the submit file.
            if (!operation.equals("cgiurl")) {
                String filename;
                if (operation.equals("delete")) {
                    filename = deleteFile;
                } else {
                    filename = submitFile;
                }
                byte[] b = new byte[1024];
                // Skips the first four lines of the multipart body, the part header, before
                // copying.
                if (mimeBody) {
                    ((ServletInputStream) inputStream).readLine(b, 0, 1024);
                    ((ServletInputStream) inputStream).readLine(b, 0, 1024);
                    ((ServletInputStream) inputStream).readLine(b, 0, 1024);
                    ((ServletInputStream) inputStream).readLine(b, 0, 1024);
                }

                // Same lock as append, so retry cannot move the spool file while this write is in
                // progress.
                synchronized (this) {
                    FileOutputStream soifos = new FileOutputStream(filename, true);
                    try {
                        int len;
                        int offset = 0;
                        while (true) {
                            len = 0;
                            try {
                                // The value is discarded; the call only detects a closed stream,
                                // whose exception ends the loop.
                                len = inputStream.available();
                            } catch (Exception e) {
                                message("available() thows IOException: " +
                                        e.toString() + " offset=" + offset);
                                break;
                            }
                            len = inputStream.read(b, offset, 1024 - offset);
                            if (len < 0) {
                                break;
                            }
                            message("Read " + len + " new bytes.");
                            int wlen = len;
                            if (mimeBody) {
                                // Keeps the last BOUNDARY-length bytes buffered in case they are
                                // the trailing marker. For example, with 1024 bytes buffered and a
                                // marker of L bytes, 1024−L are written and L are held.
                                wlen = len + offset - BOUNDARY.length();
                                if (wlen < 0) {
                                    wlen = 0;
                                }
                            }
                            if (wlen > 0) {
                                soifos.write(b, 0, wlen);
                                message("Wrote " + wlen + " bytes to logs.");
                            }
                            if (mimeBody) {
                                if (wlen > 0) {
                                    int i;
                                    // Moves the held tail to the front of the buffer; the next
                                    // read fills in after it.
                                    for (i = 0; i < len + offset - wlen; i++) {
                                        b[i] = b[i + wlen];
                                    }
                                    offset = i;
                                    message("Held " + offset + " bytes");
                                } else {
                                    // Not enough bytes yet to exceed the marker length, so
                                    // everything stays buffered.
                                    offset = len + offset;
                                }
                            }
                        }
                    } finally {
                        soifos.close();
                    }
                }
                // Submit the data to rdmgr
                retry(" -D ", submitFile, SUBMIT_RETRIES, true);
            } else {
                String cgiURL = urlData.trim();
                // The new CGI URL must name the same host as the server's configured host name.
                if (!new URL(cgiURL).getHost().equalsIgnoreCase(
                        SystemProperties.get("com.iplanet.am.server.host"))) {
                    throw new IllegalArgumentException("CGI URL not on this server " + cgiURL);
                }
                CGI_URL = cgiURL;
            }
            out.println("Operation completed Successfully");
            message("Time required to process the request " +
                    (System.currentTimeMillis() - startTime) + "msec");
        } catch (Exception e) {
            // A client or callCGI sees this line as the failure signal.
            out.println("Error");
            error("Error", e);
        }
    }

    /**
     * Sizes the array from the file length and fills it with one read call; returns null for a
     * missing file.
     */
    private static synchronized byte[] readFile(File f) throws Exception {
        if (!f.exists()) {
            return null;
        }
        byte[] b = new byte[(int) f.length()];
        FileInputStream is = new FileInputStream(f);
        int len = is.read(b);
        message("Read " + len + " bytes.");
        is.close();
        return b;
    }

    /** 
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /** 
     * Handles the HTTP <code>POST</code> method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /** 
     * Returns a short description of the servlet.
     */
    public String getServletInfo() {
        return "Submits the resource descriptors to the portal server " +
                "search database";
    }
}
