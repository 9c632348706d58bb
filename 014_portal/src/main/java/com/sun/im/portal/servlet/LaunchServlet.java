package com.sun.im.portal.servlet;

import com.iplanet.am.util.SystemProperties;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOTokenManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * LaunchServet examines the HTTP request and forwards it
 * to either Java Web Start or a server-side Applet based on
 * the type of the request.
 */

public class LaunchServlet
        extends HttpServlet {

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        String username = request.getParameter("username");
        if (username != null) {

            // This indicates that we are working in the context of a
            // two-party conversation.  Test if the other party is up.

            try {
                String provider = request.getParameter("provider");
                String msg = request.getParameter("msg");
                if (msg == null) {
                    msg = "";
                }
                String host = request.getServerName();
                int port = request.getServerPort();
                String proto = request.getScheme();
                String cookieName = SystemProperties.get(
                    "com.iplanet.am.cookie.name",
                    "iPlanetDirectoryPro");

                String ncURI =
                    new StringBuffer().append(request.getContextPath())
                    .append("/dt?provider=").append(provider)
                    .append("&username=").append(URLEncoder.encode(username))
                    .append("&msg=").append(URLEncoder.encode(msg))
                    .append("&inviteifonline=yes&last=false")
                    .toString();
                URL nc = new URL(proto, host, port, ncURI);
                HttpURLConnection ncc =
                    (HttpURLConnection) nc.openConnection();
                ncc.setDoOutput(false);
                ncc.setDoInput(true);
                ncc.setUseCaches(false);
                ncc.setRequestProperty("Cookie",
                    new StringBuffer().append(cookieName).append("=")
                      .append(URLEncoder.encode(
                          SSOTokenManager.getInstance()
                          .createSSOToken(request).getTokenID().toString()))
                      .toString());
                InputStream in = ncc.getInputStream();
                int firstByte;
                try {
                    firstByte = in.read();
                } finally {
                    in.close();
                    ncc.disconnect();
                }

                // Set the flag if the remote IM Client is online

                if (firstByte == (int) 'y') {
                    request.setAttribute("invite", "true");
                    response.setContentType("text/html");
                    RequestDispatcher rd =
                        request.getRequestDispatcher("/dt");
                    rd.include(request, response);
                    return;
                }
            } catch (MalformedURLException mue) {
                throw new ServletException(
                    "LaunchServlet - bad URL", mue);
            } catch (SSOException se) {
                throw new ServletException("LaunchServlet", se);
            }
        }

        request.removeAttribute("invite");

        String codebase = request.getParameter("codebase");

        // Test the codebase's ability to serve up IMLaunch.jsp.
        // If successful, redirect there.  If unsuccessful in any
        // of a number of possible ways, or if the codebase is not on
        // this server, then go back to the server-side Applet.

        try {
            StringBuffer launchURLSB = new StringBuffer(codebase);
            if (launchURLSB.charAt(launchURLSB.length() - 1) != '/') {
                launchURLSB.append('/');
            }
            launchURLSB.append("IMLaunch.jsp?");
            URL launchURL = new URL(launchURLSB.toString());
            int launchPort = launchURL.getPort() == -1
                ? launchURL.getDefaultPort() : launchURL.getPort();
            if (!launchURL.getHost().equalsIgnoreCase(request.getServerName())
                    || launchPort != request.getServerPort()) {
                throw new Exception("Codebase not on this server");
            }
            HttpURLConnection huc =
                (HttpURLConnection) launchURL.openConnection();
            int resCode;
            try {
                resCode = huc.getResponseCode();
            } finally {
                huc.disconnect();
            }
            if (resCode < 200 || resCode >= 300) {
                throw new Exception("Bad Response from test URL");
            }
            launchURLSB.append(request.getQueryString());
            response.sendRedirect(launchURLSB.toString());
        } catch (Exception e) {

            // If response content type is set to
            // application/x-java-jnlp-file, then Java Web Start is
            // invoked
            // If response content type is set to text/html, then Java
            // plugin is invoked.

            String launch = request.getParameter("launch");
            if ("plugin".equals(launch)) {
                response.setContentType("text/html");
            } else if ("jnlp".equals(launch)) {
                response.setContentType("application/x-java-jnlp-file");
            }
            RequestDispatcher rd = request.getRequestDispatcher("/dt");
            rd.include(request, response);
        }
    }
}
