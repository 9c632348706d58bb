/*
 * Turns each view operation into one NetFileRequest to the servlet at the applet's servletURL,
 * carrying the operation name under "Function" and the caller's table as the request object. send
 * always yields a response, building one of type 2100 on failure; call shows a failure's text to
 * the user, while quietCall leaves it under "message" for the caller's dialog. Type 2001 marks
 * success, and the first element of the response object is the result. Several operations first
 * add session data through Commands.loadCurrentSessionData, and folder nodes are filled from the
 * "D" lines of getFilesList.
 */
import com.sun.portal.netfile.applet.java2.model.FolderNode;
import com.sun.portal.netfile.applet.java2.model.ShareFolderNode;
import com.sun.portal.netfile.applet.java2.model.ShareNode;
import com.sun.portal.netfile.applet.java2.model.SystemNode;
import com.sun.portal.netfile.shared.NetFileException;
import com.sun.portal.netfile.transport.NetFileRequest;
import com.sun.portal.netfile.transport.NetFileResponse;
import com.sun.portal.netfile.transport.NetFileSession;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Carries the view's operations on remote hosts to NetFileServlet, one request each; the
 * request's "Function" names the operation. Failures are shown to the user.
 */
public class NetFileRemoteMediator implements NetFileViewMediator {

    /** Sends the request; a failure becomes a response of type 2100 with its message. */
    protected NetFileResponse send(NetFileFrame parent, String function, Hashtable data) {
        NetFileApplet applet = parent.getNetFileApplet();
        // The caller's table is changed in place: it keeps the Function key and, on failure, a
        // message.
        data.put("Function", function);
        String requestID = String.valueOf(System.currentTimeMillis());
        // The ID is the current time in milliseconds, so two requests made in the same millisecond
        // share it.
        NetFileRequest request = new NetFileRequest(requestID, applet.szSessionID, "", 605);
        request.setRequestObject(data);
        NetFileResponse response;
        try {
            response = parent.getClientContext().execute(request, applet.szNetFileOpenFileURL);
        } catch (NetFileException e) {
            response = null;
            // The text is looked up by the exception's code; for example, code 3 gives the key
            // "error3".
            data.put("message", parent.getI18NBucketValue("error" + e.getCode()));
        }
        // A null from execute without an exception also lands here; then a message already in the
        // table, if any, is used, else the error0 text.
        if (response == null) {
            response = new NetFileResponse(requestID, applet.szSessionID);
            response.setNetFileResponseType(2100);
            response.setNetFileResponseObject(data.containsKey("message")
                ? data.get("message") : parent.getI18NBucketValue("error0"));
        }
        return response;
    }

    /** The result of a successful request, else null with the failure shown. */
    protected Object call(NetFileFrame parent, String function, Hashtable data) {
        NetFileResponse response = send(parent, function, data);
        if (response.getNetFileResponseType() == 2001) {
            // Only 2001 counts as success here; any other type, including 2002 to 2004, is shown
            // as an error with its first object as the text.
            return response.getNetFileResponseObject().get(0);
        }
        NetFileUtils.showErrorMessage(parent,
            String.valueOf(response.getNetFileResponseObject().get(0)));
        return null;
    }

    /** The result of a successful request, else null with the failure under "message". */
    private Object quietCall(NetFileFrame parent, String function, Hashtable data) {
        NetFileResponse response = send(parent, function, data);
        if (response.getNetFileResponseType() == 2001) {
            return response.getNetFileResponseObject().get(0);
        }
        data.put("message", String.valueOf(response.getNetFileResponseObject().get(0)));
        return null;
    }

    public boolean addSystem(SystemNode addedSystem, Hashtable errorDialogData, NetFileFrame parent) {
        // The server sees the host as a share with an empty name and password, plus the session
        // data.
        Hashtable data = new ShareNode(addedSystem, "", "").toHashtable();
        Commands.loadCurrentSessionData(parent, data);
        Object type = quietCall(parent, "addSystem", data);
        if (type == null) {
            errorDialogData.put("message", data.get("message"));
            return false;
        }
        // Whatever type the server returns replaces the chosen one, AUTODETECT included.
        addedSystem.setType((String) type);
        return true;
    }

    public boolean addShare(Hashtable shareCredentialData, NetFileFrame parent) {
        // Only true or false reaches the caller; a failure's text is left under the table's
        // "message" key.
        return quietCall(parent, "addShare", shareCredentialData) != null;
    }

    /** Keeps the user's remote hosts and their shares on the server. */
    public void saveSessionData(NetFileFrame parent, Hashtable dialog) {
        Vector hosts = new Vector();
        for (Iterator i = parent.getNetFileTree().getSystemTreeNodes().iterator(); i.hasNext();) {
            // Tree nodes must hold SystemNode objects with ShareNode children, or the casts fail.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) i.next();
            SystemNode system = (SystemNode) node.getUserObject();
            StringBuffer sb = new StringBuffer();
            // Each host becomes one string of key=value lines, from machine_name=h1 down to
            // machine_user_name=u1, followed by a share_name and a share_password line for each
            // share.
            sb.append("machine_name=").append(system.getName()).append('\n')
                .append("machine_type=").append(system.getType()).append('\n')
                .append("machine_encoding=").append(system.getCharSet()).append('\n')
                .append("machine_domain=").append(system.getDomain()).append('\n')
                .append("machine_password=").append(system.getPassword()).append('\n')
                .append("machine_user_name=").append(system.getUserName()).append('\n');
            for (Enumeration e = node.children(); e.hasMoreElements();) {
                ShareNode share = (ShareNode) ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
                sb.append("share_name=").append(share.getName()).append('\n')
                    .append("share_password=").append(share.getPassword()).append('\n');
            }
            hosts.add(sb.toString());
        }
        dialog.put("hosts", hosts);
        call(parent, "saveSession", dialog);
    }

