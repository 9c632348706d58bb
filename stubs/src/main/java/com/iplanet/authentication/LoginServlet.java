/*
 * Stand-in for the identity server's sign-in page: a POST of "uid" (a user's uid or DN in
 * the directory stand-in) and "password" signs the user in and sets the token cookie (the
 * setting com.iplanet.am.cookie.name, default iPlanetDirectoryPro); a wrong password answers
 * 401. A GET shows the form.
 */
package com.iplanet.authentication;

import com.iplanet.am.util.SystemProperties;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.io.IOException;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginServlet extends HttpServlet {

    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
        res.setContentType("text/html; charset=UTF-8");
        res.getWriter().write("<form method=\"post\">User <input name=\"uid\"> Password "
            + "<input type=\"password\" name=\"password\"> <input type=\"submit\" value=\"Sign in\"></form>");
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
        SSOToken token;
        String user;
        try {
            token = SSOTokenManager.getInstance().createSSOToken(
                new AuthPrincipal(req.getParameter("uid")), req.getParameter("password"));
            user = token.getPrincipal().getName();
        } catch (SSOException e) {
            res.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Sign-in failed");
            return;
        }
        Cookie cookie = new Cookie(SystemProperties.get("com.iplanet.am.cookie.name", "iPlanetDirectoryPro"),
                                   token.getTokenID().toString());
        cookie.setPath("/");
        res.addCookie(cookie);
        res.setContentType("text/plain; charset=UTF-8");
        res.getWriter().write("Signed in as " + user);
    }
}
