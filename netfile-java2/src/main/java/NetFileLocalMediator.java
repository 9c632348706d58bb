/*
 * Performs the view's file operations on the user's own computer with java.io.File, overriding the
 * remote mediator for them, and answers the operations meant only for remote hosts with an error
 * text. Folder paths come from the request table's shareName and folderName joined together, and
 * each failure is shown to the user through check. Listings use the same tab-separated lines that
 * populateShareFolderNode parses, so the inherited loadShareFolderNode fills local folders too.
 */
import com.sun.portal.netfile.applet.java2.model.SystemNode;
import com.sun.portal.netfile.transport.NetFileResponse;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * The view's operations on the user's own computer, on its files directly. Adding hosts, and
 * mailing, compressing and opening files, are for remote hosts only.
 */
public class NetFileLocalMediator extends NetFileRemoteMediator {

    private static File folder(Hashtable data) {
        // The empty string forces string joining: shareName "/home/u" and folderName "/docs" give
        // the path /home/u/docs.
        return new File(data.get("shareName") + "" + data.get("folderName"));
    }

    /**
     * Shows the nlm.1 text with the name when an operation reports false; nothing is thrown.
     */
    private static void check(NetFileFrame parent, boolean ok, Object name) {
        if (!ok) {
            NetFileUtils.showErrorMessage(parent, parent.getI18NBucketValue("nlm.1", name));
        }
    }

    public boolean addSystem(SystemNode addedSystem, Hashtable errorDialogData, NetFileFrame parent) {
        errorDialogData.put("message", parent.getI18NBucketValue("nlm.2"));
        return false;
    }

    public boolean addShare(Hashtable shareCredentialData, NetFileFrame parent) {
        if (folder(shareCredentialData).isDirectory()) {
            return true;
        }
        shareCredentialData.put("message",
            parent.getI18NBucketValue("nlm.1", shareCredentialData.get("shareName")));
        return false;
    }

    public void openFile(NetFileFrame parent, Hashtable dialog) {
        NetFileUtils.showErrorMessage(parent, parent.getI18NBucketValue("nlm.2"));
    }

    public void compressFile(NetFileFrame parent, Hashtable dialog) {
        openFile(parent, dialog);
    }

    public void mailFile(NetFileFrame parent, Hashtable dialog) {
        openFile(parent, dialog);
    }

    public void deleteFiles(NetFileFrame parent, Hashtable data) {
        for (Iterator i = ((List) data.get("FileNames")).iterator(); i.hasNext();) {
            Object name = i.next();
            // Each file is tried on its own, so one failure shows an error and the remaining files
            // are still deleted.
            check(parent, new File(folder(data), (String) name).delete(), name);
        }
    }

    public void renameFile(NetFileFrame parent, Hashtable data) {
        File from = new File(folder(data), (String) data.get("OldFileName"));
        check(parent, from.renameTo(new File(folder(data), (String) data.get("NewFileName"))),
            from);
    }

    public void createFolder(NetFileFrame parent, Hashtable data) {
        File dir = new File(folder(data), (String) data.get("NewDirName"));
        check(parent, dir.mkdir(), dir);
    }

    public void deleteFolder(NetFileFrame parent, Hashtable data) {
        // File.delete removes a folder only when it is empty.
        check(parent, folder(data).delete(), folder(data));
    }

    public Integer checkFileExists(NetFileFrame parent, Hashtable data) {
        // These are the server's codes: 2002 when the file exists, 2003 when it does not.
        return new Integer(new File(folder(data), (String) data.get("FileName")).exists() ? 2002 : 2003);
    }

    /** Files whose name matches the pattern (* and ?), in at most MaxSearchDir folders. */
    public NetFileResponse searchFiles(NetFileFrame parent, Hashtable data) {
        // Each literal stretch is quoted with \Q...\E. A \E inside the pattern closes the quote,
        // adds an escaped backslash and E, and reopens the quote, while ? and * close the quote
        // around . and .*. Example: "a*.txt" becomes \Qa\E.*\Q.txt\E, which matches whole names
        // such as "ab.txt".
        String pattern = "\\Q" + ((String) data.get("SearchPattern")).replace("\\E", "\\E\\\\E\\Q")
            .replace("?", "\\E.\\Q").replace("*", "\\E.*\\Q") + "\\E";
        List found = new ArrayList();
        List folders = new ArrayList();
        folders.add(new File((String) data.get("localPath")));
        // Prefixing "0" makes an empty value parse as 0, meaning no limit; "25" reads as "025",
        // that is 25.
        int max = Integer.parseInt("0" + data.get("MaxSearchDir"));
        // The search is breadth first: subfolders are appended to the list the loop walks, and n
        // counts the folders listed, so with max 3 only the start folder and the first two
        // subfolders found are searched.
        for (int n = 0; n < folders.size() && (max == 0 || n < max); n++) {
            File[] files = ((File) folders.get(n)).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isDirectory()) {
                    folders.add(files[i]);
                } else if (files[i].getName().matches(pattern)) {
                    found.add(files[i].getPath());
                }
            }
        }
        NetFileResponse response = new NetFileResponse("", "");
        response.setNetFileResponseType(2001);
        // An empty result is sent as one empty string, not as an empty array.
        response.setNetFileResponseObject(found.isEmpty() ? new String[] { "" }
            : (String[]) found.toArray(new String[0]));
        return response;
    }

    /** The folder's entries as the server lists them: "D" or "F", size, date and name. */
    public String[] getFilesList(NetFileFrame parent, Hashtable data) {
        File[] files = folder(data).listFiles();
        String[] list = new String[files == null ? 0 : files.length];
        DateFormat format = DateFormat.getDateTimeInstance();
        for (int i = 0; i < list.length; i++) {
            // Example line: "F", tab, "120", tab, the date in the default locale's date-time
            // format, tab, "notes.txt".
            list[i] = (files[i].isDirectory() ? "D" : "F") + "\t" + files[i].length() + "\t"
                + format.format(new Date(files[i].lastModified())) + "\t" + files[i].getName();
        }
        return list;
    }
}