    public String[] getSelectedFQFiles(NetFileFrame parent) {
        // Precondition: a share or folder is selected, or the cast fails. With names a and b
        // selected, the result is the folder's FQName plus "/a", and its FQName plus "/b".
        ShareFolderNode folder = (ShareFolderNode) parent.getNetFileTree().getSelectedDataNode();
        Vector names = Commands.getFileSelectedData(parent);
        String[] files = new String[names.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = folder.getFQName() + "/" + names.get(i);
        }
        return files;
    }

    private static String join(Object[] items) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < items.length; i++) {
            // Items are separated by ", ", so {"a", "b"} gives "a, b" and no items give an empty
            // string.
            sb.append(i == 0 ? "" : ", ").append(items[i]);
        }
        return sb.toString();
    }

    public String getSelectedFQFilesAsString(NetFileFrame parent) {
        return join(getSelectedFQFiles(parent));
    }

    public String getSelectedFilesAsString(NetFileFrame parent) {
        return join(Commands.getFileSelectedData(parent).toArray());
    }

    /** The server keeps the file under a request ID; the browser shows it from there. */
    public void openFile(NetFileFrame parent, Hashtable dialog) {
        // A random 64-bit ID in hex names the server's copy; the server must accept openFile
        // before the browser asks for that same ID in a new window.
        String requestID = Long.toHexString(new java.security.SecureRandom().nextLong());
        dialog.put("RequestID", requestID);
        if (call(parent, "openFile", dialog) != null) {
            NetFileApplet applet = parent.getNetFileApplet();
            try {
                applet.getAppletContext().showDocument(parent.getClientContext().constructURL(
                    applet.szNetFileOpenFileURL + "?Function=openFile&RequestID=" + requestID),
                    "_blank");
            } catch (java.net.MalformedURLException e) {
                NetFileUtils.showErrorMessage(parent, e.getMessage());
            }
        }
    }

    public void deleteFiles(NetFileFrame parent, Hashtable errorDialogData) {
        call(parent, "deleteFiles", errorDialogData);
    }

    public void renameFile(NetFileFrame parent, Hashtable dialog) {
        call(parent, "renameFile", dialog);
    }

    public void compressFile(NetFileFrame parent, Hashtable dialog) {
        call(parent, "compressFile", dialog);
    }

    public void mailFile(NetFileFrame parent, Hashtable dialog) {
        call(parent, "mailFile", dialog);
    }

    public void createFolder(NetFileFrame parent, Hashtable dialog) {
        call(parent, "createFolder", dialog);
    }

    public void deleteFolder(NetFileFrame parent, Hashtable dialog) {
        call(parent, "deleteFolder", dialog);
    }

    /** 2002: the file exists, 2003: it doesn't, 2004: the folder can't be read; null on failure. */
    public Integer checkFileExists(NetFileFrame parent, Hashtable dialog) {
        NetFileResponse response = send(parent, "checkFileExists", dialog);
        // Only 2100 is a failure here, since the other types are the answer itself.
        if (response.getNetFileResponseType() == 2100) {
            NetFileUtils.showErrorMessage(parent,
                String.valueOf(response.getNetFileResponseObject().get(0)));
            return null;
        }
        return new Integer(response.getNetFileResponseType());
    }

    public NetFileResponse searchFiles(NetFileFrame parent, Hashtable dialog) {
        return send(parent, "searchFiles", dialog);
    }

    public boolean delTempFile(NetFileFrame parent, Hashtable filesData) {
        return call(parent, "delTempFile", filesData) != null;
    }

    /** Asks the server for the user's session: settings, rights and hosts. */
    public Hashtable loadContextData(NetFileFrame parent) {
        NetFileSession session = (NetFileSession) call(parent, "loadContextData", new Hashtable());
        // The session, or null on failure, is stored on the frame, which then disables its menus
        // for null; the parameters fall back to an empty table.
        parent.setNetFileSession(session);
        return session == null ? new Hashtable() : session.getSessionParams();
    }

    public String[] getFilesList(NetFileFrame parent, Hashtable dialog) {
        String[] files = (String[]) call(parent, "getFiles", dialog);
        // A failed listing reads as an empty folder, after its error has been shown.
        return files == null ? new String[0] : files;
    }

    public void loadShareFolderNode(NetFileFrame parent, ShareFolderNode shareFolderNode) {
        Hashtable data = shareFolderNode.toHashtable();
        Commands.loadCurrentSessionData(parent, data);
        populateShareFolderNode(parent, shareFolderNode, getFilesList(parent, data));
    }

    /** The "D" lines of a listing become the node's folders. */
    public void populateShareFolderNode(NetFileFrame parent, ShareFolderNode shareFolderNode,
            String[] files) {
        List folders = new ArrayList();
        for (int i = 0; i < files.length; i++) {
            if (files[i].startsWith("D\t")) {
                // The limit of 4 keeps any tabs inside the name, so "D", tab, "0", tab, a date,
                // tab, "docs" yields the folder "docs". F lines are skipped, and the node's
                // folders are replaced, not added to.
                folders.add(new FolderNode(shareFolderNode, files[i].split("\t", 4)[3]));
            }
        }
        shareFolderNode.setFolders(folders);
    }
}
