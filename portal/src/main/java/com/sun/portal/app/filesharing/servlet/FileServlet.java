/*
 * Serves a file's bytes over HTTP. The request's SSO token gives the user, whose name only fills
 * the creator of the item that is looked up; the community parameter picks the repository, and the
 * file parameter gives the path. getItemInfo settles whether the path is a file before getFile
 * opens it, so folders get 404. The content type comes from the servlet context's mapping of the
 * file name, and the bytes are copied to the response in 8 KB chunks.
 */
package com.sun.portal.app.filesharing.servlet;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.app.filesharing.repo.RepoException;
import com.sun.portal.app.filesharing.repo.RepoFactory;
import com.sun.portal.app.filesharing.repo.RepoItem;
import com.sun.portal.app.filesharing.repo.Repository;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A shared file at the address FolderBean.getFileUrlTemplate() gives it,
 * /file/NAME?file=PATH&ps.communityId=COMMUNITY: the content of the file PATH in the community's
 * repository (RepoFactory, as the web application's settings name it), for a signed-in user.
 * Nobody signed in: refused (403); no such file: 404.
 */
public class FileServlet extends HttpServlet {

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String user;
        try {
            // An SSOException, such as a request with no valid session, ends in 403 before the
            // repository is touched.
            user = SSOTokenManager.getInstance().createSSOToken(request).getPrincipal().getName();
        } catch (SSOException e) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        InputStream in;
        try {
            Repository repository = RepoFactory.getRepository(getServletContext(), request.getParameter("ps.communityId"));
            RepoItem file = repository.getItemInfo(new RepoItem(request.getParameter("file"), user));
            if (file.isDirectory()) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not a file: " + file.getPath());
                return;
            }
            in = repository.getFile(file);
            String type = getServletContext().getMimeType(file.getName());
            response.setContentType(type == null ? "application/octet-stream" : type);
            response.setContentLength((int) file.getLength());
        } catch (RepoException | IllegalArgumentException e) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, e.getMessage());
            return;
        }
        try (OutputStream out = response.getOutputStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0;) {
                out.write(b, 0, n);
            }
        } finally {
            // The input stream is closed even when writing the response fails.
            in.close();
        }
    }
}
